/*
 * Shows each available car photo as a tappable overlay, lets the user pick one marked damage area
 * by tapping it, and continues to the next screen with that area. Each overlay's tap handler turns
 * the tap into coordinates relative to the overlay's size. It then tests those coordinates against
 * the damage areas of that photo, first with a bounding box and then by counting ray crossings. A
 * hit stores the area and the tap point in the view model, and updateUI enables the continue
 * button and draws a marker on the matching overlay. Overlays, URLs and marker updates are all
 * indexed in the order of the filtered image type list.
 */
package com.cyrelio.ui.driveMode.damage.reportNewDamage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.FragmentReportNewCarDamageBinding
import com.cyrelio.sharedmodels.booking.UvCoordinate
import com.cyrelio.sharedmodels.dashboard.CarImage
import com.cyrelio.ui.BaseFragment
import app.geometry.Point2 as Point2D
import extensions.navigateSafely
import geometry.BoundingBox
import geometry.PolygonEdge
import kotlinx.coroutines.launch
import ui.markers.MarkerOverlayLayout
import ui.markers.MarkerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.AppUtils

class ReportNewCarDamageFragment : BaseFragment(R.layout.fragment_report_new_car_damage) {

    private val viewModel: ReportNewCarDamageViewModel by viewModel()
    private val binding: FragmentReportNewCarDamageBinding by FragmentBindings.viewBinding(this, FragmentReportNewCarDamageBinding::bind)

    /**
     * Recomputed on every read, in the fixed order left, front, right, back, top, keeping only
     * types for which the selected booking's car has an image. updateUI relies on this list having
     * the same order and length as carDamageViews.
     */
    private val damagedImageTypes: List<CarImage.Type>
        get() = listOf(
            CarImage.Type.LEFT,
            CarImage.Type.FRONT,
            CarImage.Type.RIGHT,
            CarImage.Type.BACK,
            CarImage.Type.TOP,
        ).filter { viewModel.bookingRepository.getSelectedBooking().car.findImage(it) != null }

    /**
     * Holds one overlay per entry of damagedImageTypes, in the same order. It is assigned in
     * onViewCreated before updateUI first reads it.
     */
    private lateinit var carDamageViews: List<MarkerOverlayLayout>

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once here, so the overlays and the URLs below are built from the same list and
        // their indexes match.
        val damagedImages = damagedImageTypes

        // The filter in damagedImageTypes kept only types whose image is found, so the non-null
        // assertion holds for this read.
        val urls = damagedImages.map { viewModel.bookingRepository.getSelectedBooking().car.findImage(it)!!.url }

        carDamageViews = damagedImages.map { imageType ->
            MarkerOverlayLayout(requireContext()).apply {
                val detector = GestureDetectorCompat(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true from onDown keeps the detector receiving the gesture;
                    // otherwise onSingleTapUp would not be reported.
                    override fun onDown(e: MotionEvent): Boolean {
                        return true
                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        // Dividing by the overlay's size gives values from 0 to 1, the same space
                        // as boundaryUvCoordinates; a tap at (150, 60) on a 300 by 200 overlay
                        // gives (0.5, 0.3).
                        val point = UvCoordinate(e.x.toDouble() / width, e.y.toDouble() / height)

                        // Only areas on this overlay's image are candidates, and the first one
                        // that contains the point wins, so overlapping areas resolve to the
                        // earlier one in list order.
                        val area = viewModel.carDamageAreas
                            .filter { it.carImageType == imageType }
                            .firstOrNull { damageArea ->
                                // Build the area's polygon: corners, edges and bounding box
                                val corners = ArrayList<Point2D>()
                                val edges = ArrayList<PolygonEdge>()
                                lateinit var boundingBox: BoundingBox
                                var isFirstCorner = true
                                for (coordinate in damageArea.boundaryUvCoordinates) {
                                    val cornerX = coordinate.uValue
                                    val cornerY = coordinate.vValue
                                    val corner = Point2D(cornerX, cornerY)
                                    if (isFirstCorner) {
                                        // The first corner seeds all four bounds; later corners
                                        // only widen them.
                                        boundingBox = BoundingBox()
                                        boundingBox.xMax = cornerX
                                        boundingBox.xMin = cornerX
                                        boundingBox.yMax = cornerY
                                        boundingBox.yMin = cornerY
                                        isFirstCorner = false
                                    } else {
                                        if (cornerX > boundingBox.xMax) {
                                            boundingBox.xMax = cornerX
                                        } else if (cornerX < boundingBox.xMin) {
                                            boundingBox.xMin = cornerX
                                        }
                                        if (cornerY > boundingBox.yMax) {
                                            boundingBox.yMax = cornerY
                                        } else if (cornerY < boundingBox.yMin) {
                                            boundingBox.yMin = cornerY
                                        }
                                    }
                                    corners.add(corner)
                                    // Each corner after the first closes an edge from the previous
                                    // corner.
                                    if (corners.size > 1) {
                                        edges.add(PolygonEdge(corners[corners.size - 2], corner))
                                    }
                                }
                                // An area with fewer than three corners throws from inside the tap
                                // handler, so the exception leaves onSingleTapUp.
                                if (corners.size < 3) {
                                    throw RuntimeException("Polygon must have at least 3 points")
                                }
                                // Closes the ring from the last corner back to the first; corners
                                // A, B, C, D give edges AB, BC, CD, then DA.
                                edges.add(PolygonEdge(corners[corners.size - 1], corners[0]))
                                if (corners.size < 3) {
                                    throw RuntimeException("Polygon must have at least 3 points")
                                }

                                val x = point.uValue
                                val y = point.vValue
                                // Rejects taps outside the bounding box before any edge work; the
                                // negated comparisons accept points that lie exactly on the box
                                // border.
                                if (!(x < boundingBox.xMin) && !(x > boundingBox.xMax) &&
                                    !(y < boundingBox.yMin) && !(y > boundingBox.yMax)
                                ) {
                                    // Cast a ray from just left of the bounding box to the tapped point
                                    // and count how many edges it crosses: an odd count means inside
                                    val rayStartX = boundingBox.xMin - (boundingBox.xMax - boundingBox.xMin) / 1E07
                                    // The ray starts at yMin, a tiny fraction of the box width
                                    // left of xMin, so the start lies outside the polygon; a box
                                    // spanning x 0.2 to 0.6 puts it at 0.2 minus 0.4e-7.
                                    val rayStartY = boundingBox.yMin
                                    val deltaX = x - rayStartX
                                    var rayIntercept = Double.NaN
                                    val raySlope: Double
                                    val rayIsVertical: Boolean
                                    // Writes the ray's line as y = slope times x plus intercept; a
                                    // start at (0.1, 0.2) and a tap at (0.3, 0.6) give slope 2 and
                                    // intercept 0.0. A zero deltaX marks the line as vertical
                                    // instead.
                                    if (deltaX != 0.0) {
                                        raySlope = (y - rayStartY) / deltaX
                                        rayIsVertical = false
                                        rayIntercept = rayStartY - raySlope * rayStartX
                                    } else {
                                        raySlope = Double.NaN
                                        rayIsVertical = true
                                    }

                                    var intersections = 0
                                    for (edge in edges) {
                                        // Intersects the ray's line with the edge's line, choosing
                                        // a case by which of them is vertical. Two parallel
                                        // non-vertical lines, or two vertical lines, give no
                                        // point.
                                        val intersection: Point2D? = if (!rayIsVertical && !edge.isVertical) {
                                            val slopeDifference = raySlope - edge.slope
                                            if (slopeDifference == 0.0) {
                                                null
                                            } else {
                                                // Solves raySlope times x plus rayIntercept equal to
                                                // edge.slope times x plus edge.intercept for x.
                                                val intersectionX = (edge.intercept - rayIntercept) / slopeDifference
                                                Point2D(intersectionX, edge.slope * intersectionX + edge.intercept)
                                            }
                                        } else if (rayIsVertical && !edge.isVertical) {
                                            Point2D(rayStartX, edge.slope * rayStartX + edge.intercept)
                                        } else if (!rayIsVertical && edge.isVertical) {
                                            val edgeX = edge.start.x
                                            Point2D(edgeX, raySlope * edgeX + rayIntercept)
                                        } else {
                                            null
                                        }

                                        // A crossing counts only if the edge accepts the point and
                                        // the point also lies within the box spanned by the ray
                                        // start and the tap, so it lies on the ray segment rather
                                        // than on its extended line.
                                        if (intersection != null && edge.isInside(intersection)) {
                                            val maxX = if (rayStartX > x) rayStartX else x
                                            val minX = if (rayStartX < x) rayStartX else x
                                            val maxY = if (rayStartY > y) rayStartY else y
                                            val minY = if (rayStartY < y) rayStartY else y
                                            if (intersection.x >= minX && intersection.x <= maxX &&
                                                intersection.y >= minY && intersection.y <= maxY
                                            ) {
                                                intersections++
                                            }
                                        }
                                    }
                                    // An odd count means inside; a tap inside a convex area
                                    // crosses one edge, while a tap outside crosses none or two.
                                    intersections % 2 != 0
                                } else {
                                    false
                                }
                            }

                        // A tap that hits no area leaves any earlier selection in place.
                        if (area != null) {
                            viewModel.selectedDamageArea = area
                            viewModel.selectedDamageCoordinate = point
                        }

                        // The tap is consumed whether or not it hit an area.
                        return true
                    }
                })
                // Every touch goes to the detector, and its return value decides whether the event
                // counts as consumed.
                setOnTouchListener { _, event -> detector.onTouchEvent(event) }
            }
        }

        // Loads images in a coroutine tied to the view's lifecycle; urls[index] belongs to each
        // overlay because both lists were mapped from damagedImages.
        viewLifecycleOwner.lifecycleScope.launch {
            carDamageViews.forEachIndexed { index, carDamageView ->
                carDamageView.loadImage(urls[index])
            }
        }

        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("car_damage_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )
        binding.titleTextView.setText(getLocalizedString("car_damage_new_damage_header_title"))

        binding.continueButton.setText(getLocalizedString("button_continue"))

        // Adds the overlays to the container in the same order as damagedImageTypes.
        AppUtils.addViews(
            binding.carImagesContainer,
            carDamageViews,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding.continueButton.setOnClickListener {
            // updateUI enables the button only when selectedDamageArea is set, so the assertion
            // holds whenever the button can be clicked.
            navigateSafely(ToCarOperationalCheckAction(viewModel.selectedDamageArea!!))
        }

        // Observes the view model, calling updateUI on new values and handleError on failures.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        // Renders once right away, so the button starts disabled and no markers show until an area
        // is picked.
        updateUI()
    }

    private fun handleError(exception: Exception) {
        showErrorNotification(binding.notificationBar, exception)
    }

    private fun updateUI() {
        // The button stays disabled until a tap selects an area.
        binding.continueButton.isEnabled = viewModel.selectedDamageArea != null

        // The index pairs each type with its overlay. Only the overlay whose type matches the
        // selected area gets a marker, and every other overlay is cleared.
        // selectedDamageCoordinate is set together with the area, so the assertion holds whenever
        // a type matches.
        damagedImageTypes.toList().forEachIndexed { index, imageType ->
            carDamageViews[index].markerViews = if (imageType == viewModel.selectedDamageArea?.carImageType) {
                listOf(MarkerView(
                    viewModel.selectedDamageCoordinate!!,
                    R.drawable.ic_new_car_damage_marker,
                    requireContext()
                ))
            } else listOf()
        }
    }
}
