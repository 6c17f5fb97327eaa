/*
 * Converts values between forms used by the animation code. One instance exists per kind, and the
 * companion holds the shared instances. Kinds 0 and 2 pass the argument through. Kinds 1, 3 and 4
 * convert between j0 values and v vector types. Kinds 5 to 8 ignore the value and return a fixed
 * spec or 0.
 */
package app.animation

class ValueConverter(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o1: Any?): Any? {
        when (kind) {

            0 -> {
                val booleanObj = o1 as Boolean
                val booleanObj2 = booleanObj
                return booleanObj2
            }

            1 -> {
                val c = (o1 as j0.q_2).a
                // The value is first converted with k0.d_2.t, and the four parts are read from
                // that result. Note that v.p_2 then receives them in the order bottom, left, top,
                // right.
                val parsed = j0.q_2.a(c, k0.d_2.t)
                val left = j0.q_2.h(parsed)
                val top = j0.q_2.g(parsed)
                val right = j0.q_2.e(parsed)
                val bottom = j0.q_2.d(parsed)
                return v.p_2(bottom, left, top, right)
            }

            2 -> return o1

            3 -> {
                // the two floats are packed into the high and low 32 bits
                val ivSize = (o1 as j0.J_2).a
                // For a long whose high word holds the bits of 2.0f and whose low word holds those
                // of 3.0f, the result is v.n_2(2.0f, 3.0f).
                val hi = java.lang.Float.intBitsToFloat((ivSize shr 32).toInt())
                val lo = java.lang.Float.intBitsToFloat((ivSize and 0xffffffffL).toInt())
                return v.n_2(hi, lo)
            }

            4 -> {
                val pair = o1 as v.n_2
                val x = pair.a
                val y = pair.b
                // The pair's a and b are combined by j0.C_2.g into one long, which is then wrapped
                // as j0.J_2.
                val packedBits = j0.C_2.g(x, y)
                return j0.J_2(packedBits)
            }

            5 -> {
                // The cast only checks the argument's type. The spec returned does not depend on
                // it.
                val segment = o1 as v.b0_2
                return v.d_2.m(0.0f, 7, null)
            }

            // Kinds 6 and 7 return 0 for any input, including null.
            6, 7 -> return 0

            else -> {
                val segment = o1 as v.b0_2
                return AnimationDefaults.defaultSegmentSpec
            }
        }
    }

    /**
     * Each kind has exactly one shared instance, from 0 to 8, so callers can reuse them instead of
     * constructing new ones.
     */
    companion object {

        val booleanIdentity = ValueConverter(0)
        val toVector4 = ValueConverter(1)
        val identity = ValueConverter(2)
        val toVector2 = ValueConverter(3)
        val fromVector2 = ValueConverter(4)
        val segmentToSpec = ValueConverter(5)
        val zeroForInt = ValueConverter(6)
        val zeroForIntOther = ValueConverter(7)
        val segmentToDefaultSpec = ValueConverter(8)
    }
}
