/*
 * Draws an indeterminate circular spinner whose side length is the given float, taken as dp.
 */
package ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ProgressIndicator(size: Float) {
    CircularProgressIndicator(modifier = Modifier.size(size.dp))
}
