/*
 * Exposes a top-level function that passes a UserDriverDTO to ModelMapper.toUserDriver.
 */
package app.mapper

import app.customer.UserDriverEntity
import com.cyrelio.network.model.user.UserDriverDTO

fun toUserDriver(dto: UserDriverDTO): UserDriverEntity = ModelMapper.toUserDriver(dto)
