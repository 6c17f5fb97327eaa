/*
 * Computes two read-only answers from one transition, with kind choosing which. Kind 0 returns a
 * Boolean and any other kind returns a Long. The function takes no argument and reads the state
 * afresh on each call, so it can be re-evaluated to follow changes.
 */
package app.animation

import v.d0_2
import v.g0_2

class TransitionStateLambda(
    val transitionState: g0_2,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {

            0 -> {
                // true once both states are PostExit
                val transition = transitionState
                val currentState = transition.b()
                val postExit = EnterExitState.PostExit
                // Both b() and c.value must equal PostExit, so the result is false if either one
                // is still elsewhere.
                return currentState == postExit && transition.c.value == postExit
            }

            else -> {
                // largest value among the animations and the child transitions
                val transition = transitionState
                val animations = transition.h
                // Starting from 0 means empty lists give 0 and negative values never win. For
                // example, animations with h 300 and 500 and a child at 400 give 500.
                var l = 0L
                for (k in 0 until animations.size) {
                    l = Math.max(l, (animations[k] as d0_2).b().h)
                }
                val childTransitions = transition.i
                var j = 0
                while (j < childTransitions.size) {
                    // Each child's k.value is cast to Number before widening to Long, so a
                    // non-numeric value throws.
                    l = Math.max(l, ((childTransitions[j] as g0_2).k.value as Number).toLong())
                    j++
                }
                return l
            }
        }
    }
}
