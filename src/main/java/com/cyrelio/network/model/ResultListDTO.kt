/*
 * Gson-mapped generic holder of a result list and its total count.
 */
package com.cyrelio.network.model

import com.google.gson.annotations.SerializedName as b_2

data class ResultListDTO<T>(
    @b_2("ResultList") val resultList: List<T>,
    @b_2("TotalResults") val totalResults: Int
)
