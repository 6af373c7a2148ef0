package geometry

/** The smallest upright rectangle around a polygon's corners, which ReportNewCarDamageFragment grows corner by corner. */
class BoundingBox {
    var xMin = 0.0
    var xMax = 0.0
    var yMin = 0.0
    var yMax = 0.0
}
