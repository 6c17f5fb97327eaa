/*
 * Chooses what the stations area shows: a centred 48-unit progress indicator with a loading label,
 * or the station grid. The choice reads the view model's loading flag together with the list, so a
 * refresh over an already filled list keeps the grid on screen.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.allworld.radio.model.Station

@Composable
fun StationsPanel(
    stations: List<Station>,
    settings: RadioSettingsViewModel,
    viewModel: RadioViewModel,
    currentUrl: String?,
    isPlaying: Boolean,
    isLoading: Boolean,
    currentStation: String?,
    error: String?,
    onSelectStation: (Station) -> Unit,
    modifier: Modifier = Modifier
) {
    // While the catalogue loads and nothing is listed yet, an indicator stands in for the grid.
    if (viewModel.loading && stations.isEmpty()) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ProgressIndicatorContent(48f)
            loadingLabel()
        }
    } else {
        // Null URL, current station and error become empty strings here, so the grid always
        // receives non-null values.
        StationGridContent(
            stations,
            settings,
            viewModel,
            currentUrl ?: "",
            isPlaying,
            isLoading,
            currentStation ?: "",
            error ?: "",
            onSelectStation,
            modifier
        )
    }
}
