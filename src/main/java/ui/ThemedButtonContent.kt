package ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ThemedButtonContent(
    viewModel: RadioPlayerViewModel,
    activeText: String,
    idleText: String,
    large: Boolean
) {
    // The timer state picks the string; large picks the typography style.
    Text(
        text = if (viewModel.isSleepTimerActive) activeText else idleText,
        style = if (large) MaterialTheme.typography.headlineSmall else MaterialTheme.typography.titleMedium
    )
}
