/*
 * Holds radio settings as Compose state, each seeded at construction from the private
 * radio_settings preferences with a fallback default. This class writes back only stop_headset.
 * SelectionHandler writes genre and country through prefs. query is never read from storage, so it
 * starts empty each time.
 */
package ui

import android.content.Context
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.ViewModel

class RadioSettingsViewModel(context: Context) : ViewModel() {
    val prefs = context.getSharedPreferences("radio_settings", Context.MODE_PRIVATE)
    val genreState = mutableStateOf(prefs.getString("genre", "Все") ?: "Все")
    val countryState = mutableStateOf(prefs.getString("country", "Все") ?: "Все")
    val iconSize = mutableFloatStateOf(prefs.getFloat("icon_size", 60f))
    val query = mutableStateOf("")
    /**
     * AppTheme.valueOf throws IllegalArgumentException if the stored name matches no constant.
     */
    val theme = mutableStateOf(AppTheme.valueOf(prefs.getString("theme", "AUTO") ?: "AUTO"))
    val bufferSize = mutableFloatStateOf(prefs.getFloat("buffer_size", 15000f))
    val stopHeadsetState = mutableStateOf(prefs.getBoolean("stop_headset", true))
    val appLanguage = mutableStateOf(prefs.getString("app_lang", "ru") ?: "ru")
    val nightStart = mutableFloatStateOf(prefs.getFloat("night_start", 21f))
    val nightEnd = mutableFloatStateOf(prefs.getFloat("night_end", 7f))
    val keepScreenOn = mutableStateOf(prefs.getBoolean("keep_screen_on", false))

    val country: String
        get() = countryState.value
    val genre: String
        get() = genreState.value
    /**
     * Updates the state first so observers see the change, then persists it under the same key
     * read at start.
     */
    fun setStopHeadset(v: Boolean) {
        stopHeadsetState.value = v
        prefs.edit { putBoolean("stop_headset", v) }
    }
}
