package ui

/** The theme setting: AUTO is dark during the night hours. */
enum class AppTheme { LIGHT, DARK, AUTO }
