/*
 * Launches the app, waits until the catalogue text appears, then clicks through every tab.
 * Afterwards it checks that the first tab lists exactly the view model's stations, in the same
 * order.
 */
package com.allworld.radio

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: MainActivity under Robolectric; prints what each tab shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test fun startShowsTheTabsAndTheCatalogue() {
        launch()
        waitFor("stations") { texts().contains("Pop Wave") }
        for (tab in listOf("📻", "❤️", "⏳", "⚙️")) {
            rule.onNodeWithText(tab).performClick()
            rule.waitForIdle()
            println("$tab  " + texts().joinToString(" | "))
        }
        // The loop ends on the last tab, so the first tab is selected again before its list is
        // compared.
        rule.onNodeWithText("📻").performClick()
        rule.waitForIdle()
        val names = viewModel().getStations().map { it.name }
        assertEquals(12, names.size)
        assertEquals(names, shownStations())
    }
}
