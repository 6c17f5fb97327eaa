/*
 * Turns drags on a dial into an angle in degrees written to state. This happens only if the timer
 * was inactive when collect started; otherwise the gesture is left unhandled.
 */
package ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.atan2

internal class SleepTimerCollector(
    private val viewModel: RadioPlayerViewModel,
    private val state: MutableFloatState
) {
    suspend fun collect(scope: PointerInputScope) {
        if (!viewModel.isSleepTimerActive) {
            scope.detectDragGestures { change, _ ->
                // Dragging around the dial sets the sweep angle, measured clockwise from the top
                val center = Offset(scope.size.width / 2f, scope.size.height / 2f)
                val angle = Math.toDegrees(
                    atan2(
                        (change.position.y - center.y).toDouble(),
                        (change.position.x - center.x).toDouble()
                    )
                ).toFloat() + 90f
                // atan2 yields -180 to 180, so after +90 a point up and left of center gives -45
                // and wraps to 315, keeping results in 0 to 360.
                state.floatValue = if (angle < 0f) angle + 360f else angle
            }
        }
    }
}
