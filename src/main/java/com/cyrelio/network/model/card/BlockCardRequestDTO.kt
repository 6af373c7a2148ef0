/*
 * Body of a card block request; callers that omit the reason id send 1.
 */
package com.cyrelio.network.model.card

import com.google.gson.annotations.SerializedName as JsonName

data class BlockCardRequestDTO(
    @field:JsonName("BlockPermanently") val blockPermanently: Boolean,
    @field:JsonName("Block_reason_id") val blockReasonId: Int = 1,
)
