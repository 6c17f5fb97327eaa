/*
 * Shows one emoji label chosen by kind, with active switching the heart glyph or enlarging the
 * skip glyphs.
 */
package ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun HeartLabelContent(active: Boolean, kind: Int) {
    when (kind) {
        0 -> Text(text = if (active) "❤️" else "🤍", fontSize = 20.sp)
        1 -> Text(text = "⏮️", fontSize = (if (active) 32 else 22).sp)
        else -> Text(text = "⏭️", fontSize = (if (active) 32 else 22).sp)
    }
}
