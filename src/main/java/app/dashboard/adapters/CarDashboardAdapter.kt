/*
 * Fills a RecyclerView dashboard from DashboardAdapterItem values, choosing one of three row kinds
 * from the runtime class of each item's content: a nearby car, a no-nearby-cars notice, or a
 * missing-location-permission notice. getItemViewType maps that content to a view-type constant,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills the texts
 * through the Translator and wires each row's circle tap to one of the three constructor
 * callbacks. ListAdapter uses DashboardItemDiffCallback to work out changes when a new list is
 * submitted. The mutable userLocation is read only at bind time, so a new value shows only in rows
 * bound after it is set.
 */
package app.dashboard.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_common.m8_2
import com.google.android.gms.maps.model.LatLng
import com.cyrelio.R
import com.cyrelio.Translator
import com.cyrelio.sharedmodels.dashboard.Car
import extensions.formatDistance
import extensions.loadImage

class CarDashboardAdapter(
    private val translationsProvider: Translator,
    private val onCarClick: (car: Car) -> Unit,
    private val onPermissionRequest: () -> Unit,
    private val onSupportRequest: () -> Unit,
) :
    ListAdapter<DashboardAdapterItem, RecyclerView.ViewHolder>(DashboardItemDiffCallback()) {
    /**
     * While this is null, car rows show no distance and the distance text is hidden. Setting it
     * does not rebind rows that are already on screen.
     */
    var userLocation: LatLng? = null

    /**
     * Content of any class other than the three item types throws IllegalArgumentException, so a
     * submitted list may hold only those three.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.content) {
            is CarDashboardItem -> VIEW_TYPE_CAR
            is NoNearbyCarsDashboardItem -> VIEW_TYPE_NO_CARS
            is NoLocationPermissionDashboardItem -> VIEW_TYPE_NO_LOCATION_PERMISSION
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Both notice rows inflate layout_dashboard_item but get separate holder classes, which keeps
     * the viewType-to-holder cast in onBindViewHolder consistent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_CAR -> CarItemViewHolder(
                inflater.inflate(
                    R.layout.layout_dashboard_car_item,
                    parent,
                    false
                )
            )
            VIEW_TYPE_NO_CARS -> NoCarsViewHolder(
                inflater.inflate(
                    R.layout.layout_dashboard_item,
                    parent,
                    false
                )
            )
            VIEW_TYPE_NO_LOCATION_PERMISSION -> PermissionViewHolder(
                inflater.inflate(
                    R.layout.layout_dashboard_item,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The casts below depend on the holder's itemViewType matching the content class at this
     * position. This holds because RecyclerView creates or reuses holders by the type that
     * getItemViewType returned for that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dashboardItem = getItem(position)

        when (holder.itemViewType) {
            VIEW_TYPE_CAR -> {
                val carItem = dashboardItem.content as CarDashboardItem
                val carHolder = holder as CarItemViewHolder

                // Favorite cars get the favorite marker, and all other cars get the plain location
                // icon.
                carHolder.distanceIcon.setImageResource(
                    if (carItem.car.isFavorite) R.drawable.ic_marker_annotation_favorite else R.drawable.ic_location
                )
                // The car's distance to userLocation is passed through m8_2.j and formatted with
                // the row's context. When userLocation is null the whole expression is null, so
                // the text is cleared.
                carHolder.distanceText.text = userLocation?.let {
                    m8_2.j(carItem.car.distanceTo(it)).formatDistance(holder.itemView.context)
                }
                carHolder.distanceText.visibility =
                    if (userLocation != null) View.VISIBLE else View.GONE
                carHolder.addressText.text = carItem.car.location.address
                // The string resource takes the model and the license as format arguments. The
                // result is then parsed as legacy-mode HTML, so markup in the resource is rendered
                // rather than shown as text.
                carHolder.modelText.text =
                    HtmlCompat.fromHtml(holder.itemView.context.getString(R.string.dashboard_nearby_car_model_license,
                        carItem.car.model,
                        carItem.car.license), HtmlCompat.FROM_HTML_MODE_LEGACY)
                carHolder.reserveNowText.text =
                    translationsProvider.translate("dashboard_reserve_now_button")
                carHolder.carImage.loadImage(carItem.car.getLogoUrl())

                // The listener is set again on every bind, so a recycled holder reports the car
                // now at its position and not one it showed before.
                carHolder.circle.setOnClickListener {
                    onCarClick(carItem.car)
                }
            }
            VIEW_TYPE_NO_CARS -> {
                val noCarsHolder = holder as NoCarsViewHolder
                noCarsHolder.titleText.text = translationsProvider.translate("dashboard_no_nearby_cars_title")
                noCarsHolder.descriptionText.text =
                    translationsProvider.translate("dashboard_no_nearby_cars_description")
                noCarsHolder.buttonText.text =
                    translationsProvider.translate("dashboard_no_nearby_cars_button")

                // A tap on the no-cars notice goes to the support callback, while the permission
                // notice further down goes to the permission callback.
                noCarsHolder.circle.setOnClickListener {
                    onSupportRequest()
                }
            }
            VIEW_TYPE_NO_LOCATION_PERMISSION -> {
                val permissionHolder = holder as PermissionViewHolder
                permissionHolder.titleText.text =
                    translationsProvider.translate("dashboard_location_permission_denied_title")
                permissionHolder.descriptionText.text =
                    translationsProvider.translate("dashboard_location_permission_denied_description")
                permissionHolder.buttonText.text =
                    translationsProvider.translate("dashboard_location_permission_denied_button")

                permissionHolder.circle.setOnClickListener {
                    onPermissionRequest()
                }
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Child views are looked up once, when the holder is created, so later binds only assign
     * values to them.
     */
    class CarItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val distanceIcon =
            view.findViewById<ImageView>(R.id.distance_icon_image_view)
        val distanceText = view.findViewById<TextView>(R.id.distance_text)
        val addressText = view.findViewById<TextView>(R.id.address_text)
        val modelText = view.findViewById<TextView>(R.id.model_text)
        val reserveNowText = view.findViewById<TextView>(R.id.reserve_now_text)
        val carImage = view.findViewById<ImageView>(R.id.carImageView)
        val circle = view.findViewById<ImageView>(R.id.circle)
    }

    class NoCarsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText = view.findViewById<TextView>(R.id.title_text)
        val descriptionText = view.findViewById<TextView>(R.id.description_text)
        val buttonText = view.findViewById<TextView>(R.id.button_text)
        val circle = view.findViewById<ImageView>(R.id.circle)
    }

    class PermissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText = view.findViewById<TextView>(R.id.title_text)
        val descriptionText = view.findViewById<TextView>(R.id.description_text)
        val buttonText = view.findViewById<TextView>(R.id.button_text)
        val circle = view.findViewById<ImageView>(R.id.circle)
    }

    /**
     * Rows count as the same item when their content is equal. Whole-item equality then decides
     * whether a row that was kept needs to be bound again.
     */
    class DashboardItemDiffCallback : DiffUtil.ItemCallback<DashboardAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: DashboardAdapterItem,
            newItem: DashboardAdapterItem,
        ): Boolean {
            return oldItem.content == newItem.content
        }

        override fun areContentsTheSame(
            oldItem: DashboardAdapterItem,
            newItem: DashboardAdapterItem,
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * getItemViewType, onCreateViewHolder and onBindViewHolder must all use these same three
     * values, or a row hits the IllegalArgumentException branches.
     */
    companion object {
        private const val VIEW_TYPE_CAR = 0
        private const val VIEW_TYPE_NO_CARS = 1
        private const val VIEW_TYPE_NO_LOCATION_PERMISSION = 2
    }
}
