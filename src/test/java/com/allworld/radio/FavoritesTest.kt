/*
 * Drives favourites through the UI. The heart tab starts empty, and hearting the first two cards
 * on the station tab adds them. Unhearting one removes it. A fresh RadioViewModel then reads back
 * the remaining favourite, which shows it was persisted.
 */
package com.allworld.radio

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.RadioViewModel

@RunWith(RobolectricTestRunner::class)
class FavoritesTest : AppTest() {
    @Test fun heartsFillTheFavTabAndSurviveARestart() {
        launch()
        waitFor("stations") { shownStations().size == 12 }
        // Before any heart is tapped, the only filled heart is the favourites tab icon.
        rule.onNodeWithText("❤️").performClick()
        rule.onNodeWithText("No favourite stations yet").assertExists()
        rule.onNodeWithText("📻").performClick()
        // the first two cards' hearts
        rule.onAllNodesWithText("🤍")[0].performClick()
        rule.onAllNodesWithText("🤍")[0].performClick()
        // the Fav tab's icon comes after the cards' hearts
        val hearts = rule.onAllNodesWithText("❤️")
        hearts[hearts.fetchSemanticsNodes().size - 1].performClick()
        rule.waitForIdle()
        assertEquals(listOf("Pop Wave", "Retro Gold"), shownStations())
        // On the favourites tab, the first filled heart belongs to Pop Wave's card, so this tap
        // removes it.
        rule.onAllNodesWithText("❤️")[0].performClick()
        rule.waitForIdle()
        assertEquals(listOf("Retro Gold"), shownStations())
        // favorites holds stream URLs, not names or ids.
        assertEquals(setOf("https://stream.example.com/retro_gold.mp3"), RadioViewModel(app).favorites.toSet())
    }
}
