package ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ThemedButtonContent(
    viewModel: RadioPlayerViewModel,
    text: String,
    content: String,
    filled: Boolean
) {
    // The timer state picks the string; filled picks the typography style.
    Text(
        text = if (viewModel.isSleepTimerActive) text else content,
        style = if (filled) MaterialTheme.typography.headlineSmall else MaterialTheme.typography.titleMedium
    )
}
