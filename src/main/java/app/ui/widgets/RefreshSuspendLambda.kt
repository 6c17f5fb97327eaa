/*
 * Collects every Interaction emitted by the stored interaction source and hands each one to an
 * InteractionCollector that was given the snapshot list.
 */
package app.ui.widgets

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

/** A suspending lambda collecting the interactions of [stage] into [model]. */
class RefreshSuspendLambda(
    val stage: MutableInteractionSource,
    val model: SnapshotStateList<Interaction>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The scope argument is unused, and the call stays suspended for as long as the collection
    // lasts.
    stage.interactions.collect(InteractionCollector(model, 2))
  }
}
