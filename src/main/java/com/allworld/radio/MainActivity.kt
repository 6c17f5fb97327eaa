/*
 * Sets up the app's single activity and its Compose tree: the saved language is applied to the
 * base context before creation, and onCreate initialises ads, obtains the three view models and
 * hands them to RadioTheme and RadioApp. RadioTheme picks light or dark colours through
 * isDarkTheme. RadioApp narrows the catalogue through filterStations, where an empty query matches
 * every name, and builds the bottom bar, the tab navigation and the dialog. The activity's message
 * state is the shared channel between them: setting it opens the dialog, and dismissing the dialog
 * clears it.
 */
package com.allworld.radio

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.allworld.radio.model.Station
import com.google.android.gms.ads.MobileAds
import java.util.Calendar
import java.util.Locale
import ui.AdsInitListener
import ui.AllTab
import ui.AppTheme
import ui.DayNightWatcher
import ui.DialogMessage
import ui.FavTab
import ui.MessageTextContent
import ui.PlaybackToggle
import ui.PlayerScaffoldContent
import ui.QueueLambda
import ui.RadioPlayerViewModel
import ui.RadioSettingsViewModel
import ui.RadioViewModel
import ui.ReviewHelper
import ui.SettingsTab
import ui.SlotContent
import ui.StateUpdateLambda
import ui.StationFailMessage
import ui.StationInfoHeader
import ui.TimerTab
import ui.UpdateCheckCoroutine
import ui.ViewModelFactory
import ui.bannerAdFactory

class MainActivity : ComponentActivity() {
    /** The store connection of the update check, made on first use. */
    internal val reviewHelper by lazy { ReviewHelper(this) }

    /** The message shown in a dialog, if any. */
    internal val message = mutableStateOf<DialogMessage?>(null)

    // The language saved in the settings (app_lang) is the locale of the activity's resources.
    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so the preferences come from the incoming context. It is the
        // same radio_settings file that the settings screen and PlaybackService use.
        val prefs = newBase.getSharedPreferences("radio_settings", MODE_PRIVATE)
        val config = Configuration(newBase.resources.configuration)
        // With no stored value, the locale falls back to "ru".
        config.setLocale(Locale(prefs.getString("app_lang", "ru") ?: "ru"))
        // Resources resolved later, stringResource included, go through this context, so a
        // language change takes effect only after the activity is recreated.
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ads are initialised before setContent, ahead of the banner that the bottom bar creates.
        MobileAds.initialize(this, AdsInitListener())
        // The providers are scoped to this activity, so the factories build each view model only
        // once per ViewModelStore.
        val viewModel = ViewModelProvider(this, ViewModelFactory(this, 0))[RadioViewModel::class.java]
        val settings =
            ViewModelProvider(this, ViewModelFactory(this, 1))[RadioSettingsViewModel::class.java]
        val player = ViewModelProvider(this)[RadioPlayerViewModel::class.java]
        setContent { RadioTheme(this, settings) { RadioApp(this, viewModel, settings, player) } }
    }
}

/** The night runs from [start] to [end] (hours), wrapping midnight when start > end. */
internal fun isDarkTheme(theme: AppTheme, start: Int, end: Int, hour: Int): Boolean = when (theme) {
    AppTheme.DARK -> true
    AppTheme.LIGHT -> false
    // Example: with start 22 and end 6 the night wraps midnight, so hour 23 and hour 3 are dark
    // and hour 12 is light. With start 1 and end 5, only hours 1 to 4 are dark. When start equals
    // end, neither branch can be true, so AUTO stays light all day.
    AppTheme.AUTO -> if (start > end) hour >= start || hour < end else hour >= start && hour < end
}

/** The catalogue narrowed by the genre and country settings ("Все" = any) and the search query. */
internal fun filterStations(stations: List<Station>, settings: RadioSettingsViewModel): List<Station> =
    stations.filter {
        (settings.genre == "Все" || it.genre == settings.genre) &&
            (settings.country == "Все" || it.country == settings.country) &&
            it.name.contains(settings.query.value, ignoreCase = true)
    }

/** The theme root: colours, status bar, keep-screen-on and a background surface. */
@Composable
private fun RadioTheme(
    activity: MainActivity,
    settings: RadioSettingsViewModel,
    content: @Composable () -> Unit
) {
    val theme = settings.theme.value
    // The producer restarts whenever the theme setting changes. Each new time value recomputes the
    // hour and can switch the scheme.
    val now = produceState(System.currentTimeMillis(), theme, producer = DayNightWatcher(settings))
    val hour = Calendar.getInstance().apply { timeInMillis = now.value }.get(Calendar.HOUR_OF_DAY)
    val dark = isDarkTheme(
        theme, settings.nightStart.floatValue.toInt(), settings.nightEnd.floatValue.toInt(), hour
    )
    val colors = if (dark) darkColorScheme() else lightColorScheme()
    MaterialTheme(colorScheme = colors) {
        val view = LocalView.current
        // SideEffect runs after every successful composition, so the status bar colour and icon
        // contrast follow the scheme chosen in this pass.
        SideEffect {
            activity.window.statusBarColor = colors.background.toArgb()
            WindowCompat.getInsetsController(activity.window, view).isAppearanceLightStatusBars = !dark
        }
        val keepScreenOn = settings.keepScreenOn.value
        // The effect is keyed on the setting, so the window flag is added or cleared once per
        // change.
        DisposableEffect(keepScreenOn) {
            if (keepScreenOn) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            onDispose { }
        }
        Surface(modifier = Modifier.fillMaxSize(), color = colors.background, content = content)
    }
}

@Composable
private fun RadioApp(
    activity: MainActivity,
    viewModel: RadioViewModel,
    settings: RadioSettingsViewModel,
    player: RadioPlayerViewModel
) {
    val navController = rememberNavController()
    // The list is recomputed on each composition, so a changed genre, country or query gives a new
    // list. That list is shared by the queue actions and the tab screens.
    val stations = filterStations(viewModel.getStations(), settings)

    val updated = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), StateUpdateLambda(updated, 0)
    )
    // Keyed on Unit, the update check starts once when RadioApp enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) { UpdateCheckCoroutine(activity.reviewHelper, launcher).invoke(this) }

    // A playback failure raises the station-failure message.
    val error = viewModel.errorState.value
    // This runs only when the error value changes, so an unchanged error cannot reopen a dismissed
    // dialog. Null or empty errors raise nothing, and an unknown station gives an empty title.
    LaunchedEffect(error) {
        if (!error.isNullOrEmpty()) {
            activity.message.value = StationFailMessage(viewModel.currentStationState.value ?: "")
        }
    }

    Scaffold(
        bottomBar = {
            Column {
                AndroidView(factory = bannerAdFactory, modifier = Modifier.fillMaxWidth())
                // The header appears only while a stream URL is set.
                AnimatedVisibility(viewModel.currentUrl() != null) {
                    StationInfoHeader(
                        viewModel.currentStationState.value ?: "",
                        viewModel.errorState.value ?: "",
                        viewModel.isPlaying(),
                        viewModel.isLoadingState.value,
                        PlaybackToggle(viewModel, 0),
                        QueueLambda(viewModel, stations, 0),
                        QueueLambda(viewModel, stations, 1)
                    )
                }
                NavigationBar {
                    val route = navController.currentBackStackEntryAsState().value?.destination?.route
                    for (tab in listOf(AllTab.ALL, FavTab.FAV, TimerTab.TIMER, SettingsTab.SETTINGS)) {
                        NavigationBarItem(
                            selected = route == tab.key,
                            onClick = {
                                navController.navigate(tab.key) {
                                    // Popping back to the All tab keeps at most one other tab
                                    // above it, so Back returns to All. launchSingleTop stops
                                    // repeated taps from stacking the same tab.
                                    popUpTo(AllTab.ALL.key)
                                    launchSingleTop = true
                                }
                            },
                            icon = { Text(tab.icon) }
                        )
                    }
                }
            }
        },
        content = PlayerScaffoldContent(navController, viewModel, stations, settings, player)
    )

    // Dismissing sets the message to null, which removes the dialog on the next composition.
    activity.message.value?.let { m ->
        val dismiss = { activity.message.value = null }
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { SlotContent(dismiss, 0) },
            title = { MessageTextContent(m, 0) },
            text = { MessageTextContent(m, 1) }
        )
    }
}
