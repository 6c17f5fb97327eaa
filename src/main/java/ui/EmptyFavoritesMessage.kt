/*
 * Centres one line of text in all the available space, with 16 dp padding.
 */
package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.allworld.radio.R

/** Shown on the Fav tab when no station is a favourite. */
@Composable
fun EmptyFavoritesMessage() {
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        // The text is a string resource, so it follows the locale that MainActivity applies to its
        // context. TextAlign.Center keeps wrapped lines centred too.
        Text(stringResource(R.string.no_favorites), textAlign = TextAlign.Center)
    }
}
