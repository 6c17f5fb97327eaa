/*
 * Forwards Media3 player callbacks into RadioViewModel state fields, so composables read playback
 * status from the view model rather than from the player.
 */
package ui

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player

class PlayerListener(
    private val viewModel: RadioViewModel
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        viewModel.isPlayingState.value = isPlaying
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val uri = mediaItem?.requestMetadata?.mediaUri?.toString()
        // An item without a request URI leaves the previous URL in place.
        if (uri != null) {
            viewModel.currentUrlState.value = uri
        }
    }

    override fun onMediaMetadataChanged(metadata: MediaMetadata) {
        viewModel.currentStationState.value = metadata.title?.toString()
        viewModel.errorState.value = metadata.artist?.toString()?.let {
            // Artist text starting with genre_ or country_ becomes null, so errorState holds only
            // other artist text.
            if (it.startsWith("genre_") || it.startsWith("country_")) null else it
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        viewModel.isLoadingState.value = playbackState == Player.STATE_BUFFERING
    }
}
