/*
 * Maps transition segments and enter/exit states to animation specs and alpha targets, with kind
 * choosing the mapping. Kinds 0 and 2 take a b0_2 segment and return a spec. Kind 0 uses the enter
 * fade for segments that b matches as PreEnter to Visible and the exit fade for Visible to
 * PostExit. Kinds 1 and 3 take an EnterExitState and return a Float. Whenever a fade or its spec
 * is absent, AnimationDefaults.defaultSpec or 1f stands in.
 */
package app.animation

import v.b0_2

class TransitionSpecLambda(

    val enterTransition: EnterTransition,
    val exitTransition: ComponentHolder,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {

            0 -> {
                val obj = o as b0_2
                // b is tested for the entering pair first, so a segment matching both pairs gets
                // the enter spec.
                return if (obj.b(
                        EnterExitState.PreEnter,
                        EnterExitState.Visible
                    )
                ) {
                    // The default is used both when no fade is set and when the fade has no
                    // animationSpec.
                    enterTransition.data.fade?.animationSpec ?: AnimationDefaults.defaultSpec
                } else if (obj.b(
                        EnterExitState.Visible,
                        EnterExitState.PostExit
                    )
                ) {
                    exitTransition.data.fade?.animationSpec
                        ?: AnimationDefaults.defaultSpec
                } else {
                    // Any segment that matches neither pair, for example PostExit to Visible,
                    // falls back to the default spec.
                    AnimationDefaults.defaultSpec
                }
            }

            1 -> {
                val type = o as EnterExitState
                return when (type) {
                    // Gives the alpha each state fades from or to. With an enter fade alpha of
                    // 0.3, PreEnter yields 0.3 and Visible always yields 1f. With no exit fade,
                    // PostExit yields 1f.
                    EnterExitState.PreEnter -> enterTransition.data.fade?.alpha
                        ?: 1f

                    EnterExitState.Visible -> 1f
                    EnterExitState.PostExit -> exitTransition.data.fade?.alpha
                        ?: 1f
                }
            }

            // All three branches of this kind return the default spec, whatever the segment is.
            2 -> {
                val obj2 = o as b0_2
                return if (obj2.b(
                        EnterExitState.PreEnter,
                        EnterExitState.Visible
                    )
                ) {
                    enterTransition.data
                    AnimationDefaults.defaultSpec
                } else if (obj2.b(
                        EnterExitState.Visible,
                        EnterExitState.PostExit
                    )
                ) {
                    exitTransition.data
                    AnimationDefaults.defaultSpec
                } else {
                    AnimationDefaults.defaultSpec
                }
            }

            else -> {
                // The result is 1f for every state. A non-EnterExitState argument still throws
                // ClassCastException at the cast.
                val state = o as EnterExitState
                when (state) {
                    EnterExitState.PreEnter -> enterTransition.data.javaClass
                    EnterExitState.Visible -> Unit
                    EnterExitState.PostExit -> exitTransition.data.javaClass
                }
                return 1f
            }
        }
    }
}
