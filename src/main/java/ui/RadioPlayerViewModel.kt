/*
 * Holds the sleep timer in Compose state, so readers recompose as it changes. It also keeps the
 * countdown Job, so the countdown can be cancelled later.
 */
package ui

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/** Sleep timer state: seconds left, whether it runs, and the countdown's job. */
class RadioPlayerViewModel : ViewModel() {
    val sleepTimer = mutableLongStateOf(0L)
    val sleepActive = mutableStateOf(false)
    var timerJob: Job? = null

    val isSleepTimerActive: Boolean
        get() = sleepActive.value
}
