/*
 * Holds the subscription and card type taken from PaymentDetails at construction, plus a
 * terms-accepted flag. The flag starts false and is a NotifyingProperty, so changes are reported.
 */
package com.cyrelio.ui.signup.payment

import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.signup.SignUpSubscriptionType
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class PaymentOverviewViewModel(paymentDetails: PaymentDetails) : BaseViewModel() {
    val subscriptionType: SignUpSubscriptionType = paymentDetails.subscriptionType
    val cardType: CardType = paymentDetails.cardType

    var isTermsAndConditionsAccepted: Boolean by NotifyingProperty(false)
}
