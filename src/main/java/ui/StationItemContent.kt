/*
 * Renders the station at index, marking it current, playing or loading only when its streamUrl
 * equals selectedUrl, and reads favorite state from the view model.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.allworld.radio.model.Station

@Composable
fun StationItemContent(
    index: Int,
    stations: List<Station>,
    selectedUrl: String,
    isPlaying: Boolean,
    isLoading: Boolean,
    settings: RadioSettingsViewModel,
    viewModel: RadioViewModel,
    onSelect: (Station) -> Unit
) {
    // index must lie within stations.
    val station = stations[index]
    StationItem(
        station = station,
        isCurrent = station.streamUrl == selectedUrl,
        isPlaying = isPlaying && station.streamUrl == selectedUrl,
        isLoading = isLoading && station.streamUrl == selectedUrl,
        iconSize = settings.iconSize.floatValue,
        isFavorite = viewModel.favorites.contains(station.streamUrl),
        onFavoriteClick = { viewModel.toggleFavorite(station) },
        onSelectClick = remember(onSelect, station) { { onSelect(station) } }
    )
}
