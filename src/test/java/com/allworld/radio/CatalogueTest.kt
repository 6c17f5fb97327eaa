/*
 * Tests how RadioViewModel loads the station catalogue. The bundled data gives twelve stations in
 * a fixed order, and a refresh reproduces them. A failed read logs an error and leaves the list
 * untouched. The panel's loading indicator shows only while the list is empty and loading is set.
 */
package com.allworld.radio

import androidx.compose.ui.test.onNodeWithText
import com.allworld.radio.model.Station
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ui.RadioService
import ui.RadioServiceHolder
import ui.RadioViewModel

@RunWith(RobolectricTestRunner::class)
class CatalogueTest : AppTest() {
    @Test fun theShippedCatalogueLoadsIntoStations() {
        val vm = RadioViewModel(app)
        waitFor("catalogue") { vm.getStations().isNotEmpty() }
        assertFalse(vm.loading)
        assertEquals(12, vm.getStations().size)
        assertEquals(
            Station(
                "pop_wave", "Pop Wave", "https://stream.example.com/pop_wave.mp3",
                "https://img.example.com/pop_wave.png", "genre_pop", "country_romania"
            ),
            vm.getStations()[0]
        )
        val loaded = vm.getStations()
        // Clearing the list first means the equality below shows that the refresh itself restored
        // it.
        vm.stations = emptyList()
        runBlocking { vm.refreshStations() }
        assertEquals(loaded, vm.getStations())
    }

    @Test fun aFailedReadIsLoggedAndLeavesTheListAsItWas() {
        val vm = RadioViewModel(app)
        waitFor("catalogue") { vm.getStations().isNotEmpty() }
        val before = vm.getStations()
        val service = RadioServiceHolder.service
        vm.stations = vm.getStations().toList()
        rule.waitForIdle()
        // lazyOf swaps in a service that reads a path with no file. The finally block restores the
        // shared holder, so later code gets the real service again.
        RadioServiceHolder.service = lazyOf(RadioService("/missing.json"))
        try {
            runBlocking { vm.refreshStations() }
        } finally {
            RadioServiceHolder.service = service
        }
        assertEquals(before, vm.getStations())
        assertFalse(vm.loading)
        // Robolectric's ShadowLog captures android.util.Log calls, so the error entry can be found
        // by tag and message.
        assertTrue(ShadowLog.getLogsForTag("RadioViewModel").any { it.msg == "loadStations error" })
    }

    @Test fun theLoadingIndicatorShowsWhileNothingIsListed() {
        launch()
        val vm = viewModel()
        vm.stations = emptyList()
        // Both conditions of the panel's indicator branch now hold: an empty list and loading set
        // to true. Clearing loading alone brings the grid back.
        vm.loading = true
        rule.waitForIdle()
        rule.onNodeWithText("Loading stations…").assertExists()
        vm.loading = false
        rule.waitForIdle()
        rule.onNodeWithText("Loading stations…").assertDoesNotExist()
    }
}
