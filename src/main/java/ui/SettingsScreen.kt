/*
 * Builds the settings screen. Each control shows a value from RadioSettingsViewModel and writes
 * changes back, either through PreferenceSetter and SelectionHandler or directly into the
 * radio_settings preferences. Genre and country choices are built from the catalogue's own keys
 * and translated through the MediaLabels maps, while the stored value stays the raw key or "Все".
 * The language choice is the one setting that restarts the activity, because the locale is applied
 * only when the activity's base context is attached.
 */
package ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import com.allworld.radio.MainActivity
import com.allworld.radio.R
import com.allworld.radio.model.Station
import kotlin.math.roundToInt

/** The languages the app offers: code to native name. */
internal val languages = listOf(
    "en" to "English",
    "ru" to "Русский",
    "ro" to "Română",
    "fr" to "Français",
    "de" to "Deutsch",
    "es" to "Español",
    "pt" to "Português",
    "it" to "Italiano",
    "tr" to "Türkçe",
    "hi" to "हिन्दी"
)

/** "All" first, then each non-empty key once, shown through its label (raw when it has none), sorted. */
internal fun settingOptions(
    allLabel: String,
    keys: List<String>,
    labels: Map<String, Int>,
    context: Context
): List<String> = listOf(allLabel) +
    keys.distinct().filter { it.isNotEmpty() }.map { labelOf(it, labels, context) }.sorted()

/** The stored "Все" shows as "All"; any other value through its label, or raw. */
internal fun selectedLabel(
    value: String,
    allLabel: String,
    labels: Map<String, Int>,
    context: Context
): String = if (value == "Все") allLabel else labelOf(value, labels, context)

/**
 * A key with a label id resolves through the context's resources, so it follows the app's locale.
 * An unknown key is shown as it is.
 */
private fun labelOf(key: String, labels: Map<String, Int>, context: Context): String =
    labels[key]?.let { context.getString(it) } ?: key

/** A labelled drop-down over [options]; [onSelected] receives the picked entry. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DropdownSetting(
    label: String,
    selected: String,
    options: List<String>,
    onSelected: (String) -> Unit
) {
    // The expanded state is local to each drop-down and not saved, so every menu starts closed.
    val expanded = remember { mutableStateOf(false) }
    Column(modifier = Modifier.padding(vertical = 4.dp)) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = StateUpdateLambda(expanded, 1)
        ) {
            // The field only displays the choice: it is read-only, and its change handler ignores
            // input. menuAnchor ties the menu's position and width to the field.
            OutlinedTextField(
                value = selected,
                onValueChange = NoOpStringLambda.instance,
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) },
                modifier = Modifier.menuAnchor().fillMaxWidth()
            )
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = ResetFlagLambda(expanded, 0)
            ) {
                DropdownItemsContent(options, onSelected, expanded)
            }
        }
    }
}

@Composable
fun SettingsScreen(settings: RadioSettingsViewModel, allStations: List<Station>) {
    // The context serves both label lookups and the restart after a language change. The restart
    // happens only when the context is a MainActivity.
    val context = LocalContext.current
    val allLabel = stringResource(R.string.all)
    val colors = MaterialTheme.colorScheme
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())
    ) {
        Text(stringResource(R.string.settings), style = MaterialTheme.typography.headlineLarge)

        // A language code missing from the list shows as English. A choice is saved and applied
        // by recreating the activity.
        val languageName = languages.firstOrNull { it.first == settings.appLanguage.value }?.second
            ?: "English"
        // The options are the native names, so the pick is mapped back to its code. The names are
        // unique and come from the same list, so first always finds one.
        DropdownSetting(
            stringResource(R.string.settings_language),
            languageName,
            languages.map { it.second }
        ) { name ->
            val code = languages.first { it.second == name }.first
            settings.appLanguage.value = code
            // The preference is written before recreate, so attachBaseContext of the new activity
            // reads the new code. edit from core-ktx applies asynchronously, but the in-memory
            // preferences already hold the value.
            settings.prefs.edit { putString("app_lang", code) }
            (context as? MainActivity)?.recreate()
        }

        Text(
            stringResource(R.string.settings_theme),
            modifier = Modifier.padding(top = 16.dp),
            fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip writes both the in-memory theme, which RadioTheme reads, and the mode's
            // name under the theme key.
            for (mode in TabRegistry.entries) {
                FilterChip(
                    selected = settings.theme.value == mode,
                    onClick = {
                        settings.theme.value = mode
                        settings.prefs.edit { putString("theme", mode.name) }
                    },
                    label = { Text(mode.name) }
                )
            }
        }
        // The night hours matter only while AUTO is selected.
        if (settings.theme.value == AppTheme.AUTO) {
            Card(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colors.surfaceVariant.copy(alpha = 0.3f)
                )
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.night_start, settings.nightStart.floatValue.toInt()))
                    // A range of 0..23 with 22 steps gives 24 stops, one per hour. The value is
                    // rounded before it is stored, so a drag to 21.6 saves 22.
                    Slider(
                        value = settings.nightStart.floatValue,
                        onValueChange = { PreferenceSetter(settings, 3)(it.roundToInt()) },
                        valueRange = 0f..23f,
                        steps = 22
                    )
                    Text(stringResource(R.string.night_end, settings.nightEnd.floatValue.toInt()))
                    Slider(
                        value = settings.nightEnd.floatValue,
                        onValueChange = { PreferenceSetter(settings, 4)(it.roundToInt()) },
                        valueRange = 0f..23f,
                        steps = 22
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The options are remembered per catalogue and "All" label, so a language change alters
        // the label and rebuilds the lists. Example: genres rock, empty, jazz, rock with no labels
        // give All, jazz, rock. All stays first and is left out of the sort.
        val genreOptions = remember(allStations, allLabel) {
            settingOptions(allLabel, allStations.map { it.genre }, MediaLabels.genres, context)
        }
        val countryOptions = remember(allStations, allLabel) {
            settingOptions(allLabel, allStations.map { it.country }, MediaLabels.countries, context)
        }
        // The selected text goes through the same labels as the options, so a stored key reads
        // like its entry in the list.
        DropdownSetting(
            stringResource(R.string.settings_genre),
            selectedLabel(settings.genre, allLabel, MediaLabels.genres, context),
            genreOptions,
            SelectionHandler(allLabel, settings, context, 0)
        )
        DropdownSetting(
            stringResource(R.string.settings_country),
            selectedLabel(settings.country, allLabel, MediaLabels.countries, context),
            countryOptions,
            SelectionHandler(allLabel, settings, context, 1)
        )

        // The buffer is shown in whole seconds; the slider spans 5000..60000 ms.
        Text(
            stringResource(R.string.settings_buffer, (settings.bufferSize.floatValue / 1000).toInt()),
            modifier = Modifier.padding(top = 16.dp)
        )
        // The slider has no steps, so the value is continuous. The label floors it to whole
        // seconds, so 15000 shows as 15. PlaybackService reads buffer_size only when it is
        // created.
        Slider(
            value = settings.bufferSize.floatValue,
            onValueChange = PreferenceSetter(settings, 5),
            valueRange = 5000f..60000f
        )

        // The whole row is clickable, so tapping the label toggles the headset setting just as the
        // checkbox does.
        Row(
            modifier = Modifier.padding(top = 8.dp).clickable(onClick = ToggleOrClearAction(settings, 0)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(settings.stopHeadsetState.value, PreferenceSetter(settings, 0))
            Text(stringResource(R.string.settings_headset), modifier = Modifier.padding(start = 8.dp))
        }
        Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(settings.keepScreenOn.value, PreferenceSetter(settings, 1))
            Text(stringResource(R.string.settings_keep_screen), modifier = Modifier.padding(start = 8.dp))
        }

        Text(
            stringResource(R.string.settings_icon_size, settings.iconSize.floatValue.toInt()),
            modifier = Modifier.padding(top = 16.dp)
        )
        Slider(
            value = settings.iconSize.floatValue,
            onValueChange = PreferenceSetter(settings, 2),
            valueRange = 40f..100f
        )
        Spacer(modifier = Modifier.height(32.dp))

        // The support button opens the app's store page.
        Button(
            onClick = {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                    )
                )
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.secondaryContainer,
                contentColor = colors.onSecondaryContainer
            ),
            content = announceButton
        )
        Text(
            "v 2.9",
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            color = colors.onSurfaceVariant.copy(alpha = 0.5f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
