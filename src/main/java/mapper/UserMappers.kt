/*
 * Receiver-style entry points that pass a licence DTO or a GraphQL address fragment straight to
 * the matching ModelMapper function.
 */
package mapper

import app.customer.CustomerAddressEntity
import app.mapper.ModelMapper
import com.cyrelio.network.model.graphql.fragment.AddressFields
import com.cyrelio.network.model.user.DriversLicenseDTO
import com.cyrelio.sharedmodels.user.DriversLicense

/** Null when the licence has no number. */
fun DriversLicenseDTO.toDriversLicense(): DriversLicense? = ModelMapper.toDriversLicense(this)

/**
 * Maps the address fields to a customer address entity.
 */
fun AddressFields.toAddressFromFields(): CustomerAddressEntity = ModelMapper.toAddressFromFields(this)
