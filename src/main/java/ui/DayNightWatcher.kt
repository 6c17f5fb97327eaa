package ui

import androidx.compose.runtime.ProduceStateScope
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.delay

// Периодически обновляет время, чтобы переключать режим день/ночь в авто-режиме.
fun DayNightWatcher(
    settings: RadioSettingsViewModel
): suspend ProduceStateScope<Long>.() -> Unit = {
    if (settings.theme.value == AppTheme.AUTO) {
        // The theme is checked once; the loop then runs until the producer's scope is cancelled.
        while (true) {
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val start = settings.nightStart.value.toInt()
            val end = settings.nightEnd.value.toInt()

            // Сколько минут осталось до смены режима.
            val minsLeft: Int = if (start > end) {
                // Night wraps midnight when start > end. For 22 to 6 at 23:30, (24 - 23 + 6) * 60
                // - 30 = 390 minutes left.
                if (hour < end) {
                    (end - hour) * 60 - minute
                } else if (hour >= start) {
                    (24 - hour + end) * 60 - minute
                } else {
                    (start - hour) * 60 - minute
                }
            } else {
                if (hour >= start) {
                    (end - hour) * 60 - minute
                } else {
                    (start - hour) * 60 - minute
                }
            }

            // Шаг автообновления: 15 минут / минута / секунда.
            val delayMs: Long = when {
                // Polling tightens near the switch so the change lands within about a second.
                minsLeft > 15 -> 15 * 60_000L
                minsLeft > 2  -> 60_000L
                else          -> 1_000L
            }
            delay(delayMs)
            value = System.currentTimeMillis()
        }
    }
}
