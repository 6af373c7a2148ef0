/*
 * Passes the forgot-password DTO unchanged to userApi and returns that call's result.
 */
package com.cyrelio.repository.user

import com.cyrelio.network.model.login.ForgotPasswordDTO

suspend fun UserCloudDataSource.requestTemporaryPassword(forgotPasswordDTO: ForgotPasswordDTO) = userApi.requestTemporaryPassword(forgotPasswordDTO)
