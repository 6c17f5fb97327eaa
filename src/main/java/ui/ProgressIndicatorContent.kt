/*
 * Forwards size unchanged to ProgressIndicator as a composable wrapper.
 */
package ui

import androidx.compose.runtime.Composable

@Composable
fun ProgressIndicatorContent(size: Float) {
    ProgressIndicator(size = size)
}
