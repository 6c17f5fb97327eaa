/*
 * Returns a composable that takes the surrounding layout's padding and applies it to a Box holding
 * the navigation graph, whose destinations come from radioDestinations.
 */
package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.allworld.radio.model.Station

fun PlayerScaffoldContent(
    navController: NavHostController,
    viewModel: RadioViewModel,
    stations: List<Station>,
    settings: RadioSettingsViewModel,
    player: RadioPlayerViewModel
): @Composable (PaddingValues) -> Unit = { padding ->
    Box(modifier = Modifier.padding(padding)) {
        // The start route is AllTab.ALL.key, so radioDestinations must register a destination
        // under that key.
        NavHost(navController, AllTab.ALL.key) {
            radioDestinations(viewModel, stations, settings, player)
        }
    }
}
