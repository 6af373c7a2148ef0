/*
 * A TextView drawn as a dark-grey rounded bubble with a triangular arrow at its vertical centre
 * whose tip touches the right edge. The constructor derives every size from a 7dp arrow length and
 * pads the right side extra to leave room for the arrow. onMeasure recomputes the body rectangle
 * and arrow path from the measured size, and onDraw paints both before the white text.
 */
package ui.callout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.TypedValue
import android.widget.TextView
import kotlin.jvm.internal.m_2
import kotlin.math.cos

class CalloutView(context: Context) : TextView(context) {
    val cornerRadius: Float
    val leftPoint: PointF
    val tipPoint: PointF
    val rightPoint: PointF

    val bodyRect: RectF
    val paint: Paint
    val path: Path
    val arrowLength: Float

    init {
        setTextColor(Color.WHITE)
        bodyRect = RectF()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.DKGRAY
        paint.style = Paint.Style.FILL
        arrowLength = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 7f, context.resources.displayMetrics
        )
        cornerRadius = arrowLength / 2
        val vPadding: Int = arrowLength.toInt()
        val hPadding: Double = arrowLength * 1.5
        // At density 2, arrowLength is 14px, giving 21px left padding, 35px right padding and 14px
        // top and bottom.
        setPadding(hPadding.toInt(), vPadding, (hPadding + arrowLength).toInt(), vPadding)
        tipPoint = PointF()
        leftPoint = PointF()
        rightPoint = PointF()
        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        // Draw the background
        canvas.drawRoundRect(bodyRect, cornerRadius, cornerRadius, paint)
        canvas.drawPath(path, paint)

        // Draw the text
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = measuredHeight
        val width = measuredWidth
        setMeasuredDimension(width, height)
        // The body ends arrowLength short of the right edge, leaving that strip for the arrow,
        // whose tip sits at the full width.
        bodyRect.right = width - arrowLength
        bodyRect.bottom = height.toFloat()
        tipPoint.x = width.toFloat()
        tipPoint.y = bodyRect.centerY()
        // This is the hypotenuse of a 45° right triangle whose leg is arrowLength, e.g. 14px gives
        // about 19.8px.
        val arrowDiagonalLength = (arrowLength / cos(Math.toRadians(45.0))).toFloat()
        m_2.h(arrowDiagonalLength, 225f, tipPoint, leftPoint)
        m_2.h(arrowDiagonalLength, 135f, tipPoint, rightPoint)
        // Measurement can run more than once, so the path is cleared first to avoid stacking
        // triangles.
        path.reset()
        path.moveTo(leftPoint.x, leftPoint.y)
        path.lineTo(tipPoint.x, tipPoint.y)
        path.lineTo(rightPoint.x, rightPoint.y)
        path.close()
    }
}
