/*
 * End-to-end playback tests. Each test serves stations from a LiveStream, launches the app, waits
 * for the media controller, adds a listener and then replaces the station list. Steps wait for the
 * listener's sawPlaying flag together with the view model's current station, because playback can
 * start and then drop back into buffering. The shadow audio track makes a pause keep its audio, as
 * a device does. The last test checks PlayerListener's metadata handling without any UI.
 */
package com.allworld.radio

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.allworld.radio.model.Station
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.PlayerListener
import ui.RadioViewModel

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class PlaybackTest : AppTest() {
    /**
     * Created with the test instance, so each test gets its own server, and closeStream shuts it
     * down afterwards.
     */
    private val stream = LiveStream()
    private lateinit var vm: RadioViewModel

    @After fun closeStream() = stream.close()

    /**
     * The name also serves as the id. A path ending in .wav is streamed, and any other path gets a
     * 404.
     */
    private fun station(name: String, path: String) =
        Station(name, name, stream.url(path), "", "genre_pop", "country_romania")

    private fun start(vararg stations: Station) {
        launch()
        vm = viewModel()
        // The controller connects asynchronously, so it can still be null right after launch.
        waitFor("controller") { vm.controller != null }
        // Playing is caught the moment it starts, even if buffering interrupts it.
        vm.controller!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) sawPlaying = true
            }
        })
        // The list is set after the listener is added, so the screen shows only this test's stream
        // stations.
        vm.stations = stations.toList()
        rule.waitForIdle()
    }

    /**
     * Set by the listener and cleared by playing(), so each wait needs a new start of playback.
     */
    private var sawPlaying = false

    private fun playing(name: String) {
        waitFor("$name playing") { sawPlaying && vm.currentStationState.value == name }
        sawPlaying = false
    }

    /** The player bar's buttons (they alone have no text), left to right: previous, [play/pause,] next. */
    private fun barButton(first: Boolean): SemanticsNodeInteraction {
        // Button role without a Text key matches the bar's icon buttons. Sorting by left edge
        // gives screen order whatever the tree order.
        val all = rule.onAllNodes(
            SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        )
        val order = all.fetchSemanticsNodes().withIndex().sortedBy { it.value.boundsInRoot.left }
        return all[(if (first) order.first() else order.last()).index]
    }

    @Test fun tappingACardPlaysItAndTappingAgainPauses() {
        start(station("Live One", "one.wav"), station("Live Two", "two.wav"))
        rule.onNodeWithText("Live One").performClick()
        playing("Live One")
        // the card and the player bar
        assertEquals(2, rule.onAllNodesWithText("Live One").fetchSemanticsNodes().size)
        // The card toggles on isPlaying, which buffering can interrupt: tap while it holds.
        repeat(20) {
            // Taps only while playWhenReady holds. Once a tap pauses playback, later rounds do
            // nothing, so the 20 rounds only bound the retries.
            if (vm.controller!!.playWhenReady) {
                waitFor("playing") { vm.isPlaying() }
                rule.onAllNodesWithText("Live One")[0].performClick()
            }
        }
        // Paused and not loading means the buffer filled and the shadow track kept it.
        waitFor("paused") { !vm.controller!!.playWhenReady && !vm.isLoadingState.value }
        assertFalse(vm.isPlaying())
        // paused with a full buffer: the bar's middle button plays
        val buttons = rule.onAllNodes(
            SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        )
        // With three bar buttons sorted by left edge, index 1 is the middle play/pause button.
        val middle = buttons.fetchSemanticsNodes().withIndex().sortedBy { it.value.boundsInRoot.left }[1]
        buttons[middle.index].performClick()
        playing("Live One")
    }

    @Test fun nextAndPreviousStepThroughTheListAndWrap() {
        start(station("Live One", "one.wav"), station("Live Two", "two.wav"), station("Live Three", "three.wav"))
        rule.onNodeWithText("Live One").performClick()
        playing("Live One")
        // With three stations, next from the last wraps to the first and previous from the first
        // wraps to the last.
        barButton(first = false).performClick()
        playing("Live Two")
        barButton(first = true).performClick()
        playing("Live One")
        barButton(first = true).performClick()
        playing("Live Three")
        barButton(first = false).performClick()
        playing("Live One")
    }

    @Test fun aFailingStreamShowsItsErrorUnderTheTitleAndInADialog() {
        start(station("Broken", "missing.mp3"))
        rule.onNodeWithText("Broken").performClick()
        // missing.mp3 gets a 404 from the stream server, and the test waits for that failure to
        // appear in errorState.
        waitFor("error") { !vm.errorState.value.isNullOrEmpty() }
        // The error text is shown under the title, separately from the dialog's fixed message.
        rule.onNodeWithText(vm.errorState.value!!).assertExists()
        rule.onNodeWithText("This station cannot be played right now.").assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("This station cannot be played right now.").assertDoesNotExist()
    }

    @Test fun categoryKeysInTheArtistAreNoError() {
        val model = RadioViewModel(app)
        val listener = PlayerListener(model)
        // An artist value that is a genre or country key counts as a category, not an error. Any
        // other artist text becomes the error, and the title becomes the current station.
        listener.onMediaMetadataChanged(MediaMetadata.Builder().setTitle("T").setArtist("genre_pop").build())
        assertNull(model.errorState.value)
        listener.onMediaMetadataChanged(MediaMetadata.Builder().setTitle("T").setArtist("country_uk").build())
        assertNull(model.errorState.value)
        listener.onMediaMetadataChanged(MediaMetadata.Builder().setTitle("T").setArtist("Source error").build())
        assertEquals("Source error", model.errorState.value)
        assertEquals("T", model.currentStationState.value)
    }
}
