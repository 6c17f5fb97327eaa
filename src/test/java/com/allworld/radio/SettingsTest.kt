/*
 * Tests the settings screen and its helpers. Drop-down picks are stored in the radio_settings
 * prefs and narrow the All tab. Each control's value carries over into a new
 * RadioSettingsViewModel, a language pick recreates the screen, and the support button opens a
 * store page. The last test calls settingOptions, selectedLabel and SelectionHandler directly to
 * fix how keys, labels and the stored any-value convert.
 */
package com.allworld.radio

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.AppTheme
import ui.MediaLabels
import ui.RadioSettingsViewModel
import ui.SelectionHandler
import ui.selectedLabel
import ui.settingOptions

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    private fun openSettings() {
        launch()
        // Waits for the catalogue so the drop-downs have genres and countries to offer.
        waitFor("stations") { viewModel().getStations().isNotEmpty() }
        rule.onNodeWithText("⚙️").performClick()
        rule.waitForIdle()
    }

    /** Opens the first drop-down that shows [current] and picks [option]. */
    private fun pick(current: String, option: String) {
        // Index 0 matters while genre and country both show All: the first match is the genre
        // drop-down, and once genre is set the next All is country.
        rule.onAllNodesWithText(current)[0].performClick()
        rule.onNodeWithText(option).performClick()
        rule.waitForIdle()
    }

    private fun slider(from: Float, to: Float) = rule.onAllNodes(
        SemanticsMatcher("slider $from..$to") {
            // Each slider is found by its value range, which differs per slider here: buffer
            // 5000–60000, icon size 40–100 and night start 0–23.
            it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range == from..to
        }
    )[0]

    @Test fun genreAndCountryPicksNarrowTheAllTab() {
        openSettings()
        pick("All", "Folk")
        pick("All", "Moldova")
        assertEquals("genre_folk", prefs().getString("genre", null))
        assertEquals("country_moldova", prefs().getString("country", null))
        rule.onNodeWithText("📻").performClick()
        rule.waitForIdle()
        assertEquals(listOf("Folk Roots"), shownStations())
    }

    @Test fun eachControlSavesItsSettingForTheNextStart() {
        openSettings()
        // This tap turns stop-on-unplug off, and the second toggleable then turns keepScreenOn on.
        rule.onNodeWithText("Stop when headphones are unplugged").performClick()
        rule.onAllNodes(isToggleable())[1].performClick()
        // SetProgress is invoked directly with the value. 30000 ms is shown as "Buffer: 30 s".
        slider(5000f, 60000f).performSemanticsAction(SemanticsActions.SetProgress) { it(30000f) }
        slider(40f, 100f).performSemanticsAction(SemanticsActions.SetProgress) { it(80f) }
        rule.onNodeWithText("DARK").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Buffer: 30 s").assertExists()
        // With DARK chosen the night-start line is absent. It appears once AUTO is picked.
        rule.onNodeWithText("Night starts at 21:00").assertDoesNotExist()
        // A new view model reads the saved prefs, so matching values prove they were stored.
        val next = RadioSettingsViewModel(app)
        assertFalse(next.stopHeadsetState.value)
        assertTrue(next.keepScreenOn.value)
        assertEquals(30000f, next.bufferSize.floatValue)
        assertEquals(80f, next.iconSize.floatValue)
        assertEquals(AppTheme.DARK, next.theme.value)
        rule.onNodeWithText("AUTO").performClick()
        slider(0f, 23f).performSemanticsAction(SemanticsActions.SetProgress) { it(7f) }
        rule.onNodeWithText("Night starts at 7:00").assertExists()
        assertEquals(7f, RadioSettingsViewModel(app).nightStart.floatValue)
    }

    @Test fun choosingALanguageRecreatesTheScreenInIt() {
        openSettings()
        pick("English", "Русский")
        // The pick recreates the activity, so the test polls until the Russian labels render.
        waitFor("Russian labels") { texts().contains("Настройки") }
        rule.onNodeWithText("Жанр").assertExists()
        pick("Русский", "English")
        waitFor("English labels") { texts().contains("Settings") }
    }

    @Test fun theSupportButtonOpensTheStorePage() {
        openSettings()
        rule.onNodeWithText("Support the project").performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store link ends with the app's package id.
        assertTrue(intent.dataString!!.endsWith("id=com.allworld.radio"))
    }

    @Test fun optionsPutAllFirstAndTheStoredAnyValueShowsAsAll() {
        // The keys include an empty string and a duplicate. The expected options drop the empty
        // one, merge the duplicate, map known keys to labels, keep Ambient raw, put All first and
        // sort the rest.
        val keys = listOf("genre_rock", "", "Ambient", "genre_jazz", "genre_rock")
        assertEquals(
            listOf("All", "Ambient", "Jazz", "Rock"),
            settingOptions("All", keys, MediaLabels.genres, app)
        )
        // "Все" is the stored any-value, and it is shown as the given All label.
        assertEquals("All", selectedLabel("Все", "All", MediaLabels.genres, app))
        assertEquals("Jazz", selectedLabel("genre_jazz", "All", MediaLabels.genres, app))
        assertEquals("Ambient", selectedLabel("Ambient", "All", MediaLabels.genres, app))

        val settings = RadioSettingsViewModel(app)
        // Index 1 handles country and index 0 handles genre. A label maps back to its key, All
        // maps to "Все", and the value is saved to prefs.
        SelectionHandler("All", settings, app, 1).invoke("Moldova")
        assertEquals("country_moldova", settings.country)
        SelectionHandler("All", settings, app, 1).invoke("All")
        assertEquals("Все", settings.country)
        assertEquals("Все", prefs().getString("country", null))
        SelectionHandler("All", settings, app, 0).invoke("Ambient")
        assertEquals("Ambient", RadioSettingsViewModel(app).genre)
    }
}
