/*
 * Draws the text of a dialog message: kind 0 shows the message's own title at 22sp, and any other
 * kind shows a fixed string resource picked by the message's subtype.
 */
package ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.allworld.radio.R

@Composable
fun MessageTextContent(message: DialogMessage, kind: Int) {
  when (kind) {
    0 -> Text(text = message.title, fontSize = 22.sp)

    else -> Text(stringResource(when (message) {
      is HandlerSetMessage -> R.string.msgHandlerSetMessage
      is StationFailMessage -> R.string.msgStationFailMessage
      is DonationErrorMessage -> R.string.msgDonationError
      is UserConsentMessage -> R.string.msgUserConsent
      }))
  }
}
