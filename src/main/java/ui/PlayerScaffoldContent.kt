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
    playerHost: NavHostController,
    viewModel: RadioViewModel,
    stations: List<Station>,
    navController: RadioSettingsViewModel,
    callbacks: RadioPlayerViewModel
): @Composable (PaddingValues) -> Unit = { padding ->
    Box(modifier = Modifier.padding(padding)) {
        // The scaffold's inner padding is applied around the nav host so destinations stay clear
        // of its bars.
        NavHost(playerHost, AllTab.ALL.key) {
            radioDestinations(viewModel, stations, navController, callbacks)
        }
    }
}
