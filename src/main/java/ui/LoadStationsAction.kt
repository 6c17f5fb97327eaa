/*
 * Loads the station catalogue on the IO dispatcher and stores it in the view model. The loading
 * flag is held true for the whole attempt.
 */
package ui

import android.util.Log

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadStationsAction(
    val viewModel: RadioViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        viewModel.loading = true

        try {
            // LocalStationsLoader is the block run on the IO dispatcher, and its result becomes
            // the new list.
            val stations = withContext(
                Dispatchers.IO,
                LocalStationsLoader
            )
            viewModel.stations = stations
        } catch (e: CancellationException) {
            // Cancellation is passed on, so the caller's coroutine stops too.
            throw e
        } catch (e: Exception) {
            // Any other failure is only logged, so stations keep their previous value, which is
            // empty on the first load.
            Log.e("RadioViewModel", "loadStations error", e)
        } finally {
            // This runs after success, failure or cancellation, so loading never stays stuck at
            // true.
            viewModel.loading = false
        }
    }
}
