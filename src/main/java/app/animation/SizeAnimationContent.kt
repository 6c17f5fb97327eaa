/*
 * Captures every argument of one content call, so the call can be replayed later with whatever
 * composer is supplied.
 */
package app.animation

import v.g0_2

class SizeAnimationContent(
    val transitionState: g0_2,
    val enterExitTransition: Function1<*, *>,
    val sizeTransition: d0.q_2,
    val animationSpec: EnterTransition,
    val visibleContent: ComponentHolder,
    val contentLambda: Function2<*, *, *>,
    val modifierLambda: Z.a_2,
    val changedFlags: Int
) : Function2<R.m_2, Int, Unit> {

    /**
     * The incoming changed value is ignored. Every replay sends the stored flags with bit 0 set
     * through R.r_2.U, so a stored 6 is passed on as 7.
     */
    override fun invoke(composer: R.m_2, changed: Int) {
        // re-enters the content with the captured arguments and updated flags
        androidx.compose.animation.a_2.a(
            transitionState,
            enterExitTransition,
            sizeTransition,
            animationSpec,
            visibleContent,
            contentLambda,
            modifierLambda,
            composer,
            R.r_2.U(this.changedFlags or 1)
        )
    }
}
