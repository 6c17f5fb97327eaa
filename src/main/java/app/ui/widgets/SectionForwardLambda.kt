/*
 * Stores the arguments of a Button call, with content as the button's composable slot, and replays
 * them when the lambda is invoked.
 */
package app.ui.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * A composable lambda that takes several arguments and forwards them to another
 * composable.
 */
class SectionForwardLambda(
    val onClick: () -> Unit,
    val modifier: Modifier?,
    val enabled: Boolean,
    val shape: Shape?,
    val colors: ButtonColors?,
    val elevation: ButtonElevation?,
    val border: BorderStroke?,
    val contentPadding: PaddingValues?,
    val interactionSource: MutableInteractionSource?,
    val content: ComposableLambda,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
    // The incoming flags are ignored. changed gets its lowest bit set before updateChangedFlags,
    // which Compose reads as a forced call, while changed1 is passed on as stored.
    Button(
        onClick,
        modifier,
        enabled,
        shape,
        colors,
        elevation,
        border,
        contentPadding,
        interactionSource,
        content,
        composer,
        updateChangedFlags(changed or 1),
        changed1,
    )
  }
}
