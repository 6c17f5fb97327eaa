/*
 * One-argument callback that writes into a shared MutableState, with kind choosing the action: 0
 * sets a flag from an activity result, 1 flips a flag and ignores its argument, and any other kind
 * stores a configuration.
 */
package ui

import android.content.res.Configuration

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

internal class StateUpdateLambda(
    private val state: MutableState<*>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // kind decides the type value is cast to, so a mismatched value throws ClassCastException.
        when (kind) {
            0 -> {
                val result = value as ActivityResult
                // Only result code 1 sets the flag; any other code leaves it as it was.
                if (result.resultCode == 1) {
                    (state as MutableState<Boolean>).value = true
                } // if result.resultCode
            }

            1 -> (state as MutableState<Boolean>).let { onOffState -> onOffState.value = !onOffState.value }

            else -> {
                val newConfig = value as Configuration
                (state as MutableState<Configuration>).value = Configuration(newConfig)
            }
        }
    }
}
