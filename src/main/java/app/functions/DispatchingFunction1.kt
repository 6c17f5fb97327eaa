/*
 * Packs many unrelated one-argument callbacks into one Lambda class. The functionId given at
 * construction picks the branch in invoke, and that branch casts the captured values first and
 * second, plus the call's receiver, to the types it needs. Branches set up view insets, group
 * spans, place the placeables of lines, handle keys and touches, load and cache fonts, format edit
 * commands, swap lifecycle observers, complete futures and remove waiters under locks. Between
 * calls the object keeps only the id and the two captures, so a branch works only when the
 * captures were built for that id. A mismatched pairing fails with ClassCastException when invoke
 * runs.
 */
package app.functions

import G.D0_2

import N.B0_2

import R.Y0_2
import R.r0_2
import R.x0_2

import android.app.Activity
import android.content.Context
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window

import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.internal.ads.Pl

import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import y0.H0_2

/**
 * Arity 1 is passed to Lambda, and all behaviour lives in invoke, so instances carry nothing
 * beyond the id and the two untyped captures.
 */
class DispatchingFunction1 : Lambda<Any?>, Function1<Any?, Any?> {

    /**
     * Selects the branch in invoke. Any value other than 0 through 28 falls into the final branch,
     * which expects a View in first and a ui.N_2 in second.
     */
    @JvmField
    val functionId: Int

    /**
     * first and second are stored untyped and cast separately in each branch. Which role each one
     * plays differs per branch, so a new branch must match the constructor and argument order its
     * creator uses.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(functionId: Int, view: View, second: Any?) : super(1) {
        // This overload accepts only a View as first, so it fits branches such as 0 that cast
        // first to View.
        this.functionId = functionId
        this.first = view
        this.second = second
    }

    /**
     * Same three fields as the other constructor; only the order of the arguments differs.
     */
    constructor(second: Any?, first: Any?, functionId: Int) : super(1) {
        this.functionId = functionId
        this.second = second
        this.first = first
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        return when (functionId) {
            0 -> {
                val listener = second as j0_2
                val view = first as View
                // Only the first call, while counter s is still 0, installs the insets object on
                // the view, requests insets if the view is already attached and registers it as an
                // attach listener. Later calls only increment s, which counts how many callers
                // share that one setup.
                if (listener.s == 0) {
                    val insets = listener.t
                    r1.H_2.u(view, insets)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(insets)
                    r1.T_2.n(view, insets)
                }
                listener.s++
                h0_2(listener, view, 0)
            }

            1 -> {
                val state = (receiver as Number).toInt()
                val group = (second as B.G_2).a(state)
                val spans = group.r as List<*>
                // Pairs each span with a running index that starts at group.q, and with a range
                // whose start is the sum of earlier lengths. For example, q = 5 with lengths 2 and
                // 3 gives (5, w_2.a(0, 2)) and (6, w_2.a(2, 3)).
                val result = ArrayList<Pair<Int, R0.a_2>>(spans.size)
                var index = group.q
                var start = 0
                for (i in 0 until spans.size) {
                    val length = (spans[i] as B.b_2).a.toInt()
                    val range = (first as B.w_2).a(start, length)
                    result.add(Pair(index, R0.a_2(range)))
                    index++
                    start += length
                }
                result
            }

            2 -> {
                val layoutState = receiver as v0.Q_2
                val lines = second as List<*>
                for (i in 0 until lines.size) {
                    val line = lines[i] as B.A_2
                    // m is also used below as the main-axis extent when mirroring, so a line still
                    // holding the Int.MIN_VALUE marker is rejected before any placeable is placed.
                    if (line.m == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val placeables = line.g as List<*>
                    for (j in 0 until placeables.size) {
                        val placeable = placeables[j] as v0.S_2
                        val vertical = line.c
                        // Positions are longs read as two ints, the high 32 bits (shr 32) and the
                        // low 32 bits (and 0xffffffff). They are rebuilt with p2.f.f, whose result
                        // is read back the same way.
                        var position = line.n
                        val animations = line.j.a
                        if (animations.e != 0) {
                            animations.e(line.b) as B.d_2?
                        }
                        // Mirror the offset along the main axis
                        if (line.e) {
                            // Vertical lines keep the high half and replace the low half by m -
                            // low - placeable.q; for example m 100, low 30 and q 20 give 50.
                            // Otherwise the high half becomes m - high - placeable.p; for example
                            // m 100, high 10 and p 20 give 70.
                            val mainOffset: Int
                            if (vertical) {
                                mainOffset = (position shr 32).toInt()
                            } else {
                                mainOffset = line.m - (position shr 32).toInt() - (if (vertical) placeable.q else placeable.p)
                            }
                            position = p2.f.f(
                                mainOffset,
                                if (vertical) line.m - (position and 0xffffffffL).toInt() - (if (vertical) placeable.q else placeable.p)
                                else (position and 0xffffffffL).toInt()
                            )
                        }
                        // The line offset h is added half by half, so the two coordinates are
                        // summed separately and no carry passes from the low half into the high
                        // half.
                        val lineOffset = line.h
                        val rowOffset = p2.f.f(
                            (position shr 32).toInt() + (lineOffset shr 32).toInt(),
                            (position and 0xffffffffL).toInt() + (lineOffset and 0xffffffffL).toInt()
                        )
                        val layoutCoords = v0.T_2.q
                        if (vertical) {
                            v0.Q_2.k(placeable, rowOffset, 0f, layoutCoords)
                        } else {
                            // Mirror horizontally for right-to-left layouts
                            if (layoutState.a() != R0.l.Ltr && layoutState.b() != 0) {
                                // Reflects x across the layout width b(). For example, width 400,
                                // item width 100 and x 50 give 250, so the item's right edge lands
                                // where its left edge was; y is kept.
                                val adjusted = p2.f.f(
                                    layoutState.b() - placeable.p - (rowOffset shr 32).toInt(),
                                    (rowOffset and 0xffffffffL).toInt()
                                )
                                // The placeable's own t offset is added half by half before p0
                                // places it with zero z and the shared coordinates object.
                                val apparentOffset = placeable.t
                                placeable.p0(
                                    p2.f.f(
                                        (adjusted shr 32).toInt() + (apparentOffset shr 32).toInt(),
                                        (adjusted and 0xffffffffL).toInt() + (apparentOffset and 0xffffffffL).toInt()
                                    ), 0f, layoutCoords
                                )
                            } else {
                                val apparentOffset = placeable.t
                                placeable.p0(
                                    p2.f.f(
                                        (rowOffset shr 32).toInt() + (apparentOffset shr 32).toInt(),
                                        (rowOffset and 0xffffffffL).toInt() + (apparentOffset and 0xffffffffL).toInt()
                                    ), 0f, layoutCoords
                                )
                            }
                        }
                    }
                }
                (first as R.a0_2).value
                Unit
            }

            3 -> {
                val listener = second as C.L_2
                val element = first
                // The element is removed from listener.c before the result is built with selector
                // 1.
                listener.c.remove(element)
                h0_2(listener, element, 1)
            }

            4 -> {
                var handled = false
                val event: KeyEvent = (receiver as q0.b_2).a
                // The key counts as handled only when the D0_2 mode is Selection, the key code
                // matches and the H2.a_2 check with 1 passes. In that case I.P_2 receives g(null)
                // and true is returned; otherwise the branch returns false.
                if ((second as D0_2).a() == G.M_2.Selection && event.keyCode == 4 && H2.a_2.A(q0.c_2.I(event), 1)) {
                    (first as I.P_2).g(null)
                    handled = true
                }
                handled
            }

            5 -> {
                var handled = false
                val event: KeyEvent = (receiver as q0.b_2).a
                val device: InputDevice? = event.device
                // Events with no device, with a virtual device, or from a device that does not
                // support source 513 are left unhandled and return false.
                if (device != null && device.supportsSource(513)
                    && (!device.isVirtual && H2.a_2.A(q0.c_2.I(event), 2))
                ) {
                    // Key checks run in the order 19, 20, 21, 22, 23, and the first match wins.
                    // The first four pass the codes 5, 6, 3 and 4 to h0.e_2.b and return its
                    // result.
                    val up = G.W_2.i(19, event)
                    val listener = second as h0.d_2
                    if (up) {
                        handled = (listener as h0.e_2).b(5)
                    } else if (G.W_2.i(20, event)) {
                        handled = (listener as h0.e_2).b(6)
                    } else if (G.W_2.i(21, event)) {
                        handled = (listener as h0.e_2).b(3)
                    } else if (G.W_2.i(22, event)) {
                        handled = (listener as h0.e_2).b(4)
                    } else if (G.W_2.i(23, event)) {
                        // The 23 case returns true even when there is no session or platformMgr.b
                        // holds no L0.A_2. In those cases ShowKeyboard is simply not sent.
                        val session: H0_2? = (first as D0_2).c
                        if (session != null) {
                            val platformMgr = (session as y0.g0_2).a
                            if ((platformMgr.b.get() as L0.A_2?) != null) {
                                platformMgr.a.a(L0.w_2.ShowKeyboard)
                            }
                        }
                        handled = true
                    }
                }
                handled
            }

            6 -> h0_2(second as R.a0_2, first as z.m_2, 2)

            7 -> {
                val change = receiver as s0.r_2
                val position = change.c
                val handle = first as I.o_2
                // change.a() runs only when C.z_2.n accepts the pointer position for this handle.
                // The branch returns Unit either way.
                if ((second as C.z_2).n(position, handle)) {
                    change.a()
                }
                Unit
            }

            8 -> {
                val request = second as K0.e_2
                val key = first as K0.r_2
                val families = request.e
                val reqFamily = key.a
                // A null family or a K0.b_2 family is resolved through c(weight, style), and a
                // K0.l family through g with the family. Any other family type yields null, which
                // leads to the throw below.
                val convert = if (reqFamily == null) true else reqFamily is K0.b_2
                val platformFonts = families.q as K0.p_2
                val style = key.c
                val weight = key.b
                val font: K0.s_2? = if (convert) {
                    K0.s_2(platformFonts.c(weight, style), true)
                } else if (reqFamily is K0.l) {
                    K0.s_2(platformFonts.g(reqFamily, weight, style), true)
                } else {
                    null
                }
                font ?: throw IllegalStateException("Could not load font")
            }

            9 -> {
                val font = receiver as K0.s_2
                val request = second as Pl
                val cache = request.q as o3.e_2
                val key = first as K0.r_2
                // Under the cache lock, the b() check and the following store or removal form one
                // step for any other code that locks the same cache. A font whose b() is true is
                // stored under key; otherwise the key is passed to c.
                synchronized(cache) {
                    if (font.b()) {
                        (request.r as J0.b_2).b(key, font)
                    } else {
                        (request.r as J0.b_2).c(key)
                    }
                }
                Unit
            }

            10 -> {
                val command = receiver as L0.j_2
                // The identity comparison marks with " > " only the command that is the same
                // object as second. All other commands get three spaces, so the descriptions line
                // up.
                val prefix = if ((second as L0.j_2?) === command) " > " else "   "
                val builder = StringBuilder().append(prefix)
                // Text commands report only the text length and cursor position, never the text
                // itself. L0.r_2, h_2, i_2 and t_2 use their own toString.
                val description = if (command is L0.a_2) {
                    "CommitTextCommand(text.length=${command.a.p.length}, newCursorPosition=${command.b})"
                } else if (command is L0.s_2) {
                    "SetComposingTextCommand(text.length=${command.a.p.length}, newCursorPosition=${command.b})"
                } else if (command is L0.r_2) {
                    command.toString()
                } else if (command is L0.h_2) {
                    command.toString()
                } else if (command is L0.i_2) {
                    command.toString()
                } else if (command is L0.t_2) {
                    command.toString()
                } else if (command is L0.l) {
                    "FinishComposingTextCommand()"
                } else if (command is L0.g_2) {
                    "DeleteAllCommand()"
                } else {
                    // Any other command is named by its simple class name, or by a fixed
                    // placeholder when the class has none, as with an anonymous object.
                    val name = command::class.simpleName
                    "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                }
                builder.append(description).toString()
            }

            11 -> {
                val state = receiver as L1.C_2
                // The four fields of state.a are reset to 0, 0, -1, -1 before any matching, so the
                // reset happens even when nav is not an L1.v_2.
                state.a.apply { a = 0; b = 0; c = -1; d = -1 }
                val nav = second as L1.t_2
                if (nav is L1.v_2) {
                    val navController = first as L1.y
                    val iterator = J2.h_2.s(nav).iterator()
                    // Walks the sequence from J2.h_2.s(nav) and stops at the first destination
                    // equal to the current entry's q.q. Only when nothing matches does it read the
                    // graph, which throws if navController.c is null, and then set state.d and set
                    // state.e to true.
                    while (true) {
                        if (!iterator.hasNext()) {
                            val graph = navController.c
                                ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                            state.d = T3.a_2.p(graph).v
                            state.e = true
                            break
                        }
                        val dest = iterator.next() as L1.t_2
                        val entry = navController.g.j() as L1.h_2?
                        val current = entry?.q
                        if (dest == current?.q) {
                            break
                        }
                    }
                }
                Unit
            }

            12 -> {
                val navigator = second as L1.y
                val owner = first as LifecycleOwner
                val uiState = navigator
                // The observer is moved only when the owner changes, which keeps s registered on
                // exactly one lifecycle and never adds it twice to the same one. The old owner may
                // be null on first use.
                if (owner != uiState.o) {
                    uiState.o?.lifecycle?.removeObserver(uiState.s)
                    uiState.o = owner
                    owner.lifecycle.addObserver(uiState.s)
                }
                M1.t_2()
            }

            13 -> h0_2(second as Y0_2, first as M1.i_2, 4)

            14 -> C.l(3, N.g0_2(first as View, second as () -> Unit))

            15 -> {
                val dispatcher = receiver as g0_2
                // The captured g0_2 and the receiver are wrapped in a new B_2 and published
                // through the value of the B0_2 state.
                val state = B_2(first as g0_2, dispatcher)
                (second as B0_2).a.value = state
                Unit
            }

            16 -> {
                val waiter = receiver as Throwable?
                val waiterState = second as W0.i_2
                // There are three outcomes. A CancellationException cancels the future with
                // cancel(true), any other throwable is passed to q.g, and null completes the
                // future with first's token. In each case d is set first, and a, b and c are
                // cleared only when the call on the future returns true.
                if (waiter != null) {
                    if (waiter is CancellationException) {
                        waiterState.d = true
                        val future = waiterState.b
                        if (future != null && future.q.cancel(true)) {
                            waiterState.a = null
                            waiterState.b = null
                            waiterState.c = null
                        }
                    } else {
                        waiterState.d = true
                        val future = waiterState.b
                        if (future != null && future.q.g(waiter)) {
                            waiterState.a = null
                            waiterState.b = null
                            waiterState.c = null
                        }
                    }
                } else {
                    val token = (first as a4.A_2).b()
                    waiterState.d = true
                    val future = waiterState.b
                    if (future != null) {
                        val internalFuture = future.q
                        // A null token is replaced by W0.h_2.v before u.i(internalFuture, null,
                        // result) runs. W0.h_2.b is called on the future only when that call
                        // returns true.
                        val result = token ?: W0.h_2.v
                        if (W0.h_2.u.i(internalFuture, null, result)) {
                            W0.h_2.b(internalFuture)
                            waiterState.a = null
                            waiterState.b = null
                            waiterState.c = null
                        }
                    }
                }
                Unit
            }

            17 -> {
                val owner = second as R.g_2
                val lock = owner.q
                val awaiterRef = first as Ref.ObjectRef<*>
                // The awaiter is removed while holding owner.q. An awaiter reference that was
                // never set throws UninitializedPropertyAccessException instead of silently
                // removing nothing.
                synchronized(lock) {
                    val awaiters = owner.s
                    val awaiter = awaiterRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property awaiter has not been initialized")
                    awaiters.remove(awaiter as R.f)
                }
                Unit
            }

            18 -> {
                val observer = second as R.Q_2
                val lock = observer.q
                val continuation = first as a4.e_2
                // The continuation is removed while holding observer.q, so the list does not
                // change while another holder of that lock is using it.
                synchronized(lock) {
                    (observer.r as MutableList<Any?>).remove(continuation)
                }
                Unit
            }

            19 -> {
                val failure = receiver as Throwable?
                val broadcast = second as x0_2
                val lock = broadcast.b
                val cause = first as Throwable?
                synchronized(lock) {
                    // The receiver is passed together with cause to u3.b_2.g only when both are
                    // non-null and the receiver is not a CancellationException.
                    if (cause != null) {
                        var suppressed = failure
                        if (suppressed != null) {
                            if (suppressed is CancellationException) {
                                suppressed = null
                            }
                            if (suppressed != null) {
                                u3.b_2.g(cause, suppressed)
                            }
                        }
                    }
                    // d is set to cause even when cause is null, and r then receives j(null,
                    // ShutDown) while the lock is still held.
                    broadcast.d = cause
                    broadcast.r.j(null, r0_2.ShutDown)
                }
                Unit
            }

            20 -> {
                (second as R.v_2).y(receiver)
                val set = first as T.b_2?
                set?.add(receiver)
                Unit
            }

            21 -> {
                // In the combined d0.q_2 passed to X, the receiver comes first and the captured
                // first is chained after it through then.
                val decorator = (receiver as d0.q_2).then(first as d0.q_2)
                (second as androidx.compose.ui.node.a_2).X(decorator)
                Unit
            }

            22 -> {
                val popupLayout = second as V0.r_2
                // The provider is set before m() runs, so m works with the new provider.
                popupLayout.setPositionProvider(first as V0.u_2)
                popupLayout.m()
                V0.g_2()
            }

            23 -> {
                (second as b4.c_2).q.removeCallbacks(first as Runnable)
                Unit
            }

            24 -> {
                val layoutState = receiver as v0.Q_2
                val layerBlock = (first as j0.l).C
                // Places the S_2 at 0, 0 with the layer block taken from first. Branch 25 is the
                // same except that the block comes from j0.H_2.S.
                v0.Q_2.j(layoutState, second as v0.S_2, 0, 0, layerBlock, 4)
                Unit
            }

            25 -> {
                val layoutState = receiver as v0.Q_2
                val layerBlock = (first as j0.H_2).S
                v0.Q_2.j(layoutState, second as v0.S_2, 0, 0, layerBlock, 4)
                Unit
            }

            26 -> {
                val event = receiver as MotionEvent
                val actionMasked = event.actionMasked
                val filter = first as s0.w_2
                // Only for actionMasked 0 is the callback's Boolean result kept: true sets q to 2
                // and false sets it to 3. For other actions the result is ignored. Both paths
                // throw if b was never set.
                if (actionMasked == 0) {
                    val onTouchEvent = filter.b
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    (second as C.N_2).q = if (onTouchEvent.invoke(event) as Boolean) 2 else 3
                } else {
                    val onTouchEvent = filter.b
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    onTouchEvent.invoke(event)
                }
                Unit
            }

            27 -> {
                val zIndex = (first as u.t_2).c.h()
                // Places the S_2 at 0, 0 using the value read from first's c.h() as its z-index.
                v0.Q_2.c(second as v0.S_2, 0, 0, zIndex)
                Unit
            }

            28 -> {
                val offsetFrame = receiver as v.b0_2
                val states = second as u.j_2
                // Sizes are looked up by the frame's a() and c() keys, and a missing entry counts
                // as 0L.
                val fromSize = states.d[offsetFrame.a()] as Y0_2?
                var toValue = 0L
                val fromValue = if (fromSize != null) (fromSize.value as R0.k).a else 0L
                val toSize = states.d[offsetFrame.c()] as Y0_2?
                if (toSize != null) {
                    toValue = (toSize.value as R0.k).a
                }
                val transform = (first as u.i_2).c.value as app.animation.K?
                if (transform != null) {
                    // A non-null spec from the transform is returned straight from invoke. Without
                    // a transform, or when it yields null, the branch falls back to v.d_2.m(0f, 7,
                    // null).
                    val spec = transform.b.invoke(R0.k(fromValue), R0.k(toValue)) as v.A_2?
                    if (spec != null) {
                        return spec
                    }
                }
                v.d_2.m(0f, 7, null)
            }

            else -> {
                // The view's context must be an Activity, otherwise the cast throws
                // ClassCastException. Flag 128 is added while the N_2 state's o value is true and
                // cleared otherwise.
                val context: Context = (first as View).context
                val window: Window = (context as Activity).window
                if ((second as ui.N_2).o.value as Boolean) {
                    window.addFlags(128)
                } else {
                    window.clearFlags(128)
                }
                C.l(9, window)
            }
        }
    }
}
