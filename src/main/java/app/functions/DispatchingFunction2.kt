/*
 * Two-argument lambda that casts its first argument to R.m_2 and passes it on, together with the
 * captured changed value and R.r_2.U(state or 1). The call goes to o_2.a when functionId is 0 and
 * to G.g_2.b for any other id.
 */
package app.functions

import kotlin.jvm.internal.Lambda

class DispatchingFunction2(
    @JvmField val changed: d0.q_2,
    @JvmField val state: Int,
    @JvmField val functionId: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any {
        val composer = first as R.m_2
        (second as Number).toInt()
        return when (functionId) {
            0 -> run {
                val bitmapHolder = changed
                val allThemes = state

                o_2.a(bitmapHolder, composer, R.r_2.U(allThemes or 1))

                Unit
            }

            else -> run {
                val navigator = changed
                val bitmapLoader = state

                G.g_2.b(navigator, composer, R.r_2.U(bitmapLoader or 1))

                Unit
            }
        }
    }
}
