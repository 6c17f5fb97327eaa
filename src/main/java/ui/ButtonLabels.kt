/*
 * Supplies ready-made content lambdas for button slots, each typed as a RowScope extension so it
 * fits a button's content parameter; the labels come from string resources at composition time.
 */
package ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.allworld.radio.R

/**
 * Bouton annonce amical
 */
internal val announceButton: @Composable RowScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("\uD83D\uDCE2", fontSize = 20.sp)
        // The fixed 12.dp gap keeps the symbol apart from the text, and the inner Row centres both
        // vertically because they use different font sizes.
        Spacer(modifier = Modifier.width(12.dp))
        Text(stringResource(R.string.support_project), fontWeight = FontWeight.SemiBold)
    }
}

internal val confirmButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.confirm))
}

internal val dismissButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.dismiss))
}
