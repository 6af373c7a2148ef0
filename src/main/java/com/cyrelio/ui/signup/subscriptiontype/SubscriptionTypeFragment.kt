/*
 * Shows the sign-up list of subscription types, lets the user pick one, and after submission
 * records the choice for analytics and moves on to personal details. The fragment is both data
 * source and delegate of the recycler view: row count, layouts, holders and binding all come from
 * the view model's subscriptionTypes list, and a tapped row is stored as the view model's
 * selectedSubscriptionType. Observed view-model state redraws the screen through updateUI, while
 * reloadEvents drive tracking and navigation through the parent coordinator fragment. Each row is
 * compared with the current selection so that only the chosen row is checked and expanded.
 */
package com.cyrelio.ui.signup.subscriptiontype

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.ToWebViewDirection
import com.cyrelio.ToPersonalDetailsAction
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.FragmentSubscriptionTypeBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import com.cyrelio.utils.DefaultIntBase
import com.cyrelio.utils.underline
import com.instabug.library.logging.d_2
import ui.fragment2.FragmentUtils
import extensions.getParentFragments
import extensions.navigateSafely
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.divider.b_2

class SubscriptionTypeFragment : BaseFragment(R.layout.fragment_subscription_type), EasyRecyclerView.b_2, EasyRecyclerView.c_2 {
    private val navArgs by navArgs<SubscriptionTypeFragmentArgs>()
    private val binding by FragmentBindings.viewBinding(this, FragmentSubscriptionTypeBinding::bind)
    /**
     * The view model is built from a value derived from the navigation arguments, so navArgs must
     * be readable when viewModel is first accessed.
     */
    private val viewModel: SubscriptionTypeViewModel by viewModel {
        d_2.x(navArgs)
    }

    override fun F(view: EasyRecyclerView, overallItemPosition: b_2): Long {
        // Returns the hash code of the entry at that position, widened to Long; two entries with
        // equal hash codes yield the same value.
        return subscriptionTypes[overallItemPosition.a].hashCode().toLong()
    }

    override fun e0(view: EasyRecyclerView, sectionIdx: Int): Long {
        // Each section gets a distinct negative value below -1: section 0 gives -2 and section 1
        // gives -3.
        return -2L - sectionIdx
    }

    private fun updateUI(animate: Boolean) {
        binding.apply {
            if (animate) {
                // Only observer-driven updates pass true; the first call from onViewCreated passes
                // false, so the initial layout appears without a transition.
                FragmentUtils.beginTransition(this@SubscriptionTypeFragment, DefaultIntBase())
            }

            val selectionAvailable = viewModel.selectedSubscriptionType != null
            // Continue stays disabled until a row has been tapped, so submitSubscription is
            // reachable only with a selection.
            continueButton.isEnabled = selectionAvailable
            loadingIndicator.visibility = if (viewModel.isLoading) View.VISIBLE else View.GONE
            subscriptionTypesRecyclerView.q0()
        }
    }

    override fun l(
        parent: EasyRecyclerView,
        holder: EasyRecyclerView.d_2,
        overallItemPosition: b_2
    ) {
        // Update the current type
        val position = overallItemPosition.a
        val item = subscriptionTypes[position]
        // The stored entry is later matched by equality in y0 to decide which row is checked and
        // expanded.
        this@SubscriptionTypeFragment.viewModel.selectedSubscriptionType = item
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            pageHeader.title = getLocalizedString("signup_subscription_header_title")
            pageHeader.subtitle = getLocalizedString("signup_subscription_header_subtitle")

            pricesLink.text = getLocalizedString("signup_subscription_prices_title").underline()
            continueButton.text = getLocalizedString("button_continue")

            subscriptionTypesRecyclerView.setDataSource(this@SubscriptionTypeFragment)
            subscriptionTypesRecyclerView.setDelegate(this@SubscriptionTypeFragment)

            pricesLink.setOnClickListener {
                openPricesURL()
            }

            continueButton.setOnClickListener {
                viewModel.submitSubscription()
            }
        }
        // The first callback redraws with animation on each state change; the second shows the
        // error in the notification bar.
        ViewModelObservers.observeValue(
            this,
            viewModel,
            {
                updateUI(true)
            },
            {
                showErrorNotification(binding.notificationBar, it)
            }
        )

        // If no SignUpCoordinatorFragment is among the parents, the event is ignored: nothing is
        // tracked and no navigation happens.
        FragmentUtils.observe(this, viewModel.reloadEvents) { event ->
            // Finds the [SignUpCoordinatorFragment] among the parent fragments, passes the selected
            // subscription type to its analyticsTracker and navigates on to the personal details.
            getParentFragments().filterIsInstance<SignUpCoordinatorFragment>().firstOrNull()?.let { parentFragment ->
                parentFragment.analyticsTracker.let { tracker ->
                    val subscriptionSelection = viewModel.selectedSubscriptionType?.subscriptionType
                    // With no selection, the tracker keeps its earlier values, but navigation
                    // below still proceeds.
                    if (subscriptionSelection != null) {
                        tracker.subscriptionId = subscriptionSelection.subscriptionTypeId
                        // A business category is recorded as "b2b" and every other category as
                        // "b2c".
                        tracker.subscriptionType = if (subscriptionSelection.category.isBusiness) "b2b" else "b2c"
                        tracker.subscriptionName = subscriptionSelection.subscriptionName
                    }
                }
                // Navigation goes through the coordinator's nav host rather than this fragment's
                // own, and is skipped when navHostFragment is null.
                parentFragment.navHostFragment?.let { hostFragment ->
                    val organizationInfo = viewModel.organization
                    val personalDetails = parentFragment.prospect.personalDetails
                    FragmentUtils.navigateSafely(hostFragment, ToPersonalDetailsAction(organizationInfo, personalDetails))
                }
            }
        }

        // Renders once without animation so the button and loading indicator match the state
        // before the first observed change.
        updateUI(false)
    }

    override fun y0(
        parent: EasyRecyclerView,
        holder: EasyRecyclerView.d_2,
        overallItemPosition: b_2
    ) {
        // The cast relies on t0 always creating a SubscriptionTypeRowViewHolder; any other holder
        // type would throw ClassCastException.
        val rowViewHolder = holder as SubscriptionTypeRowViewHolder
        val dataItem = subscriptionTypes[overallItemPosition.a]
        // Uses equality with the stored selection, so an equal entry counts as selected even if it
        // is a different instance.
        val isSelected = viewModel.selectedSubscriptionType == dataItem

        rowViewHolder.binding.apply {
            title.text = dataItem.subscriptionType.easyName
            description.text = dataItem.subscriptionType.description
            priceText.text = "${ca_2.n(dataItem.subscriptionType.subscriptionFee, 0)} ${rowViewHolder.translate("signup_subscription_price_per_month")}"
            checkBox.isChecked = isSelected

            // Configure the expandable layout
            expandLayout.visibility = if (isSelected) View.VISIBLE else View.GONE

            // Fill in the prices in the expandable container
            dataItem.subscriptionPrices.let { prices ->
                rowViewHolder.pricesBinding.run {
                    // Fill in the price per hour / kilometer fields
                    pricePerHour.text = "${ca_2.n(prices.pricePerHour, null)} ${rowViewHolder.translate("signup_subscription_price_per_hour")}"
                    pricePerKm.text = "${ca_2.n(prices.pricePerKm, null)} ${rowViewHolder.translate("signup_subscription_price_per_kilometer")}"

                    // Hide the discount prices if there are no values
                    if (prices.dayDeal == null && prices.weekDeal == null) {
                        // The group is hidden only when both the day and week deals are null; a
                        // two-day deal alone does not keep it visible.
                        groupDiscountPrices.visibility = View.GONE
                    } else {
                        groupDiscountPrices.visibility = View.VISIBLE
                    }

                    // Show only the deals that have a price
                    dayPrice.visibility = if (prices.dayDeal != null) View.VISIBLE else View.GONE
                    // Visibility comes from hasTwoDayDeal rather than from a null check on
                    // twoDayDeal.
                    twoDayDeal.visibility = if (prices.hasTwoDayDeal()) View.VISIBLE else View.GONE
                    weekDeal.visibility = if (prices.weekDeal != null) View.VISIBLE else View.GONE

                    // Fill in the group price fields texts
                    packageTitle.text = rowViewHolder.translate("signup_subscription_package_title")
                    dayName.text = rowViewHolder.translate("signup_subscription_package_day_name")
                    weekDeal.text = rowViewHolder.translate("signup_subscription_package_week_name")
                    dayPrice.text = prices.dayDeal?.let { ca_2.n(it, 0) }
                    weekPrice.text = prices.weekDeal?.let { ca_2.n(it, 0) }

                    // Two-day texts are written only when the deal exists; otherwise the row is
                    // already hidden by the visibility set above.
                    if (prices.hasTwoDayDeal()) {
                        twoDayDeal.text = rowViewHolder.translate("signup_subscription_package_two_days_name")
                        twoDayPrice.text = prices.twoDayDeal?.let { ca_2.n(it, 0) }
                    }
                }
            }
        }
    }

    /** The full price list opens as a web page. */
    private fun openPricesURL() {
        // The target address is itself a localized string, so each language can point to its own
        // page.
        navigateSafely(ToWebViewDirection(getLocalizedString("signup_subscription_prices_link")))
    }

    override fun T(parent: EasyRecyclerView) {
    }

    override fun Z(parent: EasyRecyclerView): Int {
        // Row count follows the view model's list at the moment it is asked for.
        return subscriptionTypes.size
    }

    override fun t0(parent: EasyRecyclerView, view: View): EasyRecyclerView.d_2 {
        // stringResources is passed so the holder's translate calls can resolve the row labels.
        return SubscriptionTypeRowViewHolder(view, stringResources)
    }

    override fun q0(parent: EasyRecyclerView, overallItemPosition: b_2): Int {
        // Every row uses the same layout, regardless of position.
        return R.layout.layout_signup_item
    }

    /**
     * Reads the view model on each access, so positions used by the callbacks index into the
     * current list.
     */
    private val subscriptionTypes
        get() = viewModel.subscriptionTypes

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, including a return from the prices web page.
        analyticsTracker.track(TrackingEvent.SIGNUP_SUBSCRIPTION_SCREEN)
    }
}
