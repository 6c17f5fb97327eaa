package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.allworld.radio.model.Station

/**
 * Carte station cliquable
 */
@Composable
fun StationCard(
    station: Station,
    isCurrent: Boolean,
    isLoading: Boolean,
    isPlaying: Boolean,
    imageSize: Dp,
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit,
    onClick: () -> Unit
) {
    // The current card gets the tinted colour at 30% alpha; every other card uses the fixed dark
    // background.
    val backgroundColor = if (isCurrent) Color(0xFF1DB954).copy(alpha = 0.3f) else Color(0xFF282828)

    val textColor = Color.White

    // Disabled colours mirror the enabled ones, so the card looks the same either way; elevation
    // rises from 2.dp to 8.dp on the current card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(8.dp),
        colors = CardColors(
            containerColor = backgroundColor,
            contentColor = textColor,
            disabledContainerColor = backgroundColor,
            disabledContentColor = textColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (isCurrent) 8.dp else 2.dp
        )
    ) {
        // The same textColor goes to the content, because it colours its own Text calls.
        StationCardContent(
            station = station,
            imageSize = imageSize,
            isCurrent = isCurrent,
            isLoading = isLoading,
            isPlaying = isPlaying,
            textColor = textColor,
            isFavorite = isFavorite,
            onFavoriteClick = onFavoriteClick
        )
    }
}
