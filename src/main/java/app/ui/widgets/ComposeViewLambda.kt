/*
 * Builds two kinds of composable content behind one (Composer, Int) function type, chosen by the
 * branch value that each public constructor fixes. Branch 0 lays out a menu item: a leading icon,
 * a label and a trailing icon, each under its own LocalContentColor taken from MenuItemColors
 * according to selected, with the label placed through SlotContentLambda. Branch 1 starts window
 * effects from the host View and then fills the screen with a Surface that holds
 * MainContentLambda. The four Any? slots are shared by both branches but hold different types in
 * each, so invoke casts them according to branch.
 */
package app.ui.widgets

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import app.functions.DisposableEffectLambda
import app.model.AppSettings
import app.model.AppState
import app.model.AppViewModel
import app.ui.content.MainContentLambda
import app.ui.lambdas.SideEffectLambda

/** A composable lambda whose implementation dispatches on a discriminator argument. */
@Suppress("UNCHECKED_CAST")
class ComposeViewLambda private constructor(
    val branch: Int,
    val selected: Boolean,
    val leading: Any?,
    val overlay: Any?,
    val label: Any?,
    val colors: Any?,
) : (Composer, Int) -> Unit {

  /**
   * Menu item form, which sets branch 0. leading and overlay hold the optional icons, label holds
   * the text content and colors holds MenuItemColors, and invoke casts those slots back to these
   * types.
   */
  constructor(
      leading: ((Composer, Int) -> Unit)?,
      colors: MenuItemColors,
      selected: Boolean,
      overlay: ((Composer, Int) -> Unit)?,
      label: ComposableLambda,
  ) : this(0, selected, leading, overlay, label, colors)

  /**
   * Screen form, which sets branch 1. It stores settings in leading, colorScheme in overlay,
   * appState in label and viewModel in colors, so in this branch the slot names say nothing about
   * what they hold.
   */
  constructor(
      settings: AppSettings,
      colorScheme: ColorScheme,
      selected: Boolean,
      appState: AppState,
      viewModel: AppViewModel,
  ) : this(1, selected, settings, colorScheme, appState, viewModel)

  override fun invoke(composer: Composer, changed: Int) {
    when (branch) {
      0 -> {
        // Skips when the changed flags report no change and the composer allows skipping. For
        // example, changed = 6 gives 6 and 3 = 2, so the previous output is kept, while changed =
        // 7 gives 3 and the body runs.
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          composer.startReplaceableGroup(1426260804)
          val itemColors = colors as MenuItemColors
          val leadingIcon = leading as ((Composer, Int) -> Unit)?
          if (leadingIcon != null) {
            composer.startReplaceableGroup(-395881771)
            // When selected is false, every slot in this branch takes the disabled color from
            // MenuItemColors instead of the normal one.
            val leadingColor = if (selected) itemColors.leadingIconColor else itemColors.disabledLeadingIconColor
            composer.endReplaceableGroup()
            CompositionLocalProvider(
                LocalContentColor provides leadingColor,
                composableLambda(composer, 2035552199, IconSlotLambda(leadingIcon, 2)),
                composer,
                48,
            )
          }
          composer.endReplaceableGroup()
          composer.startReplaceableGroup(-1023108655)
          // The label color goes through rememberUpdatedState, so the provided value follows the
          // latest selected state across recompositions.
          val labelColor = rememberUpdatedState(
              if (selected) itemColors.textColor else itemColors.disabledTextColor,
              composer,
          )
          composer.endReplaceableGroup()
          val labelContent = label as ComposableLambda
          val trailingIcon = overlay as ((Composer, Int) -> Unit)?
          CompositionLocalProvider(
              LocalContentColor provides labelColor.value,
              composableLambda(composer, -1728894036, SlotContentLambda(leadingIcon, trailingIcon, labelContent)),
              composer,
              48,
          )
          if (trailingIcon != null) {
            composer.startReplaceableGroup(-892832569)
            val trailingColor = if (selected) itemColors.trailingIconColor else itemColors.disabledTrailingIconColor
            composer.endReplaceableGroup()
            CompositionLocalProvider(
                LocalContentColor provides trailingColor,
                composableLambda(composer, 580312062, IconSlotLambda(trailingIcon, 3)),
                composer,
                48,
            )
          }
        }
      }
      else -> {
        // This mask, 0xb, differs from branch 0. Both changed = 2 and changed = 6 mask to 2 and
        // allow skipping, while changed = 4 masks to 0 and runs the body.
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val view: View = composer.consume(LocalView)
          composer.startReplaceableGroup(75107236)
          val colorScheme = overlay as ColorScheme
          val settings = leading as AppSettings
          // Window effects only run outside the layout preview.
          if (!view.isInEditMode) {
            // SideEffect runs after every successful composition, so its lambda sees the current
            // colorScheme and selected value each time.
            SideEffect(SideEffectLambda(1, view, colorScheme, selected), composer)
            val enabled = settings.enabledState.value
            // Keyed on the current enabledState value. When that value changes, the previous
            // effect is disposed and DisposableEffectLambda runs again with the same view and
            // settings.
            DisposableEffect(enabled, DisposableEffectLambda(29, view, settings), composer)
          }
          composer.endReplaceableGroup()
          val appState = label as AppState
          val viewModel = colors as AppViewModel
          // The Surface fills the available size and uses the scheme's background color.
          // MainContentLambda receives the state, settings and view model that were taken from the
          // slots.
          Surface(
              Modifier.fillMaxSize(),
              null,
              colorScheme.background,
              0L,
              0f,
              0f,
              null,
              composableLambda(composer, -1481080425, MainContentLambda(appState, settings, viewModel, 3)),
              composer,
              12582918,
              122,
          )
        }
      }
    }
  }
}
