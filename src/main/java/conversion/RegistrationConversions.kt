package conversion

import app.payment.model.CheckChamberOfCommerceNumber
import com.cyrelio.network.model.graphql.CheckChamberOfCommerceNumberMutation
import com.cyrelio.network.model.registration.PhysicalAddressDTO
import com.cyrelio.sharedmodels.registration.CheckKvKNumberStatus
import com.cyrelio.sharedmodels.registration.PhysicalAddress

fun PhysicalAddress.toPhysicalAddressDTO(): PhysicalAddressDTO =
    PhysicalAddressDTO(countryId, city, zip, street, houseNumber, houseNumberPostfix)

/**
 * The status is matched by its backend string; a status the model does not know (Failed, Error,
 * unknown) gives a null status.
 */
fun CheckChamberOfCommerceNumberMutation.CheckChamberOfCommerceNumber.toCheckChamberOfCommerceNumber(): CheckChamberOfCommerceNumber =
    CheckChamberOfCommerceNumber(name, CheckKvKNumberStatus.values().firstOrNull { it.status == status.rawValue })
