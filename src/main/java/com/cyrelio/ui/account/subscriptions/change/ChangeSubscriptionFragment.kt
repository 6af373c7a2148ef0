/*
 * Shows the subscriptions the user can switch to, lets them pick one and asks the view model to
 * make the change. The fragment is both data source and delegate of the list. Its overrides count
 * rows from the view model's possibleSubscriptions, give each row an id, layout and
 * PossibleSubscriptionRowViewHolder, fill that holder and store a tapped row as the selection. All
 * state lives in the view model, and updateUI redraws from it. A subscriptionChangedEvent opens
 * the confirmation screen with a date that onViewCreated formats once.
 */
package com.cyrelio.ui.account.subscriptions.change

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.repository.user.UserException
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DateFormatter
import app.binding.FragmentChangeSubscriptionBinding
import extensions.navigateSafely
import extensions.observe
import ui.fragment2.FragmentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.divider.b_2

class ChangeSubscriptionFragment : BaseFragment(R.layout.fragment_change_subscription),
    EasyRecyclerView.b_2,
    EasyRecyclerView.c_2
{
    private val navArgs by navArgs<ChangeSubscriptionFragmentArgs>()

    private val binding by FragmentBindings.viewBinding(this, FragmentChangeSubscriptionBinding::bind)

    // The view model is created with navArgs as its parameter, so the navigation arguments must be
    // readable on first access, which happens in onViewCreated.
    private val viewModel: ChangeSubscriptionViewModel by viewModel {
        parametersOf(navArgs)
    }

    // Both getters re-read the view model on every call, so list callbacks and updateUI always see
    // its current values.
    private val possibleSubscriptions
        get() = viewModel.possibleSubscriptions

    private val isLoading
        get() = viewModel.isLoading

    private fun onChangePlanTapped() = viewModel.changeSubscription()

    override fun A0() {}

    // Observed updates pass true to animate, but the first draw at the end of onViewCreated passes
    // false so it appears without a transition.
    private fun updateUI(animate: Boolean) = with(binding) {
        if (animate) {
            FragmentUtils.beginDefaultTransition(this@ChangeSubscriptionFragment)
        }

        loadingIndicator.isVisible = isLoading

        // When currentPossibleSubscription is null the view is only hidden, and the bind below is
        // skipped, so it keeps whatever it showed before.
        currentSubscriptionView.isVisible = (viewModel.currentPossibleSubscription != null)

        viewModel.currentPossibleSubscription?.let {
            currentSubscriptionView.bind(
                getLocalizedString("change_subscription_current_subscription"),
                it.type.name,
                it.prices.subscriptionDescription,
                getString(R.string.text_space_text,
                    ca_2.n(it.type.monthlyFee, 0),
                    getLocalizedString("price_per_month"))
            )
        }

        // The button needs both conditions: while loading it stays disabled even with a row
        // selected, and with no selection it stays disabled after loading ends.
        changeButton.isEnabled = !isLoading && viewModel.selectedPossibleSubscription != null
        possibleSubscriptionsRecyclerView.q0()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The date is formatted once from the argument's firstPossibleChangeDate in epoch
        // milliseconds. It is reused in the subtitle and in the confirmation navigation, so both
        // show the same text.
        val firstPossibleChangeDateString = DateFormatter.Companion.formatDateTimeWithYear(
            requireContext(),
            navArgs.subscription.firstPossibleChangeDate.toEpochMilli()
        )

        with(binding) {
            setUpToolbar(
                toolbar.appBarLayout,
                title = getLocalizedString("change_subscription_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null
            )

            // page header texts
            pageHeader.title = getLocalizedString(
                "change_subscription_header_title"
            )
            pageHeader.subtitle = getLocalizedString(
                "change_subscription_header_subtitle",
                firstPossibleChangeDateString
            )

            changeButton.text = getLocalizedString("change_subscription_confirmation_button")

            // setup recycler
            possibleSubscriptionsRecyclerView.setDataSource(this@ChangeSubscriptionFragment)
            possibleSubscriptionsRecyclerView.setDelegate(this@ChangeSubscriptionFragment)

            // setup button actions
            changeButton.setOnClickListener {
                onChangePlanTapped()
            }
        }

        // The first lambda redraws with a transition and the second sends exceptions to
        // handleError.
        ViewModelObservers.observeValue(
            this@ChangeSubscriptionFragment,
            viewModel,
            { updateUI(true) },
            { handleError(it) }
        )

        observe(viewModel.subscriptionChangedEvent) {
            navigateSafely(ToChangeSubscriptionConfirmationAction(firstPossibleChangeDateString))
        }

        // Draws the view model's current state once without a transition.
        updateUI(false)
    }

    private fun handleError(exception: Exception) {
        // Only MaxDriversException gets its own informational message, and every other exception
        // uses the shared error notification.
        when (exception) {
            is UserException.MaxDriversException -> {
                binding.notificationBar.showInfo(
                    getLocalizedString("alert_exceed_max_drivers_title"),
                    getLocalizedString("alert_exceed_max_drivers_subtitle")
                )
            }
            else -> showErrorNotification(binding.notificationBar, exception)
        }
    }

    // Reads the size on each call, so an empty list gives zero rows.
    override fun Z(recyclerView: EasyRecyclerView) = possibleSubscriptions.size

    // The row id comes from the entry's hash code, so entries with equal hash codes get equal ids.
    override fun F(
        recyclerView: EasyRecyclerView,
        position: b_2
    ) = possibleSubscriptions[position.a].hashCode().toLong()

    override fun q0(
        recyclerView: EasyRecyclerView,
        position: b_2
    ) = R.layout.layout_signup_item

    override fun T(recyclerView: EasyRecyclerView) {}

    // Gives -2 minus the position, so position 0 yields -2 and position 3 yields -5.
    override fun e0(
        recyclerView: EasyRecyclerView,
        position: Int
    ) = -2L - position

    override fun t0(
        recyclerView: EasyRecyclerView,
        itemView: View
    ) = PossibleSubscriptionRowViewHolder(itemView, stringResources)

    override fun y0(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        position: b_2
    ) {
        // The cast relies on t0 always creating PossibleSubscriptionRowViewHolder; any other
        // holder type would throw here.
        with(viewHolder as PossibleSubscriptionRowViewHolder) {
            val possibleSubscription = possibleSubscriptions[position.a]
            // Selection is decided by equality with the view model's choice, and only the selected
            // row is checked and shows its expanded layout.
            val isSelected = viewModel.selectedPossibleSubscription == possibleSubscription

            val type = possibleSubscription.type
            val prices = possibleSubscription.prices

            with(binding) {
                title.text = type.name
                description.text = prices.subscriptionDescription
                // Here the price and unit are joined with a literal space, while the
                // current-subscription view uses R.string.text_space_text.
                priceText.text = ca_2.n(type.monthlyFee, 0) + " " + getLocalizedString("price_per_month")
                checkBox.isChecked = isSelected
                expandLayout.isVisible = isSelected
            }

            with(pricesBinding) {
                pricePerHour.text = ca_2.n(prices.pricePerHour, null) + " " + getLocalizedString("price_per_hour")
                pricePerKm.text = ca_2.n(prices.pricePerKm, null) + " " + getLocalizedString("price_per_kilometer")

                // hide the package prices when there are neither day nor week packages
                groupDiscountPrices.isVisible = !(prices.dayDeal == null && prices.weekDeal == null)

                dayPrice.isVisible = prices.dayDeal != null
                // Visibility follows hasTwoDayDeal, but the two-day texts are set only inside the
                // check below, so a hidden row keeps the texts a reused holder had before.
                twoDayDeal.isVisible = prices.hasTwoDayDeal()
                weekDeal.isVisible = prices.weekDeal != null

                packageTitle.text = getLocalizedString("signup_subscription_package_title")
                dayName.text = getLocalizedString("signup_subscription_package_day_name")
                weekDeal.text = getLocalizedString("signup_subscription_package_week_name")

                // A missing deal sets the text to null, and that price is also hidden by the
                // visibility lines above.
                dayPrice.text = prices.dayDeal?.let { ca_2.n(it, 0) }
                weekPrice.text = prices.weekDeal?.let { ca_2.n(it, 0) }

                if (prices.hasTwoDayDeal()) {
                    twoDayDeal.text = getLocalizedString("signup_subscription_package_two_days_name")
                    twoDayPrice.text = prices.twoDayDeal?.let { ca_2.n(it, 0) }
                }
            }
        }
    }

    override fun l(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        position: b_2
    ) {
        val clickedPossibleSubscription = possibleSubscriptions[position.a]
        // Only the view model's selection changes here. Rows show the new choice and the button is
        // re-enabled only when updateUI runs again.
        viewModel.selectedPossibleSubscription = clickedPossibleSubscription
    }
}
