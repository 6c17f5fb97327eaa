/*
 * Toggles the sleep timer. A running timer is cancelled and cleared. Otherwise a positive minute
 * count starts a coroutine in the view model scope that ticks down once a second and pauses
 * playback at zero.
 */
package ui

import androidx.lifecycle.viewModelScope
import androidx.media3.session.MediaController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SleepTimerAction(
    private val viewModel: RadioPlayerViewModel,
    private val minutes: Int,
    private val mediaController: MediaController?
) : Function0<Unit> {
    override fun invoke() {
        if (viewModel.isSleepTimerActive) {
            viewModel.timerJob?.cancel()
            viewModel.sleepTimer.longValue = 0L
            // Set here because the cancelled job never reaches its own reset after the loop.
            viewModel.sleepActive.value = false
        } else {
            if (minutes > 0) {
                viewModel.timerJob?.cancel()
                // Stored in seconds: 30 minutes gives 1800.
                viewModel.sleepTimer.longValue = minutes * 60L
                viewModel.sleepActive.value = true
                viewModel.timerJob = viewModel.viewModelScope.launch {
                    // Counts the remaining seconds down, then stops playback
                    while (viewModel.sleepTimer.longValue > 0L) {
                        delay(1000L)
                        viewModel.sleepTimer.longValue -= 1L
                    }
                    viewModel.sleepActive.value = false
                    mediaController?.pause()
                }
            }
        }
    }
}
