package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.allworld.radio.model.Station

@Composable
fun StationItem(
    station: Station,
    isSelected: Boolean,
    isFavorite: Boolean,
    isActive: Boolean,
    iconSize: Float,
    isStored: Boolean,
    onFavoriteClick: () -> Unit,
    onSelectClick: () -> Unit
) {
    // The current station's card is the playing one; it shows the spinner while loading and the
    // waveform while playing. The heart shows whether the station is stored as a favourite.
    StationCard(
        station = station,
        isPlaying = isSelected,
        isLoading = isActive,
        isBuffering = isFavorite,
        imageSize = iconSize.dp,
        isFavorite = isStored,
        onFavoriteClick = onFavoriteClick,
        onClick = onSelectClick
    )
}
