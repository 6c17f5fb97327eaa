/*
 * Lays out station cards in a lazy grid with as many columns as fit, each at least 300 dp wide. On
 * a 700 dp wide screen, after padding and spacing, that gives two columns. StationGridBuilder
 * receives the list, the selected URL, the playback state and the selection callback, and emits
 * the items.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.allworld.radio.model.Station

@Composable
fun StationGrid(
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
    LazyVerticalGrid(
        columns = GridCells.Adaptive(300.dp),
        modifier = modifier,
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = StationGridBuilder(
            stations, selectedUrl, isPlaying, isLoading, settings, viewModel, onSelect
        )
    )
}
