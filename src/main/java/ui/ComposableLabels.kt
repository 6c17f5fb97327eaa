/*
 * Provides parameterless composable lambdas for slot parameters such as placeholders and icons;
 * each one shows either a resource string or a fixed symbol, except the empty state, which hands
 * off to EmptyFavoritesMessage.
 */
package ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.allworld.radio.R

internal val emptyStateLabel: @Composable () -> Unit = {
    EmptyFavoritesMessage()
}

internal val loadingLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.loading_message))
}

/**
 * An 8.dp start padding moves the symbol away from the leading edge of its slot.
 */
internal val searchIcon: @Composable () -> Unit = {
    Text("\uD83D\uDD0D", modifier = Modifier.padding(start = 8.dp))
}

internal val closeIcon: @Composable () -> Unit = {
    Text("\u274C")
}

internal val sleepTimerLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.sleep_timer))
}

internal val cancelLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.cancel))
}
