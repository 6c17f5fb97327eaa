/*
 * Handles a picked filter name, for genre when kind is 0 and for country otherwise. The all label
 * resets the filter, and any other name is mapped back to a code; the result goes into state and
 * then preferences.
 */
package ui

import android.content.Context
import androidx.core.content.edit

internal class SelectionHandler(
    private val allLabel: String,
    private val settings: RadioSettingsViewModel,
    private val context: Context,
    private val kind: Int
) : Function1<String, Unit> {
    override fun invoke(selectedDisplayName: String) {
        if (selectedDisplayName == allLabel) {
            if (kind == 0) settings.genreState.value = "Все"
            else settings.countryState.value = "Все"
        } else {
            val map = if (kind == 0) MediaLabels.genres else MediaLabels.countries
            // Reverse lookup by resolved string resource; a name that matches no entry is stored
            // as given.
            val code = map.filterValues { context.getString(it) == selectedDisplayName }.keys
                .firstOrNull() ?: selectedDisplayName
            if (kind == 0) settings.genreState.value = code
            else settings.countryState.value = code
        }
        // Saved under the key that the settings read at start.
        settings.prefs.edit {
            if (kind == 0) putString("genre", settings.genre) else putString("country", settings.country)
        }
    }
}
