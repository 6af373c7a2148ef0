package errors

import com.cyrelio.repository.NetworkException
import util.AppUtils

/** The network failure this exception stands for, or null when it is none. */
fun Exception.toNetworkException(): NetworkException? = AppUtils.toNetworkException(this)
