/*
 * Builds a FragmentRoadTripsBinding from an inflated root view by looking up each required child
 * by its ID in a fixed order, giving up at the first one it cannot find. Each lookup is nested
 * inside the success of the one before, and `id` is moved forward just before every lookup, so on
 * failure it names the view that was missing. The toolbar entry is found like the others, then
 * wrapped in its own ToolbarBinding instead of being stored as a bare view.
 */
package com.cyrelio.ui.roadTrips

import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.cyrelio.R
import com.cyrelio.components.NotificationBar
import app.binding.FragmentRoadTripsBinding
import databinding.ToolbarBinding

/**
 * Implementing the function type `(View) -> FragmentRoadTripsBinding` lets this object be passed
 * as a plain function value, which is how RoadTripsFragment hands it to its binding delegate.
 */
object BindFragmentRoadTrips : (View) -> FragmentRoadTripsBinding {
    /**
     * The root must be a ConstraintLayout, or the cast at the return throws ClassCastException.
     * Only the first missing view in lookup order is reported: if both scrollView and toolbar are
     * absent, the nesting stops at scrollView and `id` still holds its ID when the throw is
     * reached.
     */
    override fun invoke(view: View): FragmentRoadTripsBinding {
        // ID of the view looked up last, reported when it is missing
        var id = R.id.changeButton
        // ViewBindings.findChildViewById searches the subtree under `view` and returns null when
        // no child has the ID, which is what drives the null checks.
        val changeButton: MaterialButton? = ViewBindings.findChildViewById(view, R.id.changeButton)
        if (changeButton != null) {
            id = R.id.dayRoadTripRow
            val dayRoadTripRow: RoadTripRow? = ViewBindings.findChildViewById(view, R.id.dayRoadTripRow)
            if (dayRoadTripRow != null) {
                id = R.id.description_text_view
                val descriptionTextView: MaterialTextView? = ViewBindings.findChildViewById(view, R.id.description_text_view)
                if (descriptionTextView != null) {
                    id = R.id.loadingIndicator
                    val loadingIndicator: CircularProgressIndicator? = ViewBindings.findChildViewById(view, R.id.loadingIndicator)
                    if (loadingIndicator != null) {
                        id = R.id.notificationBar
                        val notificationBar: NotificationBar? = ViewBindings.findChildViewById(view, R.id.notificationBar)
                        if (notificationBar != null) {
                            id = R.id.scrollView
                            val scrollView: ScrollView? = ViewBindings.findChildViewById(view, R.id.scrollView)
                            if (scrollView != null) {
                                id = R.id.subtitle_text_view
                                val subtitleTextView: MaterialTextView? = ViewBindings.findChildViewById(view, R.id.subtitle_text_view)
                                if (subtitleTextView != null) {
                                    id = R.id.title_text_view
                                    val titleTextView: MaterialTextView? = ViewBindings.findChildViewById(view, R.id.title_text_view)
                                    if (titleTextView != null) {
                                        id = R.id.toolbar
                                        // The toolbar is bound as a nested binding: the found view
                                        // goes through ToolbarBinding.bind. If the lookup returns
                                        // null, the `let` is skipped, toolbarBinding stays null,
                                        // and control falls through to the throw with `id` set to
                                        // the toolbar.
                                        val toolbarBinding: ToolbarBinding? = ViewBindings.findChildViewById<View>(view, R.id.toolbar)?.let { ToolbarBinding.bind(it) }
                                        if (toolbarBinding != null) {
                                            id = R.id.twoDayRoadTripRow
                                            val twoDayRoadTripRow: RoadTripRow? = ViewBindings.findChildViewById(view, R.id.twoDayRoadTripRow)
                                            if (twoDayRoadTripRow != null) {
                                                id = R.id.viewFirstUnderline
                                                val viewFirstUnderline: View? = ViewBindings.findChildViewById(view, R.id.viewFirstUnderline)
                                                if (viewFirstUnderline != null) {
                                                    id = R.id.viewSecondUnderline
                                                    val viewSecondUnderline: View? = ViewBindings.findChildViewById(view, R.id.viewSecondUnderline)
                                                    if (viewSecondUnderline != null) {
                                                        id = R.id.weekRoadTripRow
                                                        val weekRoadTripRow: RoadTripRow? = ViewBindings.findChildViewById(view, R.id.weekRoadTripRow)
                                                        if (weekRoadTripRow != null) {
                                                            // The constructor arguments are positional. This
                                                            // order, the root followed by the children
                                                            // alphabetically, decides which field each view is
                                                            // stored in, so reordering it would swap fields of
                                                            // the same type.
                                                            return FragmentRoadTripsBinding((view as ConstraintLayout),
                                                                changeButton, dayRoadTripRow, descriptionTextView,
                                                                loadingIndicator, notificationBar, scrollView, subtitleTextView,
                                                                titleTextView, toolbarBinding, twoDayRoadTripRow, viewFirstUnderline,
                                                                viewSecondUnderline, weekRoadTripRow,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returned null. getResourceName turns the numeric ID
        // into its full resource name, so the message shows a readable name rather than a number.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
