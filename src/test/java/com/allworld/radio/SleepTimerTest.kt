/*
 * Tests the sleep timer. A drag on the dial sets thirty minutes, and Start counts down on the main
 * looper. At zero, playback pauses and the button returns to Start. Cancel stops a running timer
 * and sets it to zero. The dial's angle-to-minutes rule and a zero-minute start are checked
 * directly on dialMinutes and SleepTimerAction.
 */
package com.allworld.radio

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import com.allworld.radio.model.Station
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.RadioPlayerViewModel
import ui.SleepTimerAction
import ui.dialMinutes
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SleepTimerTest : AppTest() {
    private val stream = LiveStream()

    @After fun closeStream() = stream.close()

    /** Drags on the dial from 12 o'clock to just past 3 o'clock. The dial is the square under the title. */
    private fun dragToThreeOClock() {
        val title = rule.onNodeWithText("Sleep timer").fetchSemanticsNode().boundsInRoot
        val root = rule.onRoot().fetchSemanticsNode().boundsInRoot
        // The dial's side is taken as 80% of the root width minus 32, with its centre half a side
        // below the title's bottom plus 16. The touch stays 10 px inside the rim.
        val side = (root.width - 32f) * 0.8f
        val center = Offset(root.center.x, title.bottom + 16f + side / 2)
        rule.onRoot().performTouchInput {
            down(center - Offset(0f, side / 2 - 10f))
            repeat(10) { i ->
                val a = Math.toRadians(-90.0 + (i + 1) * 9.1)
                moveTo(center + Offset((side / 2 - 10f) * Math.cos(a).toFloat(), (side / 2 - 10f) * Math.sin(a).toFloat()))
            }
            up()
        }
        rule.waitForIdle()
    }

    @Test fun theTimerPausesPlaybackAtZeroAndPressingAgainCancels() {
        launch()
        val vm = viewModel()
        waitFor("controller") { vm.controller != null }
        vm.stations = listOf(Station("live", "Live One", stream.url("one.wav"), "", "genre_pop", "country_uk"))
        rule.waitForIdle()
        rule.onNodeWithText("Live One").performClick()
        waitFor("playing") { vm.controller!!.playWhenReady && vm.currentStationState.value == "Live One" }
        rule.onNodeWithText("⏳").performClick()
        rule.waitForIdle()
        dragToThreeOClock()
        rule.onNodeWithText("30:00").assertExists()
        rule.onNodeWithText("Start").performClick()
        rule.onNodeWithText("Cancel").assertExists()
        val timer = ViewModelProvider(activity())[RadioPlayerViewModel::class.java]
        // sleepTimer counts seconds, so 30 minutes is 1800.
        assertEquals(1800L, timer.sleepTimer.longValue)
        // a minute past the end, a second at a time
        repeat(1860) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        rule.waitForIdle()
        assertFalse(timer.isSleepTimerActive)
        assertFalse(vm.controller!!.playWhenReady)
        rule.onNodeWithText("Start").assertExists()

        // Playback resumes so the test can check below that a cancelled timer does not pause it
        // again.
        vm.controller!!.play()
        rule.onNodeWithText("Start").performClick()
        assertTrue(timer.isSleepTimerActive)
        rule.onNodeWithText("Cancel").performClick()
        assertFalse(timer.isSleepTimerActive)
        assertEquals(0L, timer.sleepTimer.longValue)
        repeat(1860) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // The cancelled countdown never fires, so playback is still on after the same span has
        // passed.
        assertTrue(vm.controller!!.playWhenReady)
    }

    @Test fun theDialGivesThreeDegreesAMinuteAndZeroMinutesStartNothing() {
        // Minutes are the angle divided by 3, rounded down: 90° gives 30, 359.9° gives 119 and
        // 2.9° gives 0.
        assertEquals(30, dialMinutes(90f))
        assertEquals(119, dialMinutes(359.9f))
        assertEquals(0, dialMinutes(2.9f))
        val timer = RadioPlayerViewModel()
        // Starting with zero minutes leaves the timer inactive.
        SleepTimerAction(timer, 0, null).invoke()
        assertFalse(timer.isSleepTimerActive)
    }
}
