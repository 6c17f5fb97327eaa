/*
 * Forwards the header's texts, playback flags and the play/pause, next and previous callbacks to
 * PlayerBar unchanged.
 */
package ui

import androidx.compose.runtime.Composable

import components.PlayerBar

@Composable
internal fun StationInfoHeader(
    title: String,
    subtitle: String,
    isPlaying: Boolean,
    isLoading: Boolean,
    playPause: PlaybackToggle,
    next: QueueLambda,
    previous: QueueLambda
) {
    PlayerBar(title, subtitle, isPlaying, isLoading, playPause, next, previous)
} // StationInfoHeader
