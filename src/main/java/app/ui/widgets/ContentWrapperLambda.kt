/*
 * Wraps content in a provided content color and text style, chosen by branch. Branch 0 uses the
 * labelLarge style from LocalTypography and pads the content with the PaddingValues held in state.
 * Any other branch uses the TextStyle held in state directly.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.text.TextStyle
import app.functions.PaddedContentLambda

/** A composable lambda whose implementation dispatches on a discriminator argument. */
class ContentWrapperLambda(
    val color: Long,
    val state: Any?,
    val content: (Composer, Int) -> Unit,
    val branch: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    when (branch) {
      0 -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val textStyle = composer.consume(LocalTypography).labelLarge
          val rowContent = content as ComposableLambda
          // In branch 0, state must be PaddingValues and content must be a ComposableLambda, or
          // these casts throw.
          val contentPadding = state as PaddingValues
          val paddedContent = composableLambda(composer, 1327513942, PaddedContentLambda(contentPadding, rowContent, 7))
          ProvideContentColorTextStyle(color, textStyle, paddedContent, composer, 384)
        }
      }
      else -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Here state must be a TextStyle, and content is passed on without padding.
          ProvideColoredTextStyle(color, state as TextStyle, content, composer, 0, 0)
        }
      }
    }
  }
}
