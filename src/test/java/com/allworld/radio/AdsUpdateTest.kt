/*
 * Checks MainActivity's banner ad and its in-app update check under Robolectric. The banner test
 * walks the whole view tree from the window's decor view. The update tests put Play's
 * FakeAppUpdateManager into the ReviewHelper's appUpdateManager field by reflection, between
 * create and start, so everything the activity does from start onward talks to the fake.
 */
package com.allworld.radio

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.ReviewHelper

@RunWith(RobolectricTestRunner::class)
class AdsUpdateTest : AppTest() {
    /**
     * Depth-first collection of every AdView under v; views that are neither an AdView nor a group
     * contribute nothing.
     */
    private fun adViews(v: View): List<AdView> = when (v) {
        is AdView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { adViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun theBannerIsInTheLayoutAndLoading() {
        launch()
        val ads = adViews(activity().window.decorView)
        assertEquals(1, ads.size)
        assertEquals(AdSize.BANNER, ads[0].adSize)
        assertEquals("ca-app-pub-0000000000000000/0000000000", ads[0].adUnitId)
        assertTrue(ads[0].isLoading)
    }

    /** Starts MainActivity with the store played by app-update's own fake. */
    private fun startWithStore(store: FakeAppUpdateManager.() -> Unit): FakeAppUpdateManager {
        bindPlaybackService()
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val fake = FakeAppUpdateManager(controller.get()).apply(store)
        // Swapped after create() and before start(), so the fake is in place before the activity
        // starts. The field is private, so setting it needs isAccessible.
        ReviewHelper::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }
            .set(controller.get().reviewHelper, fake)
        controller.start().resume().visible()
        rule.waitForIdle()
        // The activity is torn down before returning, and the fake keeps its state, so
        // isImmediateFlowVisible can still be read afterwards.
        controller.pause().stop().destroy()
        return fake
    }

    @Test fun anAvailableUpdateStartsTheImmediateFlow() {
        // setUpdateAvailable(2) makes the fake store offer an update with version code 2.
        assertTrue(startWithStore { setUpdateAvailable(2) }.isImmediateFlowVisible)
    }

    @Test fun withoutAnUpdateNoFlowStarts() {
        assertFalse(startWithStore { setUpdateNotAvailable() }.isImmediateFlowVisible)
    }
}
