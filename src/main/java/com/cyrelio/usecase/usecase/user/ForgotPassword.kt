/*
 * Requests a password reset for a username through the repository and maps the outcome to a
 * Resource.
 */
package com.cyrelio.usecase.usecase.user

import com.google.common.collect.Iterators
import com.cyrelio.network.model.BasicResultDTO
import com.cyrelio.network.model.login.ForgotPasswordDTO
import com.cyrelio.repository.user.UserRepository
import core.data.result.Resource

class ForgotPassword(private val userRepository: UserRepository) {
    suspend fun forgotPassword(username: String): Resource<BasicResultDTO> {
        // The lambda wraps response data in Success; a null result falls back to a generic Error.
        return Iterators.H0(userRepository.forgotPassword(ForgotPasswordDTO(username))) { it ->
            return@H0 Resource.Success(it.data)
        }
            ?: Resource.Error("Something went wrong not anticipated")
    }
}
