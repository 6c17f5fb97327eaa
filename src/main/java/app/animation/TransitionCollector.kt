/*
 * When run inside a coroutine, builds a flow from the state's both-PostExit check and collects it.
 * Each value goes to a d4.c_2 made from the scope, the state and the filter.
 */
package app.animation

import v.g0_2

class TransitionCollector(

    val transitionState: g0_2,
    val stateFilter: R.a0_2
) : suspend (R.n0_2) -> Unit {

    override suspend fun invoke(scope: R.n0_2) {

        R.r_2.T(
            TransitionStateLambda(transitionState, 0)
        ).collect(
            d4.c_2(
                scope,
                transitionState,
                stateFilter,
                3
            )
        )
    }
}
