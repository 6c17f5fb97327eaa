/*
 * Zero-argument lambda that always calls delegate. Ids 0, 1, 2 and 5 return its result, 3 returns
 * true, 4 maps a result of at least 1 to 1f and anything lower to 0.3f, and other ids return Unit.
 */
package app.functions

import kotlin.jvm.internal.Lambda

class DispatchingSupplier(
    @JvmField val delegate: () -> Any?,
    @JvmField val supplierId: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (supplierId) {
            2 -> delegate()
            0 -> delegate()
            1 -> delegate()
            3 -> {
                delegate()
                true
            }

            4 -> {
                val screenWidth = (delegate() as Number).toFloat()
                if (screenWidth >= 1f) 1f else 0.3f
            }

            5 -> delegate()
            else -> {
                delegate()
                Unit
            }
        }
    }
}
