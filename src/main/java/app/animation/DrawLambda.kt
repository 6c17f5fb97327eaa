/*
 * Draws a captured drawable with a captured paint argument whenever it is invoked with a drawing
 * scope. The kind field picks one of two drawing calls and how the two offsets are used.
 */
package app.animation

import v0.Q_2
import v0.S_2

/**
 * Kind 0 needs a Q_2 argument and an S_2 drawable. Any other kind needs an x0.E_2 argument and a
 * j0.m_2 drawable. A wrong type throws ClassCastException.
 */
class DrawLambda(

    val drawable: Any?,
    val paint: Any?,
    val kind: Int,
    val offsetX: Long,
    val offsetY: Long
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (kind) {

            0 -> {
                // places at the sum of both packed offsets
                val scope = o as Q_2
                // Each offset packs x in its high 32 bits and y in its low 32 bits, and the
                // coordinates are summed separately. For example, offsetX (3 shl 32) or 4 plus
                // offsetY (5 shl 32) or 6 gives x 8 and y 10.
                val x = (offsetX shr 32).toInt() + (offsetY shr 32).toInt()
                val y = (offsetX and 0xFFFFFFFFL).toInt() + (offsetY and 0xffffffffL).toInt()
                scope.javaClass
                val drawable = this.drawable as S_2
                Q_2.i(drawable, x, y, 0f, paint as Function1<Any?, Any?>)
            }

            else -> {
                val scope2 = o as x0.E_2
                scope2.b()
                val extra = paint as l0.f
                // Unlike kind 0, this path passes both packed offsets on unchanged rather than
                // summing them.
                l0.e_2.V(
                    scope2,
                    drawable as j0.m_2,
                    offsetX,
                    offsetY,
                    0f,
                    extra,
                    104
                )
            }
        }
    }
}
