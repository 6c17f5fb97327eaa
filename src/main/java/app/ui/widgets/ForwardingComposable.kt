/*
 * Stores the arguments of a slider thumb call and replays them through layout.Thumb whenever the
 * lambda is invoked.
 */
package app.ui.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * A composable lambda that takes several arguments and forwards them to another
 * composable.
 */
class ForwardingComposable(
    val layout: SliderDefaults,
    val model: MutableInteractionSource,
    val modifier: Modifier?,
    val tabs: SliderColors?,
    val enabled: Boolean,
    val color: Long,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // The incoming changed value is ignored. The stored flags get their lowest bit set, which
    // Compose reads as a forced call, before updateChangedFlags passes them on.
    layout.Thumb(model, modifier, tabs, enabled, color, composer, updateChangedFlags(changedFlags or 1))
  }
}
