/*
 * Acts as the content lambda of a lazy grid, adding one item per station and passing its fields
 * through to StationItemContent, which picks the station by index.
 */
package ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.allworld.radio.model.Station

internal class StationGridBuilder(
    private val stations: List<Station>,
    private val selectedUrl: String,
    private val isPlaying: Boolean,
    private val isLoading: Boolean,
    private val settings: RadioSettingsViewModel,
    private val viewModel: RadioViewModel,
    private val onSelect: (Station) -> Unit
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        // Keys must be unique within the grid, so two stations sharing a streamUrl cannot both be
        // listed; keying by URL keeps item state with its station when the list reorders.
        scope.items(
            count = stations.size,
            key = { stations[it].streamUrl },
            contentType = { "station" },
            itemContent = { index ->
                StationItemContent(
                    index = index,
                    stations = stations,
                    selectedUrl = selectedUrl,
                    isPlaying = isPlaying,
                    isLoading = isLoading,
                    settings = settings,
                    viewModel = viewModel,
                    onSelect = onSelect
                )
            }
        )
    }
}
