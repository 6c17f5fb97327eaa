/*
 * Passes every argument unchanged to StationGrid, including currentStation and error, which it
 * does not read itself.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.allworld.radio.model.Station

@Composable
fun StationGridContent(
    stations: List<Station>,
    settings: RadioSettingsViewModel,
    viewModel: RadioViewModel,
    selectedUrl: String,
    isPlaying: Boolean,
    isLoading: Boolean,
    currentStation: String,
    error: String,
    onSelect: (Station) -> Unit,
    modifier: Modifier
) {
    // Arguments go by position, so their order must stay matched to StationGrid's parameter list.
    StationGrid(
        stations,
        settings,
        viewModel,
        selectedUrl,
        isPlaying,
        isLoading,
        currentStation,
        error,
        onSelect,
        modifier
    )
}
