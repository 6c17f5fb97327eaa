/*
 * Passes the player bar's text, state and callbacks to StationInfoContent and derives two flags
 * from the environment. The scheme counts as dark when its surface luminance is under 0.5. The
 * large layout applies from 600 dp of screen width, so a 411 dp phone gets the compact one.
 */
package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalConfiguration
import ui.StationInfoContent

/** The player bar: previous, play/pause and next around the current station's title. */
@Composable
fun PlayerBar(
    title: String,
    subtitle: String,
    isPlaying: Boolean,
    isLoading: Boolean,
    playPause: () -> Unit,
    next: () -> Unit,
    previous: () -> Unit
) {
    val colors = MaterialTheme.colorScheme
    StationInfoContent(
        isDark = colors.surface.luminance() < 0.5f,
        large = LocalConfiguration.current.screenWidthDp >= 600,
        title = title,
        contentColor = colors.onSurface,
        subtitle = subtitle,
        onPrevious = previous,
        onNext = next,
        isLoading = isLoading,
        onPlayPause = playPause,
        isPlaying = isPlaying
    )
}
