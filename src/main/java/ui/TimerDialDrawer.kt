/*
 * Draws the sleep timer dial into a DrawScope: a faint full ring, twelve ticks labeled 0 to 110,
 * and an arc starting at the top. While the timer runs, the arc shows remaining seconds on a
 * two-hour scale in a fixed color. Otherwise it shows the progress value as degrees in the passed
 * color.
 */
package ui

import android.graphics.Paint
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.sin
import android.graphics.Color as AndroidColor

internal class TimerDialDrawer(
    private val viewModel: RadioPlayerViewModel,
    private val color: Color,
    private val largeText: Boolean,
    private val progress: MutableFloatState
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope): Unit = with(drawScope) {
        val size = drawScope.size
        val center = Offset(size.width / 2, size.height / 2)
        // Tick radius is 40dp inside half the width, leaving room for labels placed 25dp further
        // out.
        val radius = size.width / 2 - 40.dp.toPx()
        drawScope.drawArc(
            color = Color.White.copy(alpha = 0.3f),
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset.Zero,
            size = size,
            style = Stroke(width = 10.dp.toPx(), cap = StrokeCap.Round)
        )
        for (i in 0 until 12) {
            // Subtracting 90 starts at the top: i = 0 gives -90 degrees, and i = 3 gives 0, the
            // right side, since y grows downward.
            val angle = Math.toRadians((i * 30f - 90f).toDouble())
            val x1 = center.x + (radius - 8.dp.toPx()) * cos(angle).toFloat()
            val y1 = center.y + (radius - 8.dp.toPx()) * sin(angle).toFloat()
            val x2 = center.x + radius * cos(angle).toFloat()
            val y2 = center.y + radius * sin(angle).toFloat()
            drawScope.drawLine(
                color = Color.Gray.copy(alpha = 0.5f),
                start = Offset(x1, y1),
                end = Offset(x2, y2),
                strokeWidth = 2.dp.toPx()
            )
            val labelRadius = radius + 25.dp.toPx()
            val labelX = center.x + labelRadius * cos(angle).toFloat()
            // drawText places the baseline at y, so the 7dp shift lowers the text toward centering
            // on its point.
            val labelY = center.y + labelRadius * sin(angle).toFloat() + 7.dp.toPx()
            // Labels step by 10 per 30 degrees, so a full turn is 120, matching the 7200-second
            // scale below.
            drawScope.drawContext.canvas.nativeCanvas.drawText(
                (i * 10).toString(),
                labelX,
                labelY,
                Paint().apply {
                    this.color = AndroidColor.GRAY
                    textSize = if (largeText) 14.sp.toPx() else 12.sp.toPx()
                    textAlign = Paint.Align.CENTER
                    isFakeBoldText = false
                    isAntiAlias = true
                }
            )
        }
        val sweepAngle = if (viewModel.isSleepTimerActive) {
            // 3600 seconds left gives 3600 / 7200 * 360 = 180 degrees, half the dial.
            viewModel.sleepTimer.longValue / 7200f * 360f
        } else {
            progress.floatValue
        }
        // Starts at -90 degrees, the top, same as tick 0, and grows clockwise.
        drawScope.drawArc(
            color = if (viewModel.isSleepTimerActive) Color(0xFF4CAF50) else color,
            startAngle = -90f,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = Offset.Zero,
            size = size,
            style = Stroke(width = 10.dp.toPx(), cap = StrokeCap.Round)
        )
    }
}
