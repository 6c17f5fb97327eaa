/*
 * Draws an animated equaliser icon in a square of the given size. One infinite transition drives
 * four bars, and each bar runs its own float animation between 30% and full height.
 */
package ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Four white bars that rise and fall while a station plays. */
@Composable
fun WaveformVisualizer(size: Dp) {
    val transition = rememberInfiniteTransition(label = "waveform")
    Row(
        modifier = Modifier.size(size),
        horizontalArrangement = Arrangement.spacedBy(size / 10),
        verticalAlignment = Alignment.Bottom
    ) {
        // Each bar's tween lasts 300 + i * 100 ms (300, 400, 500 and 600 ms) and reverses, so the
        // bars drift out of phase instead of moving together.
        repeat(4) { i ->
            val height by transition.animateFloat(
                initialValue = 0.3f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(300 + i * 100), RepeatMode.Reverse),
                label = "bar"
            )
            // Equal weights split the row's width among the four bars after the gaps of size / 10.
            // The animated fraction sets each bar's height, and bottom alignment makes the bars
            // grow upward.
            Box(modifier = Modifier.weight(1f).fillMaxHeight(height).background(Color.White))
        }
    }
}
