/*
 * A thin adapter to StationCard that passes every flag and callback through unchanged. It converts
 * the float icon size into dp for the image, so 64f becomes 64.dp.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.allworld.radio.model.Station

@Composable
fun StationItem(
    station: Station,
    isCurrent: Boolean,
    isPlaying: Boolean,
    isLoading: Boolean,
    iconSize: Float,
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit,
    onSelectClick: () -> Unit
) {
    // The current station's card shows the spinner while loading and the waveform while playing.
    // The heart shows whether the station is stored as a favourite.
    StationCard(
        station = station,
        isCurrent = isCurrent,
        isLoading = isLoading,
        isPlaying = isPlaying,
        imageSize = iconSize.dp,
        isFavorite = isFavorite,
        onFavoriteClick = onFavoriteClick,
        onClick = onSelectClick
    )
}
