package ui

import android.content.res.Configuration

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

internal class StateUpdateLambda(
    private val state: MutableState<*>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // kind decides the type p1 is cast to, so a mismatched p1 throws ClassCastException.
        when (kind) {
            0 -> {
                val result = p1 as ActivityResult
                // Only result code 1 sets the flag. Other codes leave it unchanged.
                if (result.resultCode == 1) {
                    (state as MutableState<Boolean>).value = true
                } // if result.resultCode
            }

            1 -> (state as MutableState<Boolean>).let { onOffState -> onOffState.value = !onOffState.value }

            else -> {
                // Stores a copy, so later changes to the incoming Configuration leave the state
                // alone.
                val newConfig = p1 as Configuration
                (state as MutableState<Configuration>).value = Configuration(newConfig)
            }
        }
    }
}
