/*
 * Draws car markers for a Google map cluster layer by reusing one inflated marker layout: each
 * render call resets the shared binding's views, then IconGenerator snapshots them into a bitmap.
 * A single car gets a green or grey pin with at most one badge, and a group of two or more gets a
 * green pin with its count. Because every call changes the same views before makeIcon, calls must
 * not overlap, and each path must set every view it shows, or the previous marker's state ends up
 * in the next icon.
 */
package com.cyrelio.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.cyrelio.R
import com.cyrelio.ui.booking.mapList.MapListFragment.CarClusterItem
import app.binding.ImageTextBinding

class ClusterManagerRenderer(val context: Context, map: GoogleMap, clusterManager: ClusterManager<CarClusterItem>) : DefaultClusterRenderer<CarClusterItem>(context, map, clusterManager) {

    /* Class level variables */
    private val iconGenerator: IconGenerator by lazy { IconGenerator(context) }

    /**
     * Built once per renderer; a missing child ID throws NullPointerException naming the resource,
     * so layout_marker must keep these three IDs.
     */
    val binding = let {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_marker, null, false)
        val titleText = ViewBindings.findChildViewById<TextView>(root, R.id.cluster_marker_text)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cluster_marker_text)}")
        val leftIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.marker) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.marker)}")
        val rightIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.marker_annotation)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.marker_annotation)}")
        // The layout's root must be a FrameLayout, or this cast throws.
        val view = root as FrameLayout
        ImageTextBinding(view, titleText, leftIcon, rightIcon)
    }

    init {
        setAnimation(false)
        // With no background the bitmap holds only the layout, and the content view must be set
        // before any makeIcon call.
        iconGenerator.setBackground(null)
        iconGenerator.setContentView(binding.root)
    }

    override fun onBeforeClusterItemRendered(item: CarClusterItem, options: MarkerOptions) {
        val car = item.car
        val location = car.location

        val markerIconResId =
            if (car.isAvailable) R.drawable.ic_marker_green else R.drawable.ic_marker_grey

        binding.leftIcon.setImageResource(markerIconResId)
        // Hides the count text that the cluster paths leave visible.
        binding.titleText.visibility = View.GONE

        // Only the first matching badge shows, in the order discount, favorite, new, railway; a
        // favorite car at a discount location shows the discount badge.
        if (location.isDiscount) {
            binding.rightIcon.visibility = View.VISIBLE
            binding.rightIcon.setImageResource(R.drawable.ic_marker_annotation_discounted)
        } else if (car.isFavorite) {
            binding.rightIcon.visibility = View.VISIBLE
            binding.rightIcon.setImageResource(R.drawable.ic_marker_annotation_favorite)
        } else if (car.isNew) {
            binding.rightIcon.visibility = View.VISIBLE
            binding.rightIcon.setImageResource(R.drawable.ic_marker_annotation_new)
        } else if (location.isNearRailwayStation) {
            binding.rightIcon.visibility = View.VISIBLE
            binding.rightIcon.setImageResource(R.drawable.ic_marker_annotation_railway)
        } else {
            // Without this the previous car's badge would stay on the icon.
            binding.rightIcon.visibility = View.GONE
        }

        options.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
    }

    /**
     * Get the BitmapDescriptor for the given cluster that contains more items.
     *
     * @param cluster cluster to draw.
     * @return the BitmapDescriptor for the cluster marker.
     */
    override fun getDescriptorForCluster(cluster: Cluster<CarClusterItem>): BitmapDescriptor {
        // Resets the single-car state, since a grey pin or a badge left from the last car would
        // otherwise appear.
        binding.leftIcon.setImageResource(R.drawable.ic_marker_green)
        binding.rightIcon.visibility = View.GONE

        binding.titleText.visibility = View.VISIBLE
        binding.titleText.text = cluster.size.toString()
        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }

    /**
     * Get the marker options for the given cluster that contains more than one point.
     *
     * @param cluster the cluster representing the marker to create marker options for.
     * @param markerOptions the current marker options.
     */
    override fun onBeforeClusterRendered(cluster: Cluster<CarClusterItem>, markerOptions: MarkerOptions) {
        binding.leftIcon.setImageResource(R.drawable.ic_marker_green)
        binding.rightIcon.visibility = View.GONE
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.text = cluster.size.toString()
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
    }

    /**
     * A lone car is drawn as a single marker, while two cars show one cluster labelled 2.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<CarClusterItem>): Boolean {
        return cluster.size > 1
    }

}
