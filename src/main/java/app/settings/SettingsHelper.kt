/*
 * Collects unrelated helpers around one abstract base. Subclasses supply the abstract members,
 * while the companion holds static utilities: text-selection slices and endpoints, coroutine
 * continuation plumbing, packing two 32-bit values into a Long, RecyclerView scroll metrics,
 * Cursor column lookup and a Compose settings screen. settingsScreen reads state from
 * RadioSettingsViewModel and builds genre and country option lists from the station list. It
 * renders those lists through dropdownSetting, and its controls write back through handler objects
 * built on the view model. Three companion flags cache a reflective lookup and an API probe, so
 * the instance alpha and view-flag helpers stop probing after the first attempt or failure.
 */
package app.settings

import A.Q_2
import A.l0_2
import A.n0_2
import A.w_2
import C.s_2
import C.t_2
import F0.y
import L0.u_2
import N.F_2
import N.J1_2
import N.O_2
import N.k2_2
import N.l2_2
import N.m2_2
import N.p_2
import R.C0_2
import R.V_2
import R.a0_2
import R.m_2
import R.r_2
import a4.n_2
import a4.x_2
import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Typeface
import android.os.Build
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.allworld.radio.MainActivity
import com.allworld.radio.model.Station
import com.google.android.gms.internal.ads.td
import f4.q_2
import java.lang.reflect.Field
import java.util.Collections
import kotlin.coroutines.Continuation
import ui.DisplayMode
import ui.DisplayModeEntries
import ui.MediaLabels
import ui.PreferenceSetter
import ui.RadioSettingsViewModel
import ui.SelectionHandler
import ui.SettingsComposables
import ui.StateUpdateLambda
import ui.ToggleOrClearAction
import v0.X_2
import y0.P_2

/**
 * Nothing in this class calls its abstract members, so their contracts come only from the
 * subclasses that implement them.
 */
abstract class SettingsHelper {
  abstract fun getChildCount(): Int

  abstract fun indexOfView(view: View?): Int

  abstract fun countCoordinatedChildren(parent: CoordinatorLayout?): Int

  abstract fun getLimit(): Int

  abstract fun isBeyondThreshold(value: Float): Boolean

  abstract fun shouldHandle(view: View): Boolean

  abstract fun isSignificant(first: Float, second: Float): Boolean

  abstract fun onError(error: Throwable)

  abstract fun onResult(result: td)

  abstract fun setActive(active: Boolean)

  abstract fun setEnabled(enabled: Boolean)

  abstract fun isPastThreshold(view: View, value: Float): Boolean

  abstract fun updateMargins(params: ViewGroup.MarginLayoutParams, first: Int, second: Int)

  abstract fun getMargin(params: ViewGroup.MarginLayoutParams): Int

  abstract fun toFraction(value: Int): Float

  abstract fun getOffset(): Int

  abstract fun wrapFilters(filters: Array<InputFilter>): Array<InputFilter>

  abstract fun getLowerBound(): Int

  abstract fun getUpperBound(): Int

  companion object {
    var sharedState: SharedState? = null

    /**
     * Holds the reflective handle to View.mViewFlags once it is found; it stays null if the lookup
     * failed.
     */
    var viewFlagsField: Field? = null

    /**
     * Set after the first lookup attempt, whether it succeeded or not, so getDeclaredField runs at
     * most once.
     */
    var viewFlagsFetchAttempted = false

    /**
     * Cleared the first time View.transitionAlpha raises NoSuchMethodError; after that, both alpha
     * helpers go straight to View.alpha.
     */
    var transitionAlphaSupported = true

    /**
     * Returns up to length characters ending at y.e(selection), with the start clamped at 0; with
     * the selection at 3 and length 10, the slice is 0 until 3.
     */
    fun getTextBefore(value: u_2, length: Int): F0.f {
      val text = value.a
      val selection = value.b
      return text.subSequence(Math.max(0, y.e(selection) - length), y.e(selection))
    }

    /**
     * Returns up to length characters starting at y.d(selection), with the end clamped to
     * value.a.p.length; from 8 with length 5 in a 10-character text, the slice is 8 until 10.
     */
    fun getTextAfter(value: u_2, length: Int): F0.f {
      val text = value.a
      val selection = value.b
      return text.subSequence(y.d(selection), Math.min(y.d(selection) + length, value.a.p.length))
    }

    /**
     * Spans exactly the range between the two bounds that getTextBefore ends at and getTextAfter
     * starts from.
     */
    fun getSelectedText(value: u_2): F0.f {
      val text = value.a
      val selection = value.b
      return text.subSequence(y.e(selection), y.d(selection))
    }

    /**
     * When the cast to K3.c_2 fails or intercepted() yields null, the original continuation is
     * returned unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
      ((continuation as? K3.c_2)?.intercepted() as Continuation<T>?) ?: continuation

    fun getInputType(field: EditText): Boolean = field.inputType != 0

    /**
     * Collections.singletonList gives an immutable one-element list; settingsScreen places it in
     * front of the genre and country labels.
     */
    fun singletonListOf(element: Any?): List<Any?> = Collections.singletonList(element)

    fun applyFontWeightAdjustment(config: Configuration, base: Typeface?): Typeface? {
      // Configuration.fontWeightAdjustment only exists from API 31, so null is returned on older
      // versions.
      if (Build.VERSION.SDK_INT < 31) return null
      val adj = config.fontWeightAdjustment
      // Int.MAX_VALUE is Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED and 0 means no change; in
      // either case, or without a base face, callers get null.
      if (adj == Int.MAX_VALUE || adj == 0 || base == null) return null
      // The sum of adjustment and base weight goes to b_2.v together with 1 and 1000, Typeface's
      // weight range; weight 400 with adjustment 300 asks for 700.
      return Typeface.create(base, android.support.v4.media.session.b_2.v(adj + base.weight, 1, 1000), base.isItalic)
    }

    // Runs the block with the coroutine as receiver and returns its result or the suspension marker.
    fun invokeInScope(coroutine: q_2, receiver: q_2, block: R3.e_2): Any? {
      // A throwable from the block is wrapped as n_2(e, false), so it goes through coroutine.P
      // like any other result instead of escaping here.
      val result: Any? = try {
        block.invoke(receiver, coroutine)
      } catch (e: Throwable) {
        n_2(e, false)
      }
      val suspended: Any = J3.a_2.COROUTINE_SUSPENDED
      // When the block itself suspended, the marker is returned before P is ever called.
      if (result === suspended) return suspended
      val state = coroutine.P(result)
      // P returning x_2.e is also reported to the caller as suspended, and an n_2 result has its
      // field a rethrown.
      if (state === x_2.e) return suspended
      if (state is n_2) throw state.a
      return x_2.w(state)
    }

    /**
     * The raw bits of val1 fill the high 32 bits and those of val2 the low 32. Masking the second
     * value stops sign extension from overwriting the high half: 1f (0x3F800000) and -0f
     * (0x80000000) give 0x3F80000080000000.
     */
    fun packFloats(val1: Float, val2: Float): Long {
      val v1 = java.lang.Float.floatToRawIntBits(val1).toLong()
      val v2 = java.lang.Float.floatToRawIntBits(val2).toLong() and 0xFFFFFFFFL
      return (v1 shl 32) or v2
    }

    /**
     * Uses the same layout as packFloats, so packInts(1, -1) is 0x00000001FFFFFFFF.
     */
    fun packInts(i1: Int, i2: Int): Long = (i2.toLong() and 0xFFFFFFFFL) or (i1.toLong() shl 32)

    /**
     * Splits l into its high and low 32-bit halves and passes them to b_2.g in that order.
     */
    fun repackLong(l: Long): Long =
      android.support.v4.media.session.b_2.g((l shr 32).toInt(), (l and 0xFFFFFFFFL).toInt())

    // Labelled dropdown listing [options]; [onSelected] receives the picked entry.
    fun dropdownSetting(
      label: String,
      selected: String,
      options: List<String>,
      onSelected: R3.c_2,
      composer: m_2,
      changed: Int
    ) {
      val comp = composer as R.q_2
      comp.V(67529412)
      comp.U(-2122984906)
      // A new false state is created with r_2.L and stored with g0 only when K() returns the
      // marker R.l.a; otherwise the stored object is reused as the expanded flag.
      var expandedState = comp.K()
      val emptyMarker = R.l.a
      if (expandedState === emptyMarker) {
        expandedState = r_2.L(false, V_2.t)
        comp.g0(expandedState)
      }
      val expanded = expandedState as a0_2
      comp.t(false)
      val columnModifier = androidx.compose.foundation.layout.c_2.g(d0.n_2.b, 0f, 4f, 1)
      comp.U(-483455358)
      val columnPolicy = w_2.a(A.i_2.c, d0.b_2.w, comp)
      comp.U(-1323940314)
      val columnKey = comp.P
      val columnLocals = comp.p()
      val columnFactory = x0.i_2.b
      val columnContent = X_2.i(columnModifier)
      // An applier that isn't R.d_2 ends in r_2.G() and a NullPointerException; the same guard
      // precedes every layout node in this file.
      if (comp.a !is R.d_2) {
        r_2.G()
        throw NullPointerException()
      }
      comp.X()
      // comp.O chooses between building the node with columnFactory and calling j0().
      if (comp.O) {
        comp.o(columnFactory)
      } else {
        comp.j0()
      }
      r_2.S(comp, x0.i_2.f, columnPolicy)
      r_2.S(comp, x0.i_2.e, columnLocals)
      val setKey = x0.i_2.i
      // The key is written again only when O is set or the slot value differs from columnKey.
      if (comp.O || comp.K() != columnKey) {
        androidx.media3.datasource.cache.a_2.o(columnKey, comp, columnKey, setKey)
      }
      androidx.media3.datasource.cache.a_2.p(0, columnContent, C0_2(comp), comp, 2058660585)
      k2_2.b(
        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        (comp.m(m2_2.a) as l2_2).n, comp, changed and 0xe, 0, 65534
      )
      val isExpanded = expanded.value as Boolean
      comp.U(-1299337268)
      // The toggle is cached with the same marker check as the state, so one
      // StateUpdateLambda(expanded, 1) is kept rather than rebuilt.
      var toggle = comp.K()
      if (toggle === emptyMarker) {
        toggle = StateUpdateLambda(expanded, 1)
        comp.g0(toggle)
      }
      val onExpandedChange = toggle as R3.c_2
      comp.t(false)
      // The s_2 lambda captures selected, the expanded state, options and onSelected to build the
      // item list shown while isExpanded holds.
      N.V_2.d(
        isExpanded, onExpandedChange, null,
        Z.f.b(comp, 272878264, s_2(selected, expanded, options, onSelected, 3)), comp, 3120
      )
      comp.t(false)
      comp.t(true)
      comp.t(false)
      comp.t(false)
      // When comp.v() returns a scope, its d receives a t_2 that captures every argument, changed
      // included.
      val scope = comp.v()
      if (scope != null) {
        scope.d = t_2(label, selected, options, onSelected, changed, 5)
      }
    }

    /**
     * Builds the settings column, which holds a language dropdown and display-mode chips, plus a
     * card shown in AUTO mode. It also holds genre and country dropdowns, a delay slider, two
     * toggle rows, a level slider, a button and a version line. The controls write back through
     * handlers built on settings, except the button, whose handler only gets the context.
     */
    @Suppress("UNCHECKED_CAST")
    fun settingsScreen(settings: RadioSettingsViewModel, allStations: List<Station>, composer: m_2, changed: Int) {
      val comp = composer as R.q_2
      comp.V(-1775022748)
      val context = comp.m(P_2.b) as Context
      // activity is null when the context isn't a MainActivity, and it is passed to the language
      // handler as it is.
      val activity = context as? MainActivity
      // allLabel heads both filter lists and is shown whenever a filter holds the view model's
      // no-filter value.
      val allLabel = q0.c_2.Y(comp, 2131820571)
      val padding = 16f
      val columnModifier = J2.h_2.E(
        androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.d_2.c, padding),
        J2.h_2.z(comp)
      )
      comp.U(-483455358)
      val columnPolicy = w_2.a(A.i_2.c, d0.b_2.w, comp)
      comp.U(-1323940314)
      val columnKey = comp.P
      val columnLocals = comp.p()
      val columnFactory = x0.i_2.b
      val columnContent = X_2.i(columnModifier)
      val applier = comp.a
      if (applier !is R.d_2) {
        r_2.G()
        throw NullPointerException()
      }
      comp.X()
      if (comp.O) {
        comp.o(columnFactory)
      } else {
        comp.j0()
      }
      r_2.S(comp, x0.i_2.f, columnPolicy)
      r_2.S(comp, x0.i_2.e, columnLocals)
      val setColumnKey = x0.i_2.i
      if (comp.O || comp.K() != columnKey) {
        androidx.media3.datasource.cache.a_2.o(columnKey, comp, columnKey, setColumnKey)
      }
      androidx.media3.datasource.cache.a_2.p(0, columnContent, C0_2(comp), comp, 2058660585)
      k2_2.b(
        q0.c_2.Y(comp, 2131821037), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        (comp.m(m2_2.a) as l2_2).d, comp, 0, 0, 65534
      )

      // Each pair holds a locale code and a display name; the dropdown shows the names, while Q_2
      // receives the full pairs with settings and activity.
      val languages = F3.n_2.b0(
        *arrayOf(
          E3.g_2("en", "English"),
          E3.g_2("ru", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439"),
          E3.g_2("ro", "Rom\u00e2n\u0103"),
          E3.g_2("fr", "Fran\u00e7ais"),
          E3.g_2("de", "Deutsch"),
          E3.g_2("es", "Espa\u00f1ol"),
          E3.g_2("pt", "Portugu\u00eas"),
          E3.g_2("it", "Italiano"),
          E3.g_2("tr", "T\u00fcrk\u00e7e"),
          E3.g_2("hi", "\u0939\u093f\u0928\u094d\u0926\u0940")
        )
      ) as List<E3.g_2<String, String>>
      // A stored code that matches no pair falls back to showing English.
      val currentLanguage = languages.firstOrNull { it.p == settings.language.value as String }
      val languageName = currentLanguage?.q ?: "English"
      val languageTitle = q0.c_2.Y(comp, 2131821085)
      dropdownSetting(
        languageTitle, languageName, languages.map { it.q }, Q_2(languages, settings, activity, 19), comp, 512
      )

      val modeTitle = q0.c_2.Y(comp, 2131821089)
      val modifier = d0.n_2.b
      k2_2.b(
        modeTitle, androidx.compose.foundation.layout.c_2.h(modifier, 0f, padding, 0f, 0f, 13), 0L, 0L, null,
        K0.k.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 196656, 0, 131036
      )
      val smallPadding = 8f
      val chipRowModifier =
        androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d_2.a, 0f, smallPadding, 1)
      val chipSpacing = A.f(smallPadding)
      comp.U(693286680)
      val chipRowPolicy = A.a0_2.a(chipSpacing, d0.b_2.t, comp)
      comp.U(-1323940314)
      val chipRowKey = comp.P
      val chipRowLocals = comp.p()
      val chipRowFactory = x0.i_2.b
      val chipRowContent = X_2.i(chipRowModifier)
      if (applier !is R.d_2) {
        r_2.G()
        throw NullPointerException()
      }
      comp.X()
      if (comp.O) {
        comp.o(chipRowFactory)
      } else {
        comp.j0()
      }
      r_2.S(comp, x0.i_2.f, chipRowPolicy)
      r_2.S(comp, x0.i_2.e, chipRowLocals)
      val setChipRowKey = x0.i_2.i
      if (comp.O || comp.K() != chipRowKey) {
        androidx.media3.datasource.cache.a_2.o(chipRowKey, comp, chipRowKey, setChipRowKey)
      }
      androidx.media3.datasource.cache.a_2.p(0, chipRowContent, C0_2(comp), comp, 2058660585)
      comp.U(-1063708108)
      // Draws one chip per DisplayModeEntries entry, selected when it equals settings.displayMode;
      // clicks go to a B.s_2 bound to that mode.
      for (entry in DisplayModeEntries.entries) {
        val mode = entry as DisplayMode
        N.N_2.a(
          settings.displayMode.value as DisplayMode == mode, B.s_2(settings, mode, 12),
          Z.f.b(comp, -1223968458, n0_2(16, mode)), null, false, null, null, null, null, null, null, null,
          comp, 384, 0
        )
      }
      u.c_2.e(comp, false, false, true, false)
      comp.t(false)
      comp.U(-1063707456)
      // The card is only composed while the mode is AUTO, and l0_2(7, settings) supplies its
      // content.
      if (settings.displayMode.value as DisplayMode == DisplayMode.AUTO) {
        val cardColors = N.V_2.m(j0.q_2.b(0.3f, (comp.m(N.Q_2.a) as O_2).r), comp)
        val cardShape = F.e_2.a(12)
        N.V_2.b(
          androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d_2.a, 0f, smallPadding, 1),
          cardShape, cardColors, null, null, Z.f.b(comp, 70985793, l0_2(7, settings)), comp, 196614, 24
        )
      }
      comp.t(false)
      android.support.v4.media.session.b_2.h(comp, androidx.compose.foundation.layout.d_2.d(modifier, padding))

      comp.U(-1063705242)
      // The list is rebuilt when comp.g flags allStations or allLabel, or when the slot still
      // holds the marker; otherwise the stored list is reused.
      val genresChanged = comp.g(allStations) or comp.g(allLabel)
      var genreOptions = comp.K()
      val emptyMarker = R.l.a
      if (genresChanged || genreOptions === emptyMarker) {
        // Genres pass through G0 and D0 first; empty names are then dropped, names found in
        // MediaLabels.genreLabels show their resource text, and others show raw.
        val genres = F3.m_2.D0(F3.m_2.G0(allStations.map { it.genre })) as Iterable<String>
        val genreLabels = genres.filter { it.length > 0 }.map { genre ->
          val resId = MediaLabels.genreLabels[genre] as Int?
          if (resId != null) context.getString(resId) else genre
        }
        // allLabel always comes first, ahead of the labels passed through z0.
        genreOptions = F3.m_2.x0(singletonListOf(allLabel), F3.m_2.z0(genreLabels))
        comp.g0(genreOptions)
      }
      val genreList = genreOptions as List<String>
      comp.t(false)

      comp.U(-1063704821)
      // Built the same way as the genre list, keyed by Station.country and
      // MediaLabels.countryLabels.
      val countriesChanged = comp.g(allStations) or comp.g(allLabel)
      var countryOptions = comp.K()
      if (countriesChanged || countryOptions === emptyMarker) {
        val countries = F3.m_2.D0(F3.m_2.G0(allStations.map { it.country })) as Iterable<String>
        val countryLabels = countries.filter { it.length > 0 }.map { country ->
          val resId = MediaLabels.countryLabels[country] as Int?
          if (resId != null) context.getString(resId) else country
        }
        countryOptions = F3.m_2.x0(singletonListOf(allLabel), F3.m_2.z0(countryLabels))
        comp.g0(countryOptions)
      }
      val countryList = countryOptions as List<String>
      comp.t(false)

      val genreTitle = q0.c_2.Y(comp, 2131821081)
      comp.U(-1063704308)
      // The view model's fixed no-filter value is displayed as allLabel; a known genre shows its
      // resource text, and an unknown one its stored name.
      val genreSelected = if (settings.selectedGenre() == "\u0412\u0441\u0435") {
        allLabel
      } else {
        val resId = MediaLabels.genreLabels[settings.selectedGenre()] as Int?
        (if (resId == null) null else q0.c_2.Y(comp, resId)) ?: settings.selectedGenre()
      }
      comp.t(false)
      // SelectionHandler index 0 serves genre picks and index 1 country picks; both receive
      // allLabel and context along with settings.
      dropdownSetting(genreTitle, genreSelected, genreList, SelectionHandler(allLabel, settings, context, 0), comp, 512)

      val countryTitle = q0.c_2.Y(comp, 2131821080)
      comp.U(-1063703611)
      val countrySelected = if (settings.selectedCountry() == "\u0412\u0441\u0435") {
        allLabel
      } else {
        val resId = MediaLabels.countryLabels[settings.selectedCountry()] as Int?
        (if (resId == null) null else q0.c_2.Y(comp, resId)) ?: settings.selectedCountry()
      }
      comp.t(false)
      dropdownSetting(
        countryTitle, countrySelected, countryList, SelectionHandler(allLabel, settings, context, 1), comp, 512
      )

      val delayState = settings.delayMillis
      // The label shows delayMillis in whole seconds, truncated, so 7500 reads as 7.
      val delaySeconds = (delayState.h() / 1000).toInt()
      comp.m(P_2.a)
      k2_2.b(
        (comp.m(P_2.b) as Context).resources.getString(2131821079, delaySeconds),
        androidx.compose.foundation.layout.c_2.h(modifier, 0f, padding, 0f, 0f, 13), 0L, 0L, null, null, null, 0L,
        null, null, 0L, 0, false, 0, 0, null, null, comp, 48, 0, 131068
      )
      // The slider bounds are 5000 and 60000, which is 5 to 60 in the label's seconds.
      J1_2.b(
        delayState.h(), PreferenceSetter(settings, 5), null, false, W3.a_2(5000f, 60000f), 0, null, null, null,
        comp, 0, 492
      )

      val centerVertically = d0.b_2.u
      // The row modifier goes through a_2.d with ToggleOrClearAction(settings, 0), on top of the
      // switch's own PreferenceSetter(settings, 0).
      val firstRowModifier = androidx.compose.foundation.a_2.d(
        androidx.compose.foundation.layout.c_2.h(modifier, 0f, smallPadding, 0f, 0f, 13),
        ToggleOrClearAction(settings, 0)
      )
      comp.U(693286680)
      val rowStart = A.i_2.a
      val firstRowPolicy = A.a0_2.a(rowStart, centerVertically, comp)
      comp.U(-1323940314)
      val firstRowKey = comp.P
      val firstRowLocals = comp.p()
      val rowFactory = x0.i_2.b
      val firstRowContent = X_2.i(firstRowModifier)
      if (applier !is R.d_2) {
        r_2.G()
        throw NullPointerException()
      }
      comp.X()
      if (comp.O) {
        comp.o(rowFactory)
      } else {
        comp.j0()
      }
      // The policy, locals and key setters are held in locals so the second row reuses them.
      val setPolicy = x0.i_2.f
      r_2.S(comp, setPolicy, firstRowPolicy)
      val setLocals = x0.i_2.e
      r_2.S(comp, setLocals, firstRowLocals)
      val setRowKey = x0.i_2.i
      if (comp.O || comp.K() != firstRowKey) {
        androidx.media3.datasource.cache.a_2.o(firstRowKey, comp, firstRowKey, setRowKey)
      }
      androidx.media3.datasource.cache.a_2.p(0, firstRowContent, C0_2(comp), comp, 2058660585)
      F_2.a(settings.primaryOption.value as Boolean, PreferenceSetter(settings, 0), null, false, null, null, comp, 0)
      k2_2.b(
        q0.c_2.Y(comp, 2131821082), androidx.compose.foundation.layout.c_2.h(modifier, smallPadding, 0f, 0f, 0f, 14),
        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 48, 0, 131068
      )
      u.c_2.e(comp, false, true, false, false)

      // Unlike the first row, this row has no row-wide action; only its switch writes
      // secondaryOption, through PreferenceSetter index 1.
      val secondRowModifier = androidx.compose.foundation.layout.c_2.h(modifier, 0f, smallPadding, 0f, 0f, 13)
      comp.U(693286680)
      val secondRowPolicy = A.a0_2.a(rowStart, centerVertically, comp)
      comp.U(-1323940314)
      val secondRowKey = comp.P
      val secondRowLocals = comp.p()
      val secondRowContent = X_2.i(secondRowModifier)
      if (applier !is R.d_2) {
        r_2.G()
        throw NullPointerException()
      }
      comp.X()
      if (comp.O) {
        comp.o(rowFactory)
      } else {
        comp.j0()
      }
      r_2.S(comp, setPolicy, secondRowPolicy)
      r_2.S(comp, setLocals, secondRowLocals)
      if (comp.O || comp.K() != secondRowKey) {
        androidx.media3.datasource.cache.a_2.o(secondRowKey, comp, secondRowKey, setRowKey)
      }
      androidx.media3.datasource.cache.a_2.p(0, secondRowContent, C0_2(comp), comp, 2058660585)
      F_2.a(settings.secondaryOption.value as Boolean, PreferenceSetter(settings, 1), null, false, null, null, comp, 0)
      k2_2.b(
        q0.c_2.Y(comp, 2131821084), androidx.compose.foundation.layout.c_2.h(modifier, smallPadding, 0f, 0f, 0f, 14),
        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 48, 0, 131068
      )
      u.c_2.e(comp, false, true, false, false)

      val levelState = settings.levelPercent
      // The label truncates levelPercent to an int, and the slider's bounds are 40 and 100.
      val levelValue = levelState.h().toInt()
      comp.m(P_2.a)
      k2_2.b(
        (comp.m(P_2.b) as Context).resources.getString(2131821083, levelValue),
        androidx.compose.foundation.layout.c_2.h(modifier, 0f, padding, 0f, 0f, 13), 0L, 0L, null, null, null, 0L,
        null, null, 0L, 0, false, 0, 0, null, null, comp, 48, 0, 131068
      )
      J1_2.b(
        levelState.h(), PreferenceSetter(settings, 2), null, false, W3.a_2(40f, 100f), 0, null, null, null,
        comp, 0, 492
      )
      android.support.v4.media.session.b_2.h(comp, androidx.compose.foundation.layout.d_2.d(modifier, 32f))

      val fillWidth = androidx.compose.foundation.layout.d_2.a
      val colorScheme = N.Q_2.a
      val buttonColors = p_2.a((comp.m(colorScheme) as O_2).h, (comp.m(colorScheme) as O_2).i, comp, 12)
      val buttonShape = F.e_2.a(12)
      // The full-width button's handler, M1.s_2(context, 1), is built from the context rather than
      // from settings.
      N.V_2.a(
        M1.s_2(context, 1), fillWidth, false, buttonShape, buttonColors, null, null, null, null,
        SettingsComposables.buttonContent, comp, 805306416, 484
      )
      val versionModifier = androidx.compose.foundation.layout.c_2.h(fillWidth, 0f, padding, 0f, padding, 5)
      val versionStyle = (comp.m(m2_2.a) as l2_2).o
      k2_2.b(
        "v 2.9", versionModifier, j0.q_2.b(0.5f, (comp.m(colorScheme) as O_2).s), 0L, null, null, null, 0L, null,
        Q0.i_2(3), 0L, 0, false, 0, 0, null, versionStyle, comp, 54, 0, 65016
      )
      comp.t(false)
      comp.t(true)
      comp.t(false)
      comp.t(false)
      // Same scope hookup as in dropdownSetting, capturing settings, allStations and changed in a
      // C.o_2.
      val scope = comp.v()
      if (scope != null) {
        scope.d = C.o_2(settings, allStations, changed, 6)
      }
    }

    /**
     * Treats info.f() == 1 as crossed, and snaps both ends through snapEndpoint with that same
     * flag and the given adjustment.
     */
    fun buildSelection(layout: I.L_2, adjustment: I.h_2): I.n_2 {
      val info = layout.s as I.l
      val crossed = info.f() == 1
      return I.n_2(snapEndpoint(info, crossed, true, adjustment), snapEndpoint(info, crossed, false, adjustment), crossed)
    }

    fun adjustEndpoint(layout: I.L_2, info: I.l, previous: I.m_2): I.m_2 {
      var result = previous
      val isStart = layout.q
      val end = info.c
      val start = info.b
      // offset is the moving end, info.b when layout.q is set and info.c otherwise; other is the
      // opposite end.
      val offset = if (isStart) start else end
      val offsetLine = H2.a_2.K(I.r_2(info, offset))
      val other = if (isStart) end else start
      val adjusted = H2.a_2.K(I.q_2(info, offset, other, layout, offsetLine))
      // When previous.c isn't 1, the adjusted endpoint is used directly.
      if (1L != previous.c) {
        result = (adjusted as E3.m_2).value as I.m_2
      } else {
        val previousOffset = info.d
        // An unchanged offset leaves previous as the result.
        if (offset != previousOffset) {
          val textLayout = info.e as F0.x_2
          val previousLine = textLayout.f(previousOffset)
          // Moving to a different line from the previous offset info.d also takes the adjusted
          // endpoint.
          if (((offsetLine as E3.m_2).value as Number).toInt() != previousLine) {
            result = (adjusted as E3.m_2).value as I.m_2
          } else {
            val anchorOffset = previous.b
            // wordRange is split the way packInts output is laid out, and anchorOffset is compared
            // with its high and low halves.
            val wordRange = textLayout.n(anchorOffset)
            // Covers two cases: no previous offset (-1), or the end moving outward, which means
            // backwards for a start end and forwards for an end, flipped when f() == 1. In that
            // case the adjusted endpoint is used only if anchorOffset equals a wordRange half,
            // otherwise the raw offset through info.a. An inward move always takes the raw offset.
            if (previousOffset == -1 ||
              offset != previousOffset &&
              (if (isStart xor (info.f() == 1)) offset < previousOffset else offset > previousOffset)
            ) {
              result = if (anchorOffset != (wordRange shr 32).toInt() &&
                anchorOffset != (0xFFFFFFFFL and wordRange).toInt()
              ) {
                info.a(offset)
              } else {
                (adjusted as E3.m_2).value as I.m_2
              }
            } else {
              result = info.a(offset)
            }
          }
        }
      }
      return result
    }

    fun addSuppressedCompat(exception: Throwable, suppressed: Throwable) {
      // Self-suppression is skipped, since Throwable.addSuppressed rejects an exception
      // suppressing itself.
      if (exception !== suppressed) {
        val apiVersion = N3.a_2.a
        // When N3.a_2.a reports a version below 19, the M3.a_2.a function, if present, is called
        // instead of addSuppressed.
        if (apiVersion != null && apiVersion < 19) {
          M3.a_2.a?.invoke(exception, suppressed)
        } else {
          exception.addSuppressed(suppressed)
        }
      }
    }

    fun snapEndpoint(info: I.l, crossed: Boolean, isStart: Boolean, adjustment: I.h_2): I.m_2 {
      val range = adjustment.a(info, if (isStart) info.b else info.c)
      // The high half of the packed range is taken when exactly one of crossed and isStart is set,
      // otherwise the low half. A start end that isn't crossed takes the high half; a crossed
      // start end takes the low half.
      val offset = if (crossed xor isStart) range shr 32 else 0xFFFFFFFFL and range
      return info.a(offset.toInt())
    }

    /**
     * Keeps anchor's c and sets the new offset, with the first field recomputed from the layout at
     * that offset.
     */
    fun anchorWithOffset(anchor: I.m_2, info: I.l, offset: Int): I.m_2 {
      val direction = (info.e as F0.x_2).a(offset)
      val selectableId = anchor.c
      return I.m_2(direction, offset, selectableId)
    }

    /**
     * require throws IllegalArgumentException; msg size with value -1 reads "size (-1) must be >=
     * 0".
     */
    fun checkNonNegative(msg: String, value: Long) {
      require(value >= 0) { "$msg ($value) must be >= 0" }
    }

    /**
     * The value read by R0.a_2.g for Vertical, or by R0.a_2.h otherwise, must not be
     * Int.MAX_VALUE; if it is, check throws IllegalStateException with the matching message.
     */
    fun checkScrollConstraints(constraints: Long, orientation: x.e0_2) {
      if (orientation == x.e0_2.Vertical) {
        check(R0.a_2.g(constraints) != Int.MAX_VALUE) {
          "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
        }
      } else {
        check(R0.a_2.h(constraints) != Int.MAX_VALUE) {
          "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
        }
      }
    }

    /**
     * Resolves the M1.i_2 navigator from builder.g, wraps content in an M1.h_2 destination for
     * route, clears z, A, B and C, and appends the destination to builder.i.
     */
    fun addDestination(builder: L1.w_2, route: String, content: Z.a_2) {
      val navigators = builder.g
      val navigator = navigators.b(android.support.v4.media.session.b_2.H(M1.i_2::class.java)) as M1.i_2
      val destination = M1.h_2(navigator, content)
      destination.i(route)
      val iterator: Iterator<*> = F3.u_2.p
      if (iterator.hasNext()) {
        androidx.media3.datasource.cache.a_2.t(iterator.next())
        throw NullPointerException()
      }
      while (iterator.hasNext()) {
        destination.b(iterator.next() as L1.r_2)
      }
      destination.z = null
      destination.A = null
      destination.B = null
      destination.C = null
      builder.i.add(destination)
    }

    fun computeScrollExtent(
      state: androidx.recyclerview.widget.X_2,
      helper: A1.h_2,
      startChild: View?,
      endChild: View?,
      layoutManager: androidx.recyclerview.widget.M_2,
      smooth: Boolean
    ): Int {
      // The result is zero when u() is 0, state.b() is 0 or either child is null; the offset and
      // range methods below use the same guard.
      if (layoutManager.u() != 0 && state.b() != 0 && startChild != null && endChild != null) {
        // Without smooth, the result is the span of E values, both ends included, so children at 3
        // and 7 give 5.
        if (!smooth) {
          return Math.abs(
            androidx.recyclerview.widget.M_2.E(startChild) - androidx.recyclerview.widget.M_2.E(endChild)
          ) + 1
        }
        // With smooth, the result is helper.b(endChild) minus helper.e(startChild), capped at
        // helper.l().
        val extent = helper.b(endChild) - helper.e(startChild)
        return Math.min(helper.l(), extent)
      }
      return 0
    }

    fun computeScrollOffset(
      state: androidx.recyclerview.widget.X_2,
      helper: A1.h_2,
      startChild: View?,
      endChild: View?,
      layoutManager: androidx.recyclerview.widget.M_2,
      smooth: Boolean,
      reverse: Boolean
    ): Int {
      if (layoutManager.u() != 0 && state.b() != 0 && startChild != null && endChild != null) {
        val minPosition = Math.min(
          androidx.recyclerview.widget.M_2.E(startChild), androidx.recyclerview.widget.M_2.E(endChild)
        )
        val maxPosition = Math.max(
          androidx.recyclerview.widget.M_2.E(startChild), androidx.recyclerview.widget.M_2.E(endChild)
        )
        // Counts the positions outside the span on the leading side: the smaller E normally, or in
        // reverse state.b() minus the larger E minus 1, floored at 0.
        val itemsBefore = if (reverse) {
          Math.max(0, state.b() - maxPosition - 1)
        } else {
          Math.max(0, minPosition)
        }
        if (!smooth) {
          return itemsBefore
        }
        // Scales itemsBefore by the helper distance per E step, then adds helper.k() minus
        // helper.e(startChild). A distance of 500 over E values 10 to 14 gives 100 per step, so
        // itemsBefore 10 yields 1000 plus that term.
        return Math.round(
          itemsBefore * (Math.abs(helper.b(endChild) - helper.e(startChild)).toFloat() /
            (Math.abs(androidx.recyclerview.widget.M_2.E(startChild) - androidx.recyclerview.widget.M_2.E(endChild)) + 1)) +
            (helper.k() - helper.e(startChild))
        )
      }
      return 0
    }

    fun computeScrollRange(
      state: androidx.recyclerview.widget.X_2,
      helper: A1.h_2,
      startChild: View?,
      endChild: View?,
      layoutManager: androidx.recyclerview.widget.M_2,
      smooth: Boolean
    ): Int {
      if (layoutManager.u() != 0 && state.b() != 0 && startChild != null && endChild != null) {
        if (!smooth) {
          return state.b()
        }
        // Uses the same per-step ratio times state.b(), truncated; 500 over a span of 5 with 40
        // items gives 4000.
        return ((helper.b(endChild) - helper.e(startChild)).toFloat() /
          (Math.abs(androidx.recyclerview.widget.M_2.E(startChild) - androidx.recyclerview.widget.M_2.E(endChild)) + 1) *
          state.b()).toInt()
      }
      return 0
    }

    fun createContinuation(block: R3.e_2, receiver: Any?, completion: Continuation<Any?>): Continuation<Any?> {
      // A K3.a_2 block builds its own continuation through create. Otherwise the wrapper depends
      // on the completion's context: J3.b_2 when it is I3.i_2.p, and J3.c_2 carrying the context
      // when it isn't.
      return if (block is K3.a_2) {
        block.create(receiver, completion)
      } else {
        val context = completion.context
        if (context === I3.i_2.p) J3.b_2(block, receiver, completion) else J3.c_2(completion, context, block, receiver)
      }
    }

    /**
     * Checks identity first, then equals only when a is non-null, so two nulls are equal and null
     * against non-null is not.
     */
    fun objectsEqual(a: Any?, b: Any?): Boolean = a === b || a != null && a == b

    fun intsEqual(a: Int, b: Int): Boolean = a == b

    /**
     * Kotlin's Any?.toString() is used, so null elements appear as "null".
     */
    fun joinToStringSafe(list: List<*>, separator: String): String =
      list.joinToString(separator = separator) { it.toString() }

    fun getColumnIndexOrWrap(cursor: Cursor, name: String): Int {
      val index = cursor.getColumnIndex(name)
      // getColumnIndex returns -1 when the column is absent; the backquoted name is then tried,
      // and getColumnIndexOrThrow throws IllegalArgumentException if that is missing too.
      return index.takeIf { it >= 0 } ?: cursor.getColumnIndexOrThrow("`$name`")
    }
  }

  /**
   * View.transitionAlpha arrived in API 29; on NoSuchMethodError the shared flag is cleared, and
   * this call and later ones read View.alpha.
   */
  fun getAlphaSafe(view: View): Float {
    if (transitionAlphaSupported) {
      try { return view.transitionAlpha } catch (_: NoSuchMethodError) { transitionAlphaSupported = false }
    }
    return view.alpha
  }

  /**
   * A successful transitionAlpha write returns at once, so View.alpha is only set on the fallback
   * path.
   */
  fun setAlphaSafe(view: View, value: Float) {
    if (transitionAlphaSupported) {
      try {
        view.transitionAlpha = value
        return
      } catch (_: NoSuchMethodError) {
        transitionAlphaSupported = false
      }
    }
    view.alpha = value
  }

  // Writes [flags] into the bits masked by 0xc of the hidden View.mViewFlags field.
  fun setViewFlagsSafe(flags: Int, view: View) {
    // A missing field leaves viewFlagsField null, which makes this method a no-op for good.
    if (!viewFlagsFetchAttempted) {
      try {
        viewFlagsField = View::class.java.getDeclaredField("mViewFlags").apply { isAccessible = true }
      } catch (_: NoSuchFieldException) {}
      viewFlagsFetchAttempted = true
    }
    viewFlagsField?.let { field ->
      try {
        val current = field.getInt(view)
        // Bits 2 and 3 of the current value are cleared before flags is ORed in; current 0b1111
        // with flags 0b1000 gives 0b1011.
        val mask = 0b1100
        field.setInt(view, flags or (current and mask.inv()))
      } catch (_: IllegalAccessException) {}
    }
  }
}
