package mapping

import com.cyrelio.network.model.subscription.SignUpSubscriptionTypeDTO
import com.cyrelio.network.model.subscription.SubscriptionPricesDTO
import com.cyrelio.repository.NetworkException
import com.cyrelio.sharedmodels.signup.SignUpSubscriptionType
import com.cyrelio.sharedmodels.signup.SubscriptionPrices
import util.AppUtils

/* Receiver-style entry points to the mappers of util.AppUtils. */

fun SignUpSubscriptionTypeDTO.toSignUpSubscriptionType(): SignUpSubscriptionType = AppUtils.toSignUpSubscriptionType(this)

fun SubscriptionPricesDTO.toSubscriptionPrices(): SubscriptionPrices = AppUtils.toSubscriptionPrices(this)

/** A NetworkException for HTTP, connection and timeout failures; null for any other exception. */
fun Exception.toNetworkException(): NetworkException? = AppUtils.toNetworkException(this)
