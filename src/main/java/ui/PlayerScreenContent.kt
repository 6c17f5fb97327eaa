/*
 * Returns a navigation destination composable that starts the player once, shows the station panel
 * and adds pull-to-refresh. Nested scrolling inside the panel drives the refresh state; once it
 * turns to refreshing, a one-off effect reloads the stations and ends the refresh, and the
 * indicator is drawn over the panel's top edge.
 */
package ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.navigation.NavBackStackEntry
import com.allworld.radio.model.Station

// Экран проигрывателя: панель станций с обновлением жестом pull-to-refresh.
@OptIn(ExperimentalMaterial3Api::class)
fun PlayerScreenContent(
    viewModel: RadioViewModel,
    stations: List<Station>,
    settings: RadioSettingsViewModel
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LaunchedEffect(Unit) { viewModel.startPlayer() }

    val pullToRefreshState = rememberPullToRefreshState()
    if (pullToRefreshState.isRefreshing) {
        // The effect is keyed on Unit but only exists while refreshing, so it runs once per pull;
        // endRefresh is called only after refreshStations returns.
        LaunchedEffect(Unit) {
            viewModel.refreshStations()
            pullToRefreshState.endRefresh()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize().nestedScroll(pullToRefreshState.nestedScrollConnection)
    ) {
        // Playback values are read from the view model on each recomposition, and a tapped station
        // goes to selectStation.
        StationsPanel(
            stations = stations,
            settings = settings,
            viewModel = viewModel,
            currentUrl = viewModel.currentUrl(),
            isPlaying = viewModel.isPlaying(),
            isLoading = viewModel.isLoadingState.value,
            currentStation = viewModel.currentStationState.value,
            error = viewModel.errorState.value,
            onSelectStation = { s -> viewModel.selectStation(s) },
            modifier = Modifier.fillMaxSize()
        )
        // Declared after the panel, so it is drawn on top of it.
        PullToRefreshContainer(
            state = pullToRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
