/*
 * Receiver-style entry point passing a subscription with its type to AppUtils.toSubscription.
 */
package subscriptionmapper

import com.cyrelio.network.model.subscription.SubscriptionAndTypeDTO
import com.cyrelio.sharedmodels.subscription.Subscription
import util.AppUtils

fun SubscriptionAndTypeDTO.toSubscription(): Subscription = AppUtils.toSubscription(this)
