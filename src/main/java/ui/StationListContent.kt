/*
 * Returns a destination composable chosen by kind: 0 shows favourite stations, and any other value
 * shows the settings screen. Both branches start from the full station list in the view model; the
 * favourites branch filters it, while settings get it whole.
 */
package ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// kind 0 — избранные станции, иначе — экран настроек.
fun StationListContent(
    kind: Int,
    settings: RadioSettingsViewModel,
    viewModel: RadioViewModel
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when (kind) {
        0 -> {
            // A station counts as a favourite when its streamUrl is in viewModel.favorites, so
            // matching is by stream URL.
            val favStations = viewModel.getStations()
                .filter { station -> viewModel.favorites.contains(station.streamUrl) }
            if (favStations.isEmpty()) {
                // With no matching stations, a message is shown instead of an empty panel.
                EmptyFavoritesMessage()
            } else {
                StationsPanel(
                    stations = favStations,
                    settings = settings,
                    viewModel = viewModel,
                    currentUrl = viewModel.currentUrl(),
                    isPlaying = viewModel.isPlaying(),
                    isLoading = viewModel.isLoadingState.value,
                    currentStation = viewModel.currentStationState.value,
                    error = viewModel.errorState.value,
                    onSelectStation = { s -> viewModel.selectStation(s) }
                )
            }
        }

        else -> {
            val allStations = viewModel.getStations()
            SettingsScreen(settings, allStations)
        }
    }
}
