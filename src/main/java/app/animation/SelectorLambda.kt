/*
 * Answers questions about one transition state, with kind choosing the question. Kind 0 reports
 * whether the argument differs from the state's current c value. Kinds 1 and 2 wrap the state in
 * an h0_2 built with flag 0 or flag 1.
 */
package app.animation

import v.g0_2
import v.h0_2

class SelectorLambda(
    val transitionState: g0_2,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {

            0 -> {
                val stateValue = transitionState.c.value
                return o != stateValue
            }

            1 -> {
                val collected = h0_2(transitionState, 0)
                return collected
            }

            else -> {
                val collected = h0_2(transitionState, 1)
                return collected
            }
        }
    }
}
