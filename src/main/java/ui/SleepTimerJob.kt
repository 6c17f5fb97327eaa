package ui

import androidx.media3.session.MediaController
import kotlinx.coroutines.delay

/**
 * Decompte du minuteur de sommeil : une seconde a la fois,
 * puis mise en pause de la lecture et arret du minuteur
 */
internal suspend fun RadioPlayerViewModel.runSleepTimer(controller: MediaController?) {
    // A count of zero or less pauses at once; a null controller only ends the timer.
    while (sleepTimer.longValue > 0L) {
        delay(1000L)
        sleepTimer.longValue = sleepTimer.longValue - 1L
    }
    controller?.pause()
    sleepActive.value = false
}
