/*
 * Runs one of two settings actions, chosen by kind. Kind 0 flips the stop-on-headset setting from
 * its current state value. Any other kind empties the search query.
 */
package ui

class ToggleOrClearAction(
    val viewModel: RadioSettingsViewModel,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val currentValue = viewModel.stopHeadsetState.value
                viewModel.setStopHeadset(!currentValue)
            }

            else -> {
                viewModel.query.value = ""
            }
        }
    }
}
