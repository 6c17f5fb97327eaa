/*
 * Covers how the All tab narrows stations: by genre and country settings, by a name search, and
 * through the pure filterStations function. It also checks how card subtitles turn category keys
 * into labels. The UI tests drive state through the settings view model and read shownStations.
 * The unit test builds stations and settings directly.
 */
package com.allworld.radio

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.allworld.radio.model.Station
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.RadioSettingsViewModel

@RunWith(RobolectricTestRunner::class)
class FilterSearchTest : AppTest() {
    @Test fun genreAndCountrySettingsNarrowTheAllTab() {
        launch()
        waitFor("stations") { shownStations().size == 12 }
        settings().genreState.value = "genre_pop"
        rule.waitForIdle()
        assertEquals(listOf("Pop Wave"), shownStations())
        // "Все" is the stored value for any genre, so only the country filter applies next.
        settings().genreState.value = "Все"
        settings().countryState.value = "country_moldova"
        rule.waitForIdle()
        assertEquals(listOf("Manele Hits", "Folk Roots"), shownStations())
    }

    @Test fun searchNarrowsByNameAndTheClearButtonRestores() {
        launch()
        waitFor("stations") { shownStations().size == 12 }
        // The search field is the only node with a set-text action. The mixed-case query shows
        // that matching ignores case.
        rule.onNode(hasSetTextAction()).performTextInput("jAzZ")
        rule.waitForIdle()
        assertEquals("jAzZ", settings().query.value)
        assertEquals(listOf("Jazz Corner"), shownStations())
        // The clear button empties the query, so all twelve stations come back.
        rule.onNodeWithText("❌").performClick()
        rule.waitForIdle()
        assertEquals(12, shownStations().size)
        rule.onNode(hasSetTextAction()).performTextInput("no such station")
        rule.waitForIdle()
        assertTrue(shownStations().isEmpty())
    }

    @Test fun theFilterMatchesKeysExactlyAndTheQueryAnywhereInTheName() {
        val settings = RadioSettingsViewModel(app)
        val a = Station("a", "Radio Alpha", "u1", "", "genre_pop", "country_uk")
        val b = Station("b", "Beta FM", "u2", "", "genre_popular", "country_uk")
        settings.genreState.value = "genre_pop"
        // Keys must match exactly: genre_pop does not select genre_popular, although one contains
        // the other.
        assertEquals(listOf(a), filterStations(listOf(a, b), settings))
        settings.genreState.value = "Все"
        settings.query.value = "FM"
        // The query can match anywhere in the name: "FM" matches Beta FM.
        assertEquals(listOf(b), filterStations(listOf(a, b), settings))
        settings.query.value = ""
        settings.countryState.value = "country_usa"
        // No station has country_usa, so the result is empty rather than the full list.
        assertTrue(filterStations(listOf(a, b), settings).isEmpty())
    }

    @Test fun subtitlesTranslateKeysAndShowUnknownValuesRaw() {
        launch()
        viewModel().stations = listOf(
            Station("a", "A", "u1", "", "genre_jazz", "country_uk"),
            Station("b", "B", "u2", "", "Ambient", ""),
            Station("c", "C", "u3", "", "", "country_usa")
        )
        rule.waitForIdle()
        // A known genre and a known country are joined with a bullet. An unknown value such as
        // Ambient is shown as stored, and an empty part is left out along with its separator.
        rule.onNodeWithText("Jazz • United Kingdom").assertExists()
        rule.onNodeWithText("Ambient").assertExists()
        rule.onNodeWithText("USA").assertExists()
    }
}
