package app.mapper

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import android.util.Log

import androidx.activity.m_2

import app.booking.BookingCard
import app.booking.BookingUser
import app.customer.AccountUser
import app.customer.CommercialNotifications
import app.customer.Customer
import app.customer.CustomerAddressEntity
import app.customer.CustomerPaymentDetailsEntity
import app.customer.DriverNotificationSettingsEntity
import app.customer.PersonalServiceNotifications
import app.customer.ReservationNotifications
import app.customer.ReservationNotificationsForAdditionalDrivers
import app.customer.TripNotifications
import app.customer.UserDriverEntity

import com.google.common.base.Strings
import com.google.common.collect.Multiset
import com.cyrelio.network.model.booking.BookingUserDTO
import com.cyrelio.network.model.card.AccountCardDTO
import com.cyrelio.network.model.customer.CustomerAddressDTO
import com.cyrelio.network.model.customer.CustomerDTO
import com.cyrelio.network.model.graphql.VouchersQuery
import com.cyrelio.network.model.graphql.fragment.AddressFields
import com.cyrelio.network.model.insurance.InsuranceTypeDTO
import com.cyrelio.network.model.user.CommercialNotificationsDTO
import com.cyrelio.network.model.user.DriverDTO
import com.cyrelio.network.model.user.DriverNotificationSettingsDTO
import com.cyrelio.network.model.user.DriversLicenseDTO
import com.cyrelio.network.model.user.InvitedDriverDTO
import com.cyrelio.network.model.user.PersonalServiceNotificationsDTO
import com.cyrelio.network.model.user.ReservationNotificationsDTO
import com.cyrelio.network.model.user.ReservationNotificationsForAdditionalDriversDTO
import com.cyrelio.network.model.user.TripNotificationsDTO
import com.cyrelio.network.model.user.UserDriverDTO
import com.cyrelio.network.model.user.UserSettingsDTO
import com.cyrelio.sharedmodels.insurance.InsuranceType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.CustomerAccountStates
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.sharedmodels.user.DriversLicense
import com.cyrelio.sharedmodels.user.InvitedDriver
import com.cyrelio.sharedmodels.user.Role
import com.cyrelio.sharedmodels.user.RoleDTO
import com.cyrelio.sharedmodels.user.UserSettings
import com.cyrelio.sharedmodels.voucher.ClaimedVoucher

import java.time.LocalDateTime

import java.util.Objects

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

class ModelMapper() {
    fun debug(message: String?, throwable: Throwable?) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, throwable)
        }
    }

    fun error(message: String?, throwable: Throwable?) {
        if (isLoggable(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", message, throwable)
        }
    }


    fun isLoggable(level: Int): Boolean {
        return level >= Log.INFO || Log.isLoggable("FirebaseCrashlytics", level)

    }

    companion object {
        @JvmField val defaultMapper: ModelMapper = ModelMapper()
        @JvmField val sharedMapper: ModelMapper = ModelMapper()

        @JvmField val serializerMapper = ModelMapper()
        @JvmField val configMapper = ModelMapper()

        @JvmStatic
        fun toCustomerAccountStates(states: List<String>): CustomerAccountStates {
            return CustomerAccountStates(
                states.map { state ->
                    CustomerAccountStates.CustomerAccountState.values()
                        .firstOrNull { it.state == state }
                        ?: CustomerAccountStates.CustomerAccountState.UNKNOWN
                }
            )
        }

        @JvmStatic
        fun toBookingUser(dto: BookingUserDTO): BookingUser {
            return BookingUser(
                dto.id,
                dto.firstName,
                dto.middleName,
                dto.lastName,
                dto.cards.map { card ->
                    BookingCard(
                        card.number,
                        if (card.firstName != null || card.middleName != null || card.lastName != null)
                            BookingCard.User(card.firstName, card.middleName, card.lastName)
                        else null,
                        card.subscriptions.map { subscription ->
                            BookingCard.Subscription(subscription.guid)
                        }
                    )
                },
                dto.organizationId
            )
        }

        @JvmStatic
        fun writeParcelableList(
            parcel: Parcel,
            relativeTimeSpanString: Int,
            list: List<Parcelable?>?
        ) {
            if (list == null) return
            val dataPosition: Int = beginObjectHeader(parcel, relativeTimeSpanString)
            val size: Int = list.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                val parcelable: Parcelable? = list[index]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeNestedParcelable(parcel, parcelable, 0)
                }
            }
            finishObjectHeader(parcel, dataPosition)
        }

        // Writes a presence flag, then the parcelable prefixed by its byte length
        @JvmStatic
        fun writeNestedParcelable(
            parcel: Parcel,
            parcelable: Parcelable,
            flags: Int
        ) {
            val dataPosition: Int = parcel.dataPosition()
            parcel.writeInt(1)
            val dataPosition2: Int = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val dataPosition3: Int = parcel.dataPosition()
            parcel.setDataPosition(dataPosition)
            parcel.writeInt(dataPosition3 - dataPosition2)
            parcel.setDataPosition(dataPosition3)
        }

        @JvmStatic
        fun writeParcelableArray(
            parcel: Parcel,
            relativeTimeSpanString: Int,
            parcelables: Array<Parcelable?>?,
            flags: Int
        ) {
            if (parcelables == null) return
            val dataPosition: Int = beginObjectHeader(parcel, relativeTimeSpanString)
            val len: Int = parcelables.size
            parcel.writeInt(len)
            for (index in 0 until len) {
                val parcelable: Parcelable? = parcelables[index]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeNestedParcelable(parcel, parcelable, flags)
                }
            }
            finishObjectHeader(parcel, dataPosition)
        }

        @JvmStatic
        fun writeString(
            parcel: Parcel,
            relativeTimeSpanString: Int,
            value: String?
        ) {
            if (value == null) return
            val dataPosition: Int = beginObjectHeader(parcel, relativeTimeSpanString)
            parcel.writeString(value)
            finishObjectHeader(parcel, dataPosition)
        }

        // Fixed-size fields carry the field id in the low half and the payload size in the high half
        @JvmStatic
        fun writeInt(
            parcel: Parcel,
            dataPosition: Int,
            value: Int
        ) {
            parcel.writeInt(dataPosition or 0x40000)
            parcel.writeInt(value)
        }

        @JvmStatic
        fun writeIntegerObject(
            parcel: Parcel,
            dataPosition: Int,
            value: Int?
        ) {
            if (value == null) return
            parcel.writeInt(dataPosition or 0x40000)
            parcel.writeInt(value)
        }

        @JvmStatic
        fun writeFloatObject(
            parcel: Parcel,
            dataPosition: Int,
            value: Float?
        ) {
            if (value == null) return
            parcel.writeInt(dataPosition or 0x40000)
            parcel.writeFloat(value.toFloat())
        }

        @JvmStatic
        fun writeIntArray(
            parcel: Parcel,
            relativeTimeSpanString: Int,
            values: IntArray?
        ) {
            if (values == null) return
            val dataPosition: Int = beginObjectHeader(parcel, relativeTimeSpanString)
            parcel.writeIntArray(values)
            finishObjectHeader(parcel, dataPosition)
        }

        @JvmStatic
        fun writeStringArray(
            parcel: Parcel,
            relativeTimeSpanString: Int,
            values: Array<String>?
        ) {
            if (values == null) return
            val dataPosition: Int = beginObjectHeader(parcel, relativeTimeSpanString)
            parcel.writeStringArray(values)
            finishObjectHeader(parcel, dataPosition)
        }

        @JvmStatic
        fun writeStringList(
            parcel: Parcel,
            relativeTimeSpanString: Int,
            values: List<String>?
        ) {
            if (values == null) return
            val dataPosition: Int = beginObjectHeader(parcel, relativeTimeSpanString)
            parcel.writeStringList(values)
            finishObjectHeader(parcel, dataPosition)
        }

        @JvmStatic
        fun writeByteArray(
            parcel: Parcel,
            relativeTimeSpanString: Int,
            values: ByteArray?
        ) {
            if (values == null) return
            val dataPosition: Int = beginObjectHeader(parcel, relativeTimeSpanString)
            parcel.writeByteArray(values)
            finishObjectHeader(parcel, dataPosition)
        }

        @JvmStatic
        fun writeStrongBinder(
            parcel: Parcel,
            relativeTimeSpanString: Int,
            binder: IBinder?
        ) {
            if (binder == null) return
            val dataPosition: Int = beginObjectHeader(parcel, relativeTimeSpanString)
            parcel.writeStrongBinder(binder)
            finishObjectHeader(parcel, dataPosition)
        }

        @JvmStatic
        fun writeBoolean(
            parcel: Parcel,
            relativeTimeSpanString: Int,
            value: Boolean
        ) {
            parcel.writeInt(relativeTimeSpanString or 0x40000)
            parcel.writeInt(if (value) 1 else 0)
        }

        @JvmStatic
        fun writeLong(
            parcel: Parcel,
            dataPosition: Int,
            value: Long
        ) {
            parcel.writeInt(dataPosition or 0x80000)
            parcel.writeLong(value)
        }

        @JvmStatic
        fun writeByte(
            parcel: Parcel,
            datePattern: Int,
            value: Byte
        ) {
            parcel.writeInt(datePattern or 0x40000)
            parcel.writeInt(value.toInt())
        }

        @JvmStatic
        fun writeBundle(
            parcel: Parcel,
            customClass: Int,
            bundle: Bundle?
        ) {
            if (bundle == null) return
            val dataPosition: Int = beginObjectHeader(parcel, customClass)
            parcel.writeBundle(bundle)
            finishObjectHeader(parcel, dataPosition)
        }

        @JvmStatic
        fun writeDouble(parcel: Parcel, customClass: Int, value: Double) {
            parcel.writeInt(customClass or 0x80000)
            parcel.writeDouble(value)
        }

        @JvmStatic
        fun writeFloat(parcel: Parcel, customClass: Int, value: Float) {
            parcel.writeInt(customClass or 0x40000)
            parcel.writeFloat(value)
        }

        @JvmStatic
        fun writeParcelable(
            parcel: Parcel,
            relativeTimeSpanString: Int,
            customClass: Parcelable?,
            flags: Int
        ) {
            if (customClass == null) return
            val dataPosition: Int = beginObjectHeader(parcel, relativeTimeSpanString)
            customClass.writeToParcel(parcel, flags)
            finishObjectHeader(parcel, dataPosition)
        }

        // Writes a variable-size header with a placeholder length and returns where the payload starts
        @JvmStatic
        fun beginObjectHeader(
            parcel: Parcel,
            relativeTimeSpanString: Int
        ): Int {
            parcel.writeInt(relativeTimeSpanString or -0x10000)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        @JvmStatic
        fun beginParcelHeader(parcel: Parcel): Int {
            return beginObjectHeader(parcel, 20293)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int): Int {
            if (index >= 0 && index < size) {
                return index
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkFromToIndex(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if ((start < 0 || start > size)) badPositionMessage(
                        start,
                        size,
                        "start index"
                    ) else if ((end < 0 || end > size)) badPositionMessage(
                        end,
                        size,
                        "end index"
                    ) else Strings.lenientFormat(
                        "end index (%s) must not be less than start index (%s)", end, start
                    )
                )
            }
        }

        // Back-fills the payload length written as a placeholder by beginObjectHeader
        @JvmStatic
        fun finishObjectHeader(
            parcel: Parcel,
            headerEnd: Int
        ) {
            val dataPosition: Int = parcel.dataPosition()
            parcel.setDataPosition(headerEnd - 4)
            parcel.writeInt(dataPosition - headerEnd)
            parcel.setDataPosition(dataPosition)
        }

        @JvmStatic
        fun badPositionMessage(index: Int, size: Int, desc: String): String {
            return if (index < 0) Strings.lenientFormat(
                "%s (%s) must not be negative", desc, index
            ) else if (size >= 0) Strings.lenientFormat(
                "%s (%s) must not be greater than size (%s)", desc, index, size
            ) else throw IllegalArgumentException("negative size: $size")
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun removeAllFrom(
            from: MutableSet<*>,
            to: Collection<*>
        ): Boolean {
            Objects.requireNonNull(to)
            val elements = if (to is Multiset<*>) to.elementSet() else to
            var changed = false
            if (elements is Set<*> && elements.size > from.size) {
                val iterator = from.iterator()
                while (iterator.hasNext()) {
                    if (elements.contains(iterator.next())) {
                        iterator.remove()
                        changed = true
                    }
                }
                return changed
            }
            val target = from as MutableSet<Any?>
            for (element in elements as Collection<*>) {
                changed = changed or target.remove(element)
            }
            return changed
        }

        @JvmStatic
        fun hashCodeOfSet(set: Set<*>): Int {
            var total = 0
            for (element in set) total += element?.hashCode() ?: 0
            return total
        }

        // Nanosecond durations are stored shifted left with the low bit clear
        @JvmStatic
        fun encodeInlineDuration(duration: Long): Long {
            return duration shl 1
        }

        // Millisecond durations are stored shifted left with the low bit set
        @JvmStatic
        fun encodeOverflowDuration(duration: Long): Long {
            return (duration shl 1) + 1
        }

        // What kotlin.time's convertDurationUnit(Overflow) do on the JVM: TimeUnit.convert, which saturates
        private fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
            targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

        // The Duration that one of these longs stands for: nanoseconds with the low bit clear, else milliseconds
        fun decodeDuration(duration: Long): kotlin.time.Duration =
            if (duration and 1L == 0L) (duration shr 1).nanoseconds else (duration shr 1).milliseconds

        @JvmStatic
        fun hoursToDuration(value: Int): Long {
            return toDuration(value, DurationUnit.HOURS)
        }

        @JvmStatic
        fun toDuration(value: Int, unit: DurationUnit): Long {
            return if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
                encodeInlineDuration(
                    convertDurationUnit(
                        value.toLong(), unit, DurationUnit.NANOSECONDS
                    )
                )
            } else {
                toLongDuration(value.toLong(), unit)
            }
        }

        @JvmStatic
        fun toLongDuration(value: Long, unit: DurationUnit): Long {
            val maxNsInUnit =
                convertDurationUnit(4611686018426999999L,
                    DurationUnit.NANOSECONDS,
                    unit)
            return if (value in (-maxNsInUnit..maxNsInUnit)) {
                encodeInlineDuration(
                    convertDurationUnit(value, unit, DurationUnit.NANOSECONDS
                    )
                )
            } else {
                encodeOverflowDuration(
                    convertDurationUnit(
                        value, unit, DurationUnit.MILLISECONDS
                    ).coerceIn(-4611686018427387903L, 4611686018427387903L)
                )
            }
        }

        @JvmStatic
        fun hasAllPermissions(context: Context, permissions: Array<out String>): Boolean {
            for (permission in permissions)
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                    return false
            return true
        }

        @JvmStatic
        fun toCustomer(dto: CustomerDTO): Customer {
            val paymentDetailsEntity = dto.paymentDetails.let {
                CustomerPaymentDetailsEntity(
                    it.bankAccountNumber,
                    it.bankAccountOwner,
                    it.bankAccountCity,
                    it.creditCardNumber,
                    it.recurringContractAvailable,
                    it.bankName,
                    it.bankNumber
                )
            }
            return Customer(
                dto.id,
                dto.organisationId,
                dto.businessUser,
                dto.companyName,
                dto.copyChamberOfCommerce,
                dto.chamberOfCommerceNumber,
                dto.gender,
                dto.initials,
                dto.firstName,
                dto.prefix,
                dto.lastName,
                dto.placeOfBirth,
                dto.homePhoneNumber,
                dto.workPhoneNumber,
                dto.mobilePhoneNumber,
                dto.agreeToInfoMail,
                dto.email,
                toAddress(dto.postalAddress),
                toAddress(dto.visitAddress),
                paymentDetailsEntity,
                dto.registrationDate,
                dto.bookingConfirmationEmailCopy,
                dto.vatNumber,
                dto.customerGuid,
                dto.invoiceType,
                dto.invoiceSchemaId,
                dto.countryId,
                dto.emptyDriverSlotAvailable,
                dto.paymentMethodId,
                dto.invoiceEmail
            )
        }

        @JvmStatic
        fun toAddress(dto: CustomerAddressDTO): CustomerAddressEntity {
            return CustomerAddressEntity(
                dto.street,
                dto.houseNumber,
                dto.houseNumberAddition,
                dto.postalCode,
                dto.city
            )
        }

        @JvmStatic
        fun toAddressFromFields(fields: AddressFields): CustomerAddressEntity {
            return CustomerAddressEntity(
                fields.street ?: "",
                fields.houseNumber,
                fields.houseNumberAddition ?: "",
                fields.postalCode ?: "",
                fields.city ?: ""
            )
        }

        @JvmStatic
        fun toUserDriver(dto: UserDriverDTO): UserDriverEntity {
            val userEntity = with(dto.user) {
                AccountUser(
                    userId,
                    customerId,
                    username,
                    email,
                    isMustChangePassword,
                    isActive,
                    Role.Companion.toRoles(userRoles.mapNotNull { RoleDTO.Companion.fromBackendRole(it) }),
                )
            }
            return UserDriverEntity(
                userEntity,
                toDriver(dto.driver)
            )
        }

        @JvmStatic
        fun toCard(dto: AccountCardDTO): Card {
            return Card(
                dto.id,
                dto.cardNumber,
                dto.cardTypeId
                    .takeIf { it == "f031a75d-af72-4630-8038-e94a5064f126"}
                    ?.let { Card.Type.OV_CHIP_CARD }
                    ?: Card.Type.UNKNOWN,
                Card.Status.values().first { it.value == dto.cardState },
                dto.cardUser?.let {
                    Card.User(
                        it.userId,
                        it.driverId,
                        it.driverFirstName,
                        it.driverMiddleName,
                        it.driverLastName
                    )
                },
                dto.subscriptionId,
            )
        }

        @JvmStatic
        fun toNotificationSettings(dto: DriverNotificationSettingsDTO): DriverNotificationSettingsEntity {
            val errorCommercialNotifications = CommercialNotifications(
                dto.commercialNotifications?.email,
                dto.commercialNotifications?.pushNotification,
                dto.commercialNotifications?.sms
            )
            val tripNotifications = TripNotifications(
                dto.tripNotifications?.email,
                dto.tripNotifications?.pushNotification,
                dto.tripNotifications?.sms
            )
            val reservationNotificationsAdditional = ReservationNotificationsForAdditionalDrivers(
                dto.reservationNotificationsForAdditionalDrivers?.email,
                dto.reservationNotificationsForAdditionalDrivers?.pushNotification,
            )
            val reservationNotifications = ReservationNotifications(
                dto.reservationNotifications?.email,
                dto.reservationNotifications?.pushNotification,
                dto.reservationNotifications?.sms
            )
            val personalServiceNotifications = PersonalServiceNotifications(
                dto.personalServiceNotifications?.email,
                dto.personalServiceNotifications?.pushNotification,
                dto.personalServiceNotifications?.sms
            )
            return DriverNotificationSettingsEntity(
                errorCommercialNotifications,
                tripNotifications,
                reservationNotifications,
                reservationNotificationsAdditional,
                personalServiceNotifications
            )
        }

        @JvmStatic
        fun toDriverNotificationSettingsDTO(settings: DriverNotificationSettingsEntity, forAdditionalDriver: Boolean): DriverNotificationSettingsDTO {
            val dto = DriverNotificationSettingsDTO(
                commercialNotifications = CommercialNotificationsDTO(
                    email = settings.commercialNotifications?.email,
                    pushNotification = settings.commercialNotifications?.pushNotification,
                    sms = settings.commercialNotifications?.sms
                ),
                tripNotifications = TripNotificationsDTO(
                    email = settings.tripNotifications?.email,
                    pushNotification = settings.tripNotifications?.pushNotification,
                    sms = settings.tripNotifications?.sms
                ),
                reservationNotifications = ReservationNotificationsDTO(
                    email = settings.reservationNotifications?.email,
                    pushNotification = settings.reservationNotifications?.pushNotification,
                    sms = settings.reservationNotifications?.sms
                ),
                personalServiceNotifications = PersonalServiceNotificationsDTO(
                    email = settings.personalServiceNotifications?.email,
                    pushNotification = settings.personalServiceNotifications?.pushNotification,
                    sms = settings.personalServiceNotifications?.sms
                )
            ).let {
                if (forAdditionalDriver) {
                    it.copy(
                        reservationNotificationsForAdditionalDrivers =
                            ReservationNotificationsForAdditionalDriversDTO(
                                email = settings.reservationNotificationsForAdditionalDrivers?.email,
                                pushNotification = settings.reservationNotificationsForAdditionalDrivers?.pushNotification
                            )
                    )
                } else {
                    it
                }
            }
            return dto
        }

        @JvmStatic
        fun toInvitedDriverDTO(driver: InvitedDriver): InvitedDriverDTO {
            return InvitedDriverDTO(
                firstName = driver.firstName!!,
                lastNamePrefix = driver.lastNamePrefix!!,
                lastName = driver.lastName!!,
                phoneNumber = driver.phoneNumber!!,
                email = driver.email!!,
                username = driver.username!!,
                password = driver.password!!,
                birthDate = driver.birthDate!!,
            )
        }

        @JvmStatic
        fun toDriver(dto: DriverDTO): Driver {
            return Driver(
                dto.driverId,
                dto.customerId,
                dto.firstName,
                dto.prefix?.takeIf { !it.isBlank() },
                dto.lastName,
                dto.mobilePhoneNumber,
                dto.isPhoneVerified,
                dto.otpRequired ?: false,
                dto.driverStates.map { Driver.Status.Companion.findByValue(it) },
                dto.organizationId,
                dto.driversLicense?.let { toDriversLicense(it) }
            )
        }

        @JvmStatic
        fun toDriversLicense(dto: DriversLicenseDTO): DriversLicense? {
            return dto.number?.let {
                DriversLicense(
                    it,
                    dto.countryId,
                    LocalDateTime.parse(dto.expirationDate).toLocalDate(),
                )
            }
        }

        @JvmStatic
        fun toUserSettings(dto: UserSettingsDTO): UserSettings {
            return UserSettings(
                dto.carVisibilitySwitchAllowed,
                dto.exclusiveFleetReservationShortenAllowed,
                dto.automaticCancelNoShowExclusiveFleet,
                dto.automaticCancelNoShowExclusiveFleetTime
                )
        }

        @JvmStatic
        fun toInsuranceType(dto: InsuranceTypeDTO): InsuranceType {
            return InsuranceType(dto.id, dto.fee, dto.originalExcess, dto.excess, dto.startDate)
        }

        @JvmStatic
        fun toClaimedVoucher(data: VouchersQuery.Node): ClaimedVoucher {
            return ClaimedVoucher(
                data.name,
                data.total.text,
                DateFormat.format("MMMM d, yyyy HH:mm", data.claimedAt as Long).toString(),
                DateFormat.format("MMMM d, yyyy HH:mm", data.expiresAt as Long).toString(),
            )
        }

    }
}
