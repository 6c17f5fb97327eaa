/*
 * Click callback for the radio view model: kind 0 pauses or resumes the controller depending on
 * current playback, and any other kind calls getStations.
 */
package ui

internal class PlaybackToggle(private val viewModel: RadioViewModel, private val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // With no controller set, kind 0 does nothing.
            0 -> viewModel.controller?.let { controller ->
                if (viewModel.isPlaying()) {
                    controller.pause()
                } else {
                    controller.play()
                }
            } // controller

            else -> viewModel.getStations()
        }
    }
}
