/*
 * Builds the player once, when the service is created, so the buffer and headset settings apply
 * only to a newly created service. Controllers reach the player through onGetSession. Playback
 * errors are written back into the current item, where controllers can see them.
 */
package com.allworld.radio

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

/**
 * The app's playback service: an ExoPlayer in a MediaSession, driven by RadioViewModel's
 * MediaController. It reads the radio_settings that the settings screen writes.
 */
class PlaybackService : MediaSessionService() {
    private var session: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        val prefs = getSharedPreferences("radio_settings", MODE_PRIVATE)
        // buffer_size (ms) is the load control's buffer.
        val buffer = prefs.getFloat("buffer_size", 15000f).toInt()
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(buffer, buffer, 1000, 1000)
            .build()
        val player = ExoPlayer.Builder(this)
            .setLoadControl(loadControl)
            .setHandleAudioBecomingNoisy(prefs.getBoolean("stop_headset", true))
            .build()
        player.addListener(object : Player.Listener {
            // The error's message goes to the current item's artist, which PlayerListener reads
            // as the error.
            override fun onPlayerError(error: PlaybackException) {
                val item = player.currentMediaItem ?: return
                val metadata = item.mediaMetadata.buildUpon().setArtist(error.message).build()
                // Replacing the item at the current index keeps its place in the playlist.
                player.replaceMediaItem(
                    player.currentMediaItemIndex,
                    item.buildUpon().setMediaMetadata(metadata).build()
                )
            }
        })
        session = MediaSession.Builder(this, player).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = session

    override fun onDestroy() {
        // The player is released before its session. The field is then cleared, so onGetSession
        // returns null afterwards.
        session?.run {
            player.release()
            release()
        }
        session = null
        super.onDestroy()
    }
}
