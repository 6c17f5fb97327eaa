/*
 * Callback that sets the shared boolean state to false on every call.
 */
package ui

import androidx.compose.runtime.MutableState

internal class ResetFlagLambda(private val state: MutableState<Boolean>, private val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
