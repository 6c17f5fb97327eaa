/*
 * Draws the play state as a text symbol, choosing the symbol from isPlaying and the size from
 * isLarge, 42.sp versus 28.sp.
 */
package ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Icone de lecture/pause
 */
@Composable
internal fun PlayPauseIcon(isPlaying: Boolean, isLarge: Boolean) {
    Text(
        text = if (isPlaying) "\u23F8\uFE0F" else "\u25B6\uFE0F",
        fontSize = if (isLarge) 42.sp else 28.sp
    )
}
