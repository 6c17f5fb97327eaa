package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.allworld.radio.model.Station

@Composable
fun StationItemContent(
    index: Int,
    stations: List<Station>,
    selectedUrl: String,
    showFavorite: Boolean,
    showActive: Boolean,
    settings: RadioSettingsViewModel,
    viewModel: RadioViewModel,
    onSelect: (Station) -> Unit
) {
    // index must lie within stations, or an IndexOutOfBoundsException is thrown.
    val station = stations[index]
    StationItem(
        station = station,
        isSelected = station.streamUrl == selectedUrl,
        isFavorite = showFavorite && station.streamUrl == selectedUrl,
        isActive = showActive && station.streamUrl == selectedUrl,
        iconSize = settings.iconSize.floatValue,
        isStored = viewModel.favorites.contains(station.streamUrl),
        onFavoriteClick = { viewModel.toggleFavorite(station) },
        onSelectClick = remember(onSelect, station) { { onSelect(station) } }
    )
}
