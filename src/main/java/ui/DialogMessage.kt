/*
 * Each subtype only tags a title string. Because the class is sealed, a when over DialogMessage
 * can cover every subtype without an else branch.
 */
package ui

/** A message that the app shows in a dialog; MessageTextContent gives each subtype its text. */
sealed class DialogMessage(val title: String)

class HandlerSetMessage(title: String) : DialogMessage(title)

class StationFailMessage(title: String) : DialogMessage(title)

class DonationErrorMessage(title: String) : DialogMessage(title)

class UserConsentMessage(title: String) : DialogMessage(title)
