package subscriptions

import com.cyrelio.network.model.subscription.PriceItemDTO
import com.cyrelio.sharedmodels.booking.PriceItem
import mappers.toCarClass

/**
 * The offer type comes from the item's name: "km", "hour", "day away", "two days away" or
 * "week away". An item with any other name is not an offer and gives null.
 */
fun PriceItemDTO.toPriceItem(): PriceItem? {
    val offerType = when (name) {
        "two days away" -> PriceItem.OfferType.TWO_DAY
        "km" -> PriceItem.OfferType.KM
        "hour" -> PriceItem.OfferType.HOUR
        "day away" -> PriceItem.OfferType.DAY
        "week away" -> PriceItem.OfferType.WEEK
        else -> return null
    }
    return PriceItem(id, name, type, carClass.toCarClass(), vehicleTypeId, price, specialPrice, offerType)
}
