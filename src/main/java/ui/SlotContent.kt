package ui

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun SlotContent(onClick: () -> Unit, kind: Int) {
    // kind 0 draws a filled OK button and any other kind a Cancel text button. Both run onClick.
    when (kind) {
        0 -> Button(onClick = onClick) {
            Text(stringResource(android.R.string.ok))
        }
        else -> TextButton(onClick = onClick) {
            Text(stringResource(android.R.string.cancel))
        }
    }
}
