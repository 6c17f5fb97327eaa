/*
 * Draws the now-playing bar: a faint divider above a row with the station title and optional
 * subtitle on the left and previous, play/pause and next controls on the right. The component
 * keeps no state; every visual choice comes from its parameters, and every tap goes to the
 * caller's lambdas. The large flag switches paddings, spacing, text styles and icon sizes to a
 * bigger set, for example 12dp vertical padding instead of 8dp. While isLoading is true the
 * play/pause button is replaced by a spinner, so onPlayPause cannot be triggered until loading
 * ends.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * isDark only changes the divider color; contentColor tints the texts and the spinner, while the
 * icons keep their default tint.
 */
@Composable
fun StationInfoContent(
    isDark: Boolean,
    large: Boolean,
    title: String,
    contentColor: Color,
    subtitle: String,

    onPrevious: () -> Unit,
    onNext: () -> Unit,

    isLoading: Boolean,

    onPlayPause: () -> Unit,

    isPlaying: Boolean
) {

    Column {

        // Faint divider at 5% alpha, white when dark and black otherwise.
        HorizontalDivider(
            thickness = 0.5.dp,
            color = if (isDark)
                Color.White.copy(alpha = 0.05f)
            else
                Color.Black.copy(alpha = 0.05f)
        )

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = if (large) 12.dp else 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the text column all width left over after the fixed-size controls,
            // so long titles are cut off instead of pushing the buttons out of the row.
            Column(modifier = Modifier.weight(1f)) {

                // The title stays on one line and ends with an ellipsis when too long; large uses
                // headlineSmall, otherwise bodyLarge.
                Text(
                    text = title,
                    color = contentColor,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = if (large)
                        MaterialTheme.typography.headlineSmall
                    else
                        MaterialTheme.typography.bodyLarge
                )

                // Category keys (genre_..., country_...) are not shown as a subtitle
                if (
                    !subtitle.startsWith("genre_") &&
                    !subtitle.startsWith("country_")
                ) {
                    // An empty subtitle draws nothing, so the column then holds only the title.
                    if (subtitle.isNotEmpty()) {

                        // Drawn with the content color at alpha 0.7, so it reads weaker than the
                        // title, at 16sp when large and 12sp otherwise.
                        Text(
                            text = subtitle,
                            color = contentColor.copy(alpha = 0.7f),
                            fontSize = if (large) 16.sp else 12.sp,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }

            // The buttons run onPrevious, onPlayPause and onNext, in that order.
            Row(
                horizontalArrangement = Arrangement.spacedBy(if (large) 12.dp else 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Previous and next icons are 36dp when large and 24dp otherwise, inside the
                // IconButton's own touch area.
                IconButton(onClick = onPrevious) {
                    Icon(
                        imageVector = Icons.Filled.SkipPrevious,
                        contentDescription = null,
                        modifier = Modifier.size(if (large) 36.dp else 24.dp)
                    )
                }

                // The box keeps a fixed size, 70dp or 48dp, whether it holds the spinner or the
                // button, so the neighboring buttons do not move when loading starts or ends.
                Box(
                    modifier = Modifier.size(if (large) 70.dp else 48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(if (large) 36.dp else 26.dp),
                            color = contentColor,
                            strokeWidth = 3.dp
                        )
                    } else {
                        // fillMaxSize makes the whole box the touch target. While playing it
                        // shows Pause, otherwise PlayArrow.
                        IconButton(onClick = onPlayPause, modifier = Modifier.fillMaxSize()) {
                            Icon(
                                imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                                contentDescription = null,
                                modifier = Modifier.size(if (large) 48.dp else 32.dp)
                            )
                        }
                    }
                }

                IconButton(onClick = onNext) {
                    Icon(
                        imageVector = Icons.Filled.SkipNext,
                        contentDescription = null,
                        modifier = Modifier.size(if (large) 36.dp else 24.dp)
                    )
                }
            }
        }
    }
}
