/*
 * Gson maps the capitalized "SdkToken" JSON key onto the lowercase sdkToken property.
 */
package com.cyrelio.network.model.registration

import com.google.gson.annotations.SerializedName as b_2

data class IxsafenDriverTokenResponseDTO(
    @b_2("SdkToken")
    val sdkToken: String
)
