/*
 * Generic Gson model for one page of results with paging counters; Gson needs a type token to
 * resolve T.
 */
package com.cyrelio.network.model

import com.google.gson.annotations.SerializedName

data class PagingWrapper<T>(
    @SerializedName("page")
    val page: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("results")
    val results: List<T>,
    @SerializedName("totalResults")
    val totalResults: Int
)
