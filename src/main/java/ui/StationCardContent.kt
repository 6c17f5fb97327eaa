/*
 * Lays out one station row: a clipped image with an optional status overlay, a column with the
 * name and a genre/country subtitle, and a favourite button at the end. The caller passes in every
 * visual state and the text colour, so this composable keeps no state and redraws from its
 * parameters alone.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.allworld.radio.model.Station

/**
 * Contenu de chaque carte station : image, nom, genre/pays et bouton d'action
 */
@Composable
fun StationCardContent(
    station: Station,
    imageSize: Dp,
    isCurrent: Boolean,
    isLoading: Boolean,
    isPlaying: Boolean,
    textColor: Color,
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clipping the box to 8.dp rounded corners also trims the image and the dim overlay,
        // because both fill the box.
        Box(
            modifier = Modifier
                .size(imageSize)
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Crop scaling fills the whole box and cuts off the edges of images with a different
            // aspect ratio, rather than leaving empty bands.
            AsyncImage(
                model = station.imageUrl,
                contentDescription = station.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Overlay semi-transparent pendant la lecture
            if (isCurrent) {
                // The dim layer exists only on the current card, so the loading and playing
                // indicators are never shown for another card.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.4f), RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Loading wins over playing; with neither set, only the dim layer shows.
                    if (isLoading) {
                        // The spinner is half the image size, so a 64.dp image gets a 32.dp
                        // spinner.
                        CircularProgressIndicator(
                            modifier = Modifier.size(imageSize / 2),
                            color = Color.White,
                            strokeWidth = 2.dp
                        )
                    } else if (isPlaying) {
                        // The waveform gets a third of the image size, about 21.3.dp for a 64.dp
                        // image.
                        WaveformVisualizer(imageSize / 3)
                    }
                }
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        // A weight of 1f gives the text column all the width left after the image, the spacer and
        // the button. Long names are then ellipsized instead of pushing the button out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = station.name,
                color = textColor,
                fontSize = 16.sp,
                fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Libelles traduits si disponibles, sinon valeurs brutes
            val genreRes = MediaLabels.genres[station.genre]
            // A key missing from either map yields null, which falls back to the raw station value
            // below.
            val countryRes = MediaLabels.countries[station.country]
            val genreText = genreRes?.let { stringResource(it) } ?: station.genre
            val countryText = countryRes?.let { stringResource(it) } ?: station.country
            val subtitle = buildString {
                append(genreText)
                // The separator appears only when both parts are non-empty. For example, genre
                // "Jazz" with an empty country gives just "Jazz", with no dangling bullet.
                if (genreText.isNotEmpty() && countryText.isNotEmpty()) {
                    append(" \u2022 ")
                }
                append(countryText)
            }

            Text(
                text = subtitle,
                color = textColor.copy(alpha = 0.6f),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // The button only reports taps through onFavoriteClick. The heart inside follows
        // isFavorite, so it changes only when the caller updates that value.
        IconButton(onClick = onFavoriteClick) {
            HeartLabelContent(isFavorite, 0)
        }
    }
}
