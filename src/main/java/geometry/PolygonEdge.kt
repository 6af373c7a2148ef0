package geometry

import app.geometry.Point2

/** An edge of a polygon from start to end, as the line y = slope * x + intercept unless it is vertical. */
class PolygonEdge(val start: Point2, val end: Point2) {
    val isVertical = start.x == end.x
    val slope = if (isVertical) Double.NaN else (end.y - start.y) / (end.x - start.x)
    val intercept = if (isVertical) Double.NaN else start.y - slope * start.x

    /** Whether a point of the edge's line lies on the edge itself, between its ends. */
    fun isInside(point: Point2) =
        point.x >= minOf(start.x, end.x) && point.x <= maxOf(start.x, end.x) &&
            point.y >= minOf(start.y, end.y) && point.y <= maxOf(start.y, end.y)
}
