/*
 * Drives the launched activity through its settings and checks the window it produces. The status
 * bar colour follows the dark, light and automatic themes, and the keep-screen-on preference sets
 * and clears the window flag. A failure message stays in a dialog until OK clears it, and
 * isDarkTheme handles night hours that wrap midnight.
 */
package com.allworld.radio

import android.view.WindowManager
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.AppTheme
import ui.PreferenceSetter
import ui.StationFailMessage
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ThemeTest : AppTest() {
    private val dark = darkColorScheme().background.toArgb()
    private val light = lightColorScheme().background.toArgb()

    /**
     * Waits for recomposition first, so the colour read back reflects the theme value just set.
     */
    private fun background(): Int {
        rule.waitForIdle()
        return activity().window.statusBarColor
    }

    @Test fun theRootFollowsLightDarkAndTheNightHours() {
        launch()
        val settings = settings()
        settings.theme.value = AppTheme.DARK
        assertEquals(dark, background())
        settings.theme.value = AppTheme.LIGHT
        assertEquals(light, background())
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Adding 23 or 2 modulo 24 gives one hour before and two after the current hour, wrapping
        // at midnight: at hour 0 these are 23 and 2.
        PreferenceSetter(settings, 3).invoke((hour + 23) % 24)
        PreferenceSetter(settings, 4).invoke((hour + 2) % 24)
        settings.theme.value = AppTheme.AUTO
        assertEquals(dark, background())
        // Moving the first value one hour ahead leaves the current hour outside the range, so AUTO
        // turns light.
        PreferenceSetter(settings, 3).invoke((hour + 1) % 24)
        assertEquals(light, background())
    }

    @Test fun keepScreenOnSetsAndClearsTheWindowFlag() {
        launch()
        // The infix and binds tighter than !=, so only the masked flag bit is compared with zero.
        fun flagged() = activity().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
        assertFalse(flagged())
        PreferenceSetter(settings(), 1).invoke(true)
        rule.waitForIdle()
        assertTrue(flagged())
        PreferenceSetter(settings(), 1).invoke(false)
        rule.waitForIdle()
        assertFalse(flagged())
    }

    @Test fun aMessageShowsInADialogUntilOk() {
        launch()
        activity().message.value = StationFailMessage("Night Owl FM")
        rule.waitForIdle()
        rule.onNodeWithText("Night Owl FM").assertExists()
        rule.onNodeWithText("This station cannot be played right now.").assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("This station cannot be played right now.").assertDoesNotExist()
        // Dismissing must also reset the activity's message to null, not just hide the dialog.
        assertEquals(null, activity().message.value)
    }

    @Test fun nightHoursWrapMidnight() {
        // With 21 and 7 the result is dark at 23 and 3 and light at 7, so the range wraps midnight
        // and excludes its end hour. With 1 and 5 it is dark at 1, so the start hour counts.
        assertTrue(isDarkTheme(AppTheme.AUTO, 21, 7, 23))
        assertTrue(isDarkTheme(AppTheme.AUTO, 21, 7, 3))
        assertFalse(isDarkTheme(AppTheme.AUTO, 21, 7, 7))
        assertFalse(isDarkTheme(AppTheme.AUTO, 21, 7, 12))
        assertTrue(isDarkTheme(AppTheme.AUTO, 1, 5, 1))
        assertFalse(isDarkTheme(AppTheme.AUTO, 1, 5, 5))
        assertTrue(isDarkTheme(AppTheme.DARK, 1, 5, 12))
        assertFalse(isDarkTheme(AppTheme.LIGHT, 21, 7, 23))
    }
}
