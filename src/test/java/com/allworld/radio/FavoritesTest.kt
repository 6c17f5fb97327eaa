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
    private fun names(): List<String> {
        val names = viewModel().getStations().map { it.name }
        return texts().filter { it in names }
    }

    @Test fun heartsFillTheFavTabAndSurviveARestart() {
        launch()
        waitFor("stations") { names().size == 12 }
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
        assertEquals(listOf("Pop Wave", "Retro Gold"), names())
        rule.onAllNodesWithText("❤️")[0].performClick()
        rule.waitForIdle()
        assertEquals(listOf("Retro Gold"), names())
        assertEquals(setOf("https://stream.example.com/retro_gold.mp3"), RadioViewModel(app).favorites.toSet())
    }
}
