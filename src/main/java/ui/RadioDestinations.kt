/*
 * Registers one navigation destination per tab key and holds the sleep-timer screen. The All tab
 * adds a search field above the station list, and the Fav and Settings tabs share
 * StationListContent. The Timer tab turns a circular dial gesture into minutes, then starts or
 * cancels the timer stored in RadioPlayerViewModel.
 */
package ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.allworld.radio.R
import com.allworld.radio.model.Station

/** The four tabs' screens, each at its tab's key. */
fun NavGraphBuilder.radioDestinations(
    viewModel: RadioViewModel,
    stations: List<Station>,
    settings: RadioSettingsViewModel,
    player: RadioPlayerViewModel
) {
    composable(AllTab.ALL.key) { entry ->
        Column {
            // The search field narrows the All tab by station name.
            OutlinedTextField(
                value = settings.query.value,
                onValueChange = PreferenceSetter(settings, 6),
                leadingIcon = searchIcon,
                trailingIcon = {
                    IconButton(onClick = ToggleOrClearAction(settings, 1), content = closeIcon)
                },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(8.dp)
            )
            // Clipped, so the resting pull-to-refresh indicator stays hidden above the list.
            Box(modifier = Modifier.clipToBounds()) {
                // PlayerScreenContent returns a composable lambda. It is invoked here with the
                // destination's scope and back stack entry, so it renders inside the clipped box.
                PlayerScreenContent(viewModel, stations, settings)(this@composable, entry)
            }
        }
    }
    composable(FavTab.FAV.key, content = StationListContent(0, settings, viewModel))
    composable(TimerTab.TIMER.key) { SleepTimerScreen(player, viewModel) }
    composable(SettingsTab.SETTINGS.key, content = StationListContent(1, settings, viewModel))
}

/** The dial is labelled 0..120 minutes around the circle: 3 degrees a minute. */
internal fun dialMinutes(angle: Float): Int = (angle / 3f).toInt()

@Composable
internal fun SleepTimerScreen(player: RadioPlayerViewModel, viewModel: RadioViewModel) {
    // This uses plain remember, so the dial angle returns to 0 whenever the Timer screen leaves
    // composition and comes back.
    val progress = remember { mutableFloatStateOf(0f) }
    // dialMinutes truncates: an angle of 90 gives 30 minutes, and 359.9 gives 119.
    val minutes = dialMinutes(progress.floatValue)
    // Screens at least 600 dp wide get the large dial and button styling.
    val large = LocalConfiguration.current.screenWidthDp >= 600
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        sleepTimerLabel()
        Canvas(
            modifier = Modifier.fillMaxWidth(0.8f).aspectRatio(1f).pointerInput(player.isSleepTimerActive) {
                SleepTimerCollector(player, progress).collect(this)
            },
            onDraw = TimerDialDrawer(player, MaterialTheme.colorScheme.primary, large, progress)
        )
        // While active the time left shows, otherwise the chosen minutes.
        val seconds = if (player.isSleepTimerActive) player.sleepTimer.longValue else minutes * 60L
        // Example: 125 seconds shows as 2:05, with the remainder zero-padded to two digits.
        Text("%d:%02d".format(seconds / 60, seconds % 60), style = MaterialTheme.typography.headlineLarge)
        // The action captures the minutes of this composition, so a tap uses the dial value shown
        // at that moment.
        Button(onClick = SleepTimerAction(player, minutes, viewModel.controller)) {
            ThemedButtonContent(
                player,
                stringResource(R.string.cancel),
                stringResource(R.string.start_timer),
                large
            )
        }
    }
}
