package ui

import androidx.compose.runtime.Composable

import components.PlayerBar

@Composable
internal fun StationInfoHeader(
    title: String,
    subtitle: String,
    selected: Boolean,
    isLoading: Boolean,
    leadingContent: PlaybackToggle,
    trailingContent: QueueLambda,
    listContent: QueueLambda
) {
    // Arguments are passed by position, so their order must match PlayerBar's parameters.
    PlayerBar(title, subtitle, selected, isLoading, leadingContent, trailingContent, listContent)
} // StationInfoHeader
