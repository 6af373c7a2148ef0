package mapping

import com.cyrelio.network.model.registration.PaymentStatusDTO
import com.cyrelio.network.model.subscription.SignUpSubscriptionTypeDTO
import com.cyrelio.network.model.subscription.SubscriptionPricesDTO
import com.cyrelio.repository.NetworkException
import com.cyrelio.sharedmodels.registration.EMandateStatus
import com.cyrelio.sharedmodels.signup.SignUpSubscriptionType
import com.cyrelio.sharedmodels.signup.SubscriptionPrices
import util.AppUtils

/* Receiver-style entry points to the mappers of util.AppUtils. */

fun SignUpSubscriptionTypeDTO.toSignUpSubscriptionType(): SignUpSubscriptionType = AppUtils.toSignUpSubscriptionType(this)

fun SubscriptionPricesDTO.toSubscriptionPrices(): SubscriptionPrices = AppUtils.toSubscriptionPrices(this)

/** A NetworkException for HTTP, connection and timeout failures; null for any other exception. */
fun Exception.toNetworkException(): NetworkException? = AppUtils.toNetworkException(this)

/** The status is matched by its backend value ("Success", "Open", "Failure"); any other value gives a null status. */
fun PaymentStatusDTO.toEMandateStatus(): EMandateStatus =
    EMandateStatus(EMandateStatus.Status.values().firstOrNull { it.value == status }, errorMessage)
