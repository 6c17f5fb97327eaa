/*
 * Base class for the Robolectric UI tests: it hosts MainActivity with its media session service
 * already bound and offers helpers to read prefs, view models and on-screen text. A test calls
 * launch, or calls bindPlaybackService and builds the activity itself, before it uses activity,
 * viewModel, settings, texts or shownStations. Those helpers read the scenario. After each test,
 * stopHost closes the scenario and destroys the service.
 */
package com.allworld.radio

import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.media3.session.MediaSessionService
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration
import ui.RadioSettingsViewModel
import ui.RadioViewModel

/** Robolectric as the app's host: binds the playback service, then launches MainActivity. */
abstract class AppTest {
    /**
     * An empty compose rule hosts no content of its own. It syncs with whatever compose UI the
     * launched activity sets, and that UI is what waitForIdle waits on.
     */
    @get:Rule val rule = createEmptyComposeRule()
    val app = RuntimeEnvironment.getApplication()
    private var service: ServiceController<PlaybackService>? = null
    lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * Mode 0 is Context.MODE_PRIVATE. The default name is the store that the settings tests read
     * back.
     */
    fun prefs(name: String = "radio_settings"): SharedPreferences = app.getSharedPreferences(name, 0)

    /** Creates the playback service and hands its binder to whoever binds it. */
    fun bindPlaybackService() {
        val cn = ComponentName(app, PlaybackService::class.java)
        service = Robolectric.buildService(PlaybackService::class.java).create()
        val binder = service!!.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(cn))
        // Robolectric does not run real service binding. Registering this binder for the component
        // lets the activity's bind reach the created service.
        shadowOf(app).setComponentNameAndServiceForBindService(cn, binder)
    }

    fun launch(lang: String = "en"): ActivityScenario<MainActivity> {
        // commit writes synchronously, so the language is stored before the activity is launched.
        prefs().edit().putString("app_lang", lang).commit()
        bindPlaybackService()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        return scenario
    }

    fun activity(): MainActivity {
        var a: MainActivity? = null
        scenario.onActivity { a = it }
        // onActivity runs the block on the main thread before it returns, so a is set here.
        return a!!
    }

    /**
     * Scoped to the activity, so this returns the same instance the screen uses, not a new one.
     */
    fun viewModel(): RadioViewModel = ViewModelProvider(activity())[RadioViewModel::class.java]

    fun settings(): RadioSettingsViewModel =
        ViewModelProvider(activity())[RadioSettingsViewModel::class.java]

    /** Idles the main looper in small steps while real time passes, until [cond] holds. */
    fun waitFor(what: String, timeoutMs: Long = 30_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Idling advances Robolectric's main-looper clock and runs due tasks, while the sleep
            // lets real work on other threads progress. With the 30 000 ms default this allows at
            // most about 3000 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
            Thread.sleep(5)
        }
        rule.waitForIdle()
    }

    /** Every text on screen, in tree order. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            // Text may hold several strings, for merged children. EditableText is a text field's
            // content, so a typed search query is included too.
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            n.children.forEach { walk(it) }
        }
        // The unmerged tree keeps each text on its own node, so texts come out separately and in
        // tree order.
        walk(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        return out
    }

    /** The catalogue's station names on screen, in order. */
    fun shownStations(): List<String> {
        val names = viewModel().getStations().map { it.name }
        // Keeps only texts equal to a catalogue name, so labels and subtitles drop out. A name
        // shown twice, as on a card and in the player bar, is counted twice.
        return texts().filter { it in names }
    }

    @After fun stopHost() {
        // The isInitialized check covers tests that never called launch.
        if (::scenario.isInitialized) scenario.close()
        service?.destroy()
    }
}
