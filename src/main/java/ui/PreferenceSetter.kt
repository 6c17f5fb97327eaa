/*
 * Applies one settings change to a RadioSettingsViewModel, with kind choosing the setting. Kind 0
 * hands the Boolean to setStopHeadset. Kinds 1 to 5 write the value into the view model's state
 * and then save it in its prefs under a fixed key. Any kind from 6 upward sets the search query
 * without saving it.
 */
package ui

class PreferenceSetter(

    val viewModel: RadioSettingsViewModel,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(newValue: Any?) {
        when (kind) {

            0 -> {
                // A non-Boolean value throws ClassCastException before anything is changed.
                val booleanVal = newValue as Boolean
                viewModel.setStopHeadset(booleanVal)
            }

            1 -> {
                val value = newValue as Boolean
                viewModel.keepScreenOn.value = value
                // The state is updated before the edit, so the UI sees the change at once, while
                // apply saves to disk in the background.
                val editor = viewModel.prefs.edit()
                editor.putBoolean("keep_screen_on", value)
                editor.apply()
            }

            2 -> {
                // Taking any Number lets an Int or Double slider value through, for example 24
                // becomes 24.0f.
                val floatValue = (newValue as Number).toFloat()
                viewModel.iconSize.floatValue = floatValue
                val editor = viewModel.prefs.edit()
                editor.putFloat("icon_size", floatValue)
                editor.apply()
            }

            3 -> {
                val floatValue = (newValue as Number).toFloat()
                viewModel.nightStart.floatValue = floatValue
                val editor = viewModel.prefs.edit()
                editor.putFloat("night_start", floatValue)
                editor.apply()
            }

            4 -> {
                val floatValue = (newValue as Number).toFloat()
                viewModel.nightEnd.floatValue = floatValue
                val editor = viewModel.prefs.edit()
                editor.putFloat("night_end", floatValue)
                editor.apply()
            }

            5 -> {
                val floatValue = (newValue as Number).toFloat()
                viewModel.bufferSize.floatValue = floatValue
                val editor = viewModel.prefs.edit()
                editor.putFloat("buffer_size", floatValue)
                editor.apply()
            }

            else -> {
                val text = newValue as String
                viewModel.query.value = text
            }
        }
    }
}
