package ui

internal class PlaybackToggle(private val player: RadioViewModel, private val kind:  Int) :
    Function0<Unit> {
    override fun invoke() {
        // kind 0 toggles play/pause and does nothing without a controller. Other kinds call
        // getStations.
        when (kind) {
            0 -> player.controller?.let { controller ->
                if (player.isPlaying()) {
                    controller.pause()
                } else {
                    controller.play()
                }
            } // controller

            else -> player.getStations()
        }
    }
}
