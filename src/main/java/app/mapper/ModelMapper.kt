package app.mapper

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import android.util.Log

import androidx.activity.m_2

import booking.BookingCard
import booking.BookingUser
import app.customer.AccountUser
import app.customer.CommercialNotifications
import customer.Customer
import app.customer.CustomerAddressEntity
import app.customer.CustomerPaymentDetailsEntity
import app.customer.DriverNotificationSettingsEntity
import app.customer.PersonalServiceNotifications
import app.customer.ReservationNotifications
import app.customer.ReservationNotificationsForAdditionalDrivers
import app.customer.TripNotifications
import app.customer.UserDriverEntity
import db.SqlDatabase
import db.TraceDatabase
import encoders.EncoderRegistry
import extensions.CommonExtensions
import functions.ThrowingFunction
import logging.SdkLogger
import parcel.ParcelWriter
import serialization.SerializerLookup
import support.MiscHelpers
import app.util6.AppHelpers

import com.google.android.gms.internal.measurement.nb_2
import com.google.android.gms.internal.measurement.ob_2
import com.google.android.gms.internal.mlkit_vision_barcode.*
import com.google.android.gms.internal.mlkit_vision_text_common.na_2
import com.google.android.gms.measurement.internal.s1_2
import com.google.mlkit.vision.text.Text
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

import io.reactivex.internal.util.ExceptionHelper

import `j$`.time.LocalDateTime

import java.util.Objects

import kotlin.reflect.KType
import kotlin.time.DurationUnit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.d_2

class ModelMapper() : s1_2, na_2 {
    override fun zza(): Any? {
        return (ob_2.e.zza() as nb_2).zza()
    }

    override fun zza(o: Any?): Any? {
        return (o as Text.b_2).a()
    }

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
        @JvmField @Volatile var loggerHandler: ThrowingFunction? = null
        @JvmField @Volatile var logHandler: ThrowingFunction? = null
        @JvmField val defaultMapper: ModelMapper = ModelMapper()
        @JvmField val sharedMapper: ModelMapper = ModelMapper()

        @JvmField val parcelWriter: ParcelWriter = ParcelWriter()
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
                id = dto.id,
                firstName = dto.firstName,
                middleName = dto.middleName,
                lastName = dto.lastName,
                cards = dto.cards.map { card ->
                    BookingCard(
                        number = card.number,
                        user = if (card.firstName != null || card.middleName != null || card.lastName != null)
                            BookingCard.User(card.firstName, card.middleName, card.lastName)
                        else null,
                        subscriptions = card.subscriptions.map { subscription ->
                            BookingCard.Subscription(subscription.guid)
                        }
                    )
                },
                organisationId = dto.organizationId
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
                    throw IllegalArgumentException(m_2.c(26, "negative size: ", size))
                }
                message = AppHelpers.formatMessage("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = AppHelpers.formatMessage("%s (%s) must not be negative", "index", index)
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
                    ) else AppHelpers.formatMessage(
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
            return if (index < 0) AppHelpers.formatMessage(
                "%s (%s) must not be negative", desc, index
            ) else if (size >= 0) AppHelpers.formatMessage(
                "%s (%s) must not be greater than size (%s)", desc, index, size
            ) else throw IllegalArgumentException(m_2.c(26, "negative size: ", size))
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun removeAllFrom(
            from: MutableSet<*>,
            to: Collection<*>
        ): Boolean {
            Objects.requireNonNull(to)
            val elements = if (to is r0_2) to.zza() else to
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
        fun applyFunction(
            function: ThrowingFunction,
            value: Any?
        ): Any? {
            return try
            {
                function.apply(value)
            }
            catch (th: Throwable) {
                throw ExceptionHelper.wrapOrThrow(th)
            }
        }

        @JvmStatic
        fun hashCodeOfSet(set: Set<*>): Int {
            var total = 0
            for (element in set) total += element?.hashCode() ?: 0
            return total
        }

        @JvmStatic
        fun deleteAnr(anrId: String) {
            val db: SqlDatabase = TraceDatabase.getInstance().openDatabase()
            val ANR_ID_FILTER =
                "anr_id=? "
            val selectionArgs = arrayOf(anrId)
            db.beginTransaction()
            try {
                db.delete("anrs_table", ANR_ID_FILTER, selectionArgs)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                synchronized(db) {}
            }
        }

        @JvmStatic
        fun updateAnr(anrId: String, cv: ContentValues) {
            val db: SqlDatabase = TraceDatabase.getInstance().openDatabase()
            val ANR_ID_FILTER =
                "anr_id=? "
            val selectionArgs = arrayOf(anrId)
            db.beginTransaction()
            try {
                db.update("anrs_table", cv, ANR_ID_FILTER, selectionArgs)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                synchronized(db) {}
            }
        }

        @SuppressLint("Range")
        @JvmStatic
        fun readAnrStates(): List<String?> {
            val anrStates: MutableList<String?> = ArrayList()
            if (com.instabug.library.d_2.b() != null) {
                var cursor: Cursor? = null
                try {
                    val db: SqlDatabase = TraceDatabase.getInstance().openDatabase()
                    cursor = db.query(
                        "anrs_table",
                        arrayOf("state"), null, null
                    )

                    // loop on results and put it in list
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            anrStates.add(
                                cursor.getString(
                                    cursor.getColumnIndex("state")
                                )
                            )
                        } while (cursor.moveToNext())
                    }
                } catch (e: Exception) {
                    SdkLogger.error(
                        "IBG-CR",
                        "Error while getting ANRs state files"
                    )
                } finally {
                    cursor?.close()
                }
            }
            return anrStates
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

        @JvmStatic
        fun hoursToDuration(value: Int): Long {
            return toDuration(value, DurationUnit.HOURS)
        }

        @JvmStatic
        fun toDuration(value: Int, unit: DurationUnit): Long {
            return if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
                encodeInlineDuration(
                    CommonExtensions.convertUnitOverflow(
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
                CommonExtensions.convertUnitOverflow(4611686018426999999L,
                    DurationUnit.NANOSECONDS,
                    unit)
            return if (value in (-maxNsInUnit..maxNsInUnit)) {
                encodeInlineDuration(
                    CommonExtensions.convertUnitOverflow(value, unit, DurationUnit.NANOSECONDS
                    )
                )
            } else {
                encodeOverflowDuration(
                    MiscHelpers.coerceIn(
                        CommonExtensions.convertUnit(
                            value, unit, DurationUnit.MILLISECONDS
                        ),
                        -4611686018427387903L, 4611686018427387903L)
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
        fun serializerFor(
            module: android.support.v4.media.b_2,
            type: KType
        ): KSerializer<Any?> {
            val kClass = ha_2.u(type)
            val nullable = type.isMarkedNullable
            val builtinSerializer = SerializerLookup.serializerOrNull(module, type)
            if (builtinSerializer != null) {
                return SerializerLookup.nullableIf(builtinSerializer, nullable)
            }
            val contextualSerializer = module.S(kClass)
            if (contextualSerializer == null) {
                MiscHelpers.throwSerializerNotFound(ha_2.u(type))
                throw NullPointerException()
            }
            return SerializerLookup.nullableIf(contextualSerializer, nullable)
        }

        @JvmStatic
        fun toCustomer(dto: CustomerDTO): Customer {
            val paymentDetailsEntity = dto.paymentDetails.let {
                CustomerPaymentDetailsEntity(
                    bankAccountNumber = it.bankAccountNumber,
                    bankAccountOwner = it.bankAccountOwner,
                    bankAccountCity = it.bankAccountCity,
                    creditCardNumber = it.creditCardNumber,
                    recurringContractAvailable = it.recurringContractAvailable,
                    bankName = it.bankName,
                    accountNumber = it.bankNumber
                )
            }
            return Customer(
                id = dto.id,
                organisationId = dto.organisationId,
                isBusinessUser = dto.businessUser,
                companyName = dto.companyName,
                copyChamberOfCommerce = dto.copyChamberOfCommerce,
                chamberOfCommerceNumber = dto.chamberOfCommerceNumber,
                gender = dto.gender,
                initials = dto.initials,
                firstName = dto.firstName,
                prefix = dto.prefix,
                lastName = dto.lastName,
                placeOfBirth = dto.placeOfBirth,
                homePhoneNumber = dto.homePhoneNumber,
                workPhoneNumber = dto.workPhoneNumber,
                mobilePhoneNumber = dto.mobilePhoneNumber,
                agreeToInfoMail = dto.agreeToInfoMail,
                email = dto.email,
                postalAddress = toAddress(dto.postalAddress),
                visitAddress = toAddress(dto.visitAddress),
                paymentDetails = paymentDetailsEntity,
                registrationDate = dto.registrationDate,
                bookingConfirmationEmailCopy = dto.bookingConfirmationEmailCopy,
                vatNumber = dto.vatNumber,
                customerGuid = dto.customerGuid,
                invoiceType = dto.invoiceType,
                invoiceSchemaId = dto.invoiceSchemaId,
                countryId = dto.countryId,
                isEmptyDriverSlotAvailable = dto.emptyDriverSlotAvailable,
                paymentMethodId = dto.paymentMethodId,
                invoiceEmail = dto.invoiceEmail
            )
        }

        @JvmStatic
        fun toAddress(dto: CustomerAddressDTO): CustomerAddressEntity {
            return CustomerAddressEntity(
                street = dto.street,
                houseNumber = dto.houseNumber,
                houseNumberAddition = dto.houseNumberAddition,
                postalCode = dto.postalCode,
                city = dto.city
            )
        }

        @JvmStatic
        fun toAddressFromFields(fields: AddressFields): CustomerAddressEntity {
            return CustomerAddressEntity(
                street = fields.street ?: "",
                houseNumber = fields.houseNumber,
                houseNumberAddition = fields.houseNumberAddition ?: "",
                postalCode = fields.postalCode ?: "",
                city = fields.city ?: ""
            )
        }

        @JvmStatic
        fun toUserDriver(dto: UserDriverDTO): UserDriverEntity {
            val userEntity = with(dto.user) {
                AccountUser(
                    userId = userId,
                    customerId = customerId,
                    username = username,
                    email = email,
                    isMustChangePassword = isMustChangePassword,
                    isActive = isActive,
                    roles = Role.toRoles(roles = userRoles.mapNotNull { RoleDTO.invoke(it) }),
                )
            }
            return UserDriverEntity(
                user = userEntity,
                driver = toDriver(dto.driver)
            )
        }

        @JvmStatic
        fun toCard(dto: AccountCardDTO): Card {
            return Card(
                id = dto.id,
                cardNumber = dto.cardNumber,
                type = dto.cardTypeId
                    .takeIf { it == "f031a75d-af72-4630-8038-e94a5064f126"}
                    ?.let { Card.Type.OV_CHIP_CARD }
                    ?: Card.Type.UNKNOWN,
                status = Card.Status.values().first { it.value == dto.cardState },
                cardUser = dto.cardUser?.let {
                    Card.User(
                        userId = it.userId,
                        driverId = it.driverId,
                        firstName = it.driverFirstName,
                        middleName = it.driverMiddleName,
                        lastName = it.driverLastName
                    )
                },
                tpAccountSubscriptionId = dto.subscriptionId,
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
                email = dto.tripNotifications?.email,
                pushNotification = dto.tripNotifications?.pushNotification,
                sms = dto.tripNotifications?.sms
            )
            val reservationNotificationsAdditional = ReservationNotificationsForAdditionalDrivers(
                email = dto.reservationNotificationsForAdditionalDrivers?.email,
                pushNotification = dto.reservationNotificationsForAdditionalDrivers?.pushNotification,
            )
            val reservationNotifications = ReservationNotifications(
                email = dto.reservationNotifications?.email,
                pushNotification = dto.reservationNotifications?.pushNotification,
                sms = dto.reservationNotifications?.sms
            )
            val personalServiceNotifications = PersonalServiceNotifications(
                email = dto.personalServiceNotifications?.email,
                pushNotification = dto.personalServiceNotifications?.pushNotification,
                sms = dto.personalServiceNotifications?.sms
            )
            return DriverNotificationSettingsEntity(
                commercialNotifications = errorCommercialNotifications,
                tripNotifications = tripNotifications,
                reservationNotifications = reservationNotifications,
                reservationNotificationsForAdditionalDrivers = reservationNotificationsAdditional,
                personalServiceNotifications = personalServiceNotifications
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
                emailAddress = driver.email!!,
                username = driver.username!!,
                password = driver.password!!,
                dateOfBirth = driver.birthDate!!,
            )
        }

        @JvmStatic
        fun toDriver(dto: DriverDTO): Driver {
            return Driver(
                id = dto.driverId,
                customerId = dto.customerId,
                firstName = dto.firstName,
                prefix =  dto.prefix?.takeIf { !it.isBlank() },
                lastName = dto.lastName,
                phoneNumber = dto.mobilePhoneNumber,
                phoneVerified = dto.isPhoneVerified,
                otpRequired = dto.otpRequired ?: false,
                statuses = dto.driverStates.map { Driver.Status(it) },
                organisationId = dto.organizationId,
                license = dto.driversLicense?.let { toDriversLicense(it) }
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
                carVisibilitySwitchAllowed = dto.carVisibilitySwitchAllowed,
                exclusiveFleetReservationShortenAllowed = dto.exclusiveFleetReservationShortenAllowed,
                automaticCancelNoShowExclusiveFleet = dto.automaticCancelNoShowExclusiveFleet,
                automaticCancelNoShowExclusiveFleetTime = dto.automaticCancelNoShowExclusiveFleetTime
                )
        }

        @JvmStatic
        fun toInsuranceType(dto: InsuranceTypeDTO): InsuranceType {
            return InsuranceType(dto.id, dto.fee, dto.originalExcess, dto.excess, dto.startDate)
        }

        @JvmStatic
        fun toClaimedVoucher(data: VouchersQuery.Node): ClaimedVoucher {
            return ClaimedVoucher(
                name = data.name,
                totalAmount = data.total.text,
                claimedAt = DateFormat.format("MMMM d, yyyy HH:mm", data.claimedAt as Long).toString(),
                validUntil = DateFormat.format("MMMM d, yyyy HH:mm", data.expiresAt as Long).toString(),
            )
        }

        @JvmStatic
        fun serializerOf(type: KType): KSerializer<Any?> {
            val serializer = SerializerLookup.serializerOrNull(d_2.a, type)
            if (serializer == null) {
                MiscHelpers.throwSerializerNotFound(ha_2.u(type))
                throw NullPointerException()
            }
            return if (type.isMarkedNullable) CommonExtensions.nullable(serializer) else serializer
        }

    }

    fun registerEncoders(builder: EncoderRegistry) {
        builder.registerEncoder(p7_2::class.java, j4_2.a)
        builder.registerEncoder(a9_2::class.java, y5_2.a)
        builder.registerEncoder(q7_2::class.java, k4_2.a)
        builder.registerEncoder(t7_2::class.java, m4_2.a)
        builder.registerEncoder(r7_2::class.java, l4_2.a)
        builder.registerEncoder(s7_2::class.java, n4_2.a)
        builder.registerEncoder(z6_2::class.java, s3_2.a)
        builder.registerEncoder(y6_2::class.java, r3_2.a)
        builder.registerEncoder(i7_2::class.java, c4_2.a)
        builder.registerEncoder(x8_2::class.java, s5_2.a)
        builder.registerEncoder(x6_2::class.java, q3_2.a)
        builder.registerEncoder(w6_2::class.java, p3_2.a)
        builder.registerEncoder(a8_2::class.java, v4_2.a)
        builder.registerEncoder(s9_2::class.java, y3_2.a)
        builder.registerEncoder(g7_2::class.java, a4_2.a)
        builder.registerEncoder(e7_2::class.java, x3_2.a)
        builder.registerEncoder(b8_2::class.java, w4_2.a)
        builder.registerEncoder(u8_2::class.java, p5_2.a)
        builder.registerEncoder(v8_2::class.java, q5_2.a)
        builder.registerEncoder(y7_2::class.java, t4_2.a)
        builder.registerEncoder(r9_2::class.java, z2_2.a)
        builder.registerEncoder(z7_2::class.java, u4_2.a)
        builder.registerEncoder(c8_2::class.java, x4_2.a)
        builder.registerEncoder(f8_2::class.java, a5_2.a)
        builder.registerEncoder(e8_2::class.java, z4_2.a)
        builder.registerEncoder(d8_2::class.java, y4_2.a)
        builder.registerEncoder(k8_2::class.java, f5_2.a)
        builder.registerEncoder(l8_2::class.java, g5_2.a)
        builder.registerEncoder(n8_2::class.java, i5_2.a)
        builder.registerEncoder(m8_2::class.java, h5.a)
        builder.registerEncoder(w7_2::class.java, s4_2.a)
        builder.registerEncoder(o8_2::class.java, j5_2.a)
        builder.registerEncoder(p8_2::class.java, k5_2.a)
        builder.registerEncoder(q8_2::class.java, l5_2.a)
        builder.registerEncoder(r8_2::class.java, m5_2.a)
        builder.registerEncoder(t8_2::class.java, n5_2.a)
        builder.registerEncoder(s8::class.java, o5_2.a)
        builder.registerEncoder(j8_2::class.java, b5_2.a)
        builder.registerEncoder(m7::class.java, h4_2.a)
        builder.registerEncoder(h8_2::class.java, d5_2.a)
        builder.registerEncoder(g8_2::class.java, c5_2.a)
        builder.registerEncoder(i8_2::class.java, e5_2.a)
        builder.registerEncoder(w8_2::class.java, r5_2.a)
        builder.registerEncoder(e9_2::class.java, c6_2.a)
        builder.registerEncoder(l6_2::class.java, e3_2.a)
        builder.registerEncoder(j6_2::class.java, c3_2.a)
        builder.registerEncoder(i6_2::class.java, b3_2.a)
        builder.registerEncoder(k6_2::class.java, d3_2.a)
        builder.registerEncoder(n6_2::class.java, g3_2.a)
        builder.registerEncoder(m6_2::class.java, f3_2.a)
        builder.registerEncoder(o6_2::class.java, h3_2.a)
        builder.registerEncoder(p6_2::class.java, i3_2.a)
        builder.registerEncoder(q6_2::class.java, j3_2.a)
        builder.registerEncoder(r6_2::class.java, k3_2.a)
        builder.registerEncoder(s6_2::class.java, l3_2.a)
        builder.registerEncoder(z1_2::class.java, v2_2.a)
        builder.registerEncoder(b2_2::class.java, x2_2.a)
        builder.registerEncoder(a2_2::class.java, w2_2.a)
        builder.registerEncoder(k7_2::class.java, f4_2.a)
        builder.registerEncoder(a7_2::class.java, t3_2.a)
        builder.registerEncoder(h1_2::class.java, d2.a)
        builder.registerEncoder(g1::class.java, e2_2.a)
        builder.registerEncoder(c7_2::class.java, v3_2.a)
        builder.registerEncoder(j1_2::class.java, f2_2.a)
        builder.registerEncoder(i1::class.java, g2_2.a)
        builder.registerEncoder(o1_2::class.java, j2_2.a)
        builder.registerEncoder(n1_2::class.java, k2_2.a)
        builder.registerEncoder(m1_2::class.java, h2_2.a)
        builder.registerEncoder(l1_2::class.java, i2_2.a)
        builder.registerEncoder(q1_2::class.java, l2_2.a)
        builder.registerEncoder(p1_2::class.java, m2_2.a)
        builder.registerEncoder(com.google.android.gms.internal.mlkit_vision_barcode.s1_2::class.java, n2_2.a)
        builder.registerEncoder(r1::class.java, o2_2.a)
        builder.registerEncoder(y1_2::class.java, t2_2.a)
        builder.registerEncoder(x1_2::class.java, u2_2.a)
        builder.registerEncoder(u1_2::class.java, p2_2.a)
        builder.registerEncoder(t1_2::class.java, q2_2.a)
        builder.registerEncoder(w1_2::class.java, r2_2.a)
        builder.registerEncoder(v1_2::class.java, s2_2.a)
        builder.registerEncoder(m9_2::class.java, v5_2.a)
        builder.registerEncoder(f9_2::class.java, u3_2.a)
        builder.registerEncoder(j9_2::class.java, r4_2.a)
        builder.registerEncoder(i9_2::class.java, q4_2.a)
        builder.registerEncoder(g9_2::class.java, z3_2.a)
        builder.registerEncoder(l9_2::class.java, u5_2.a)
        builder.registerEncoder(k9_2::class.java, t5_2.a)
        builder.registerEncoder(n9_2::class.java, w5_2.a)
        builder.registerEncoder(h9_2::class.java, d4_2.a)
        builder.registerEncoder(q9_2::class.java, e6_2.a)
        builder.registerEncoder(p9::class.java, f6_2.a)
        builder.registerEncoder(o9_2::class.java, d6_2.a)
        builder.registerEncoder(y8_2::class.java, x5_2.a)
        builder.registerEncoder(j7_2::class.java, e4_2.a)
        builder.registerEncoder(n7_2::class.java, i4_2.a)
        builder.registerEncoder(h6_2::class.java, a3_2.a)
        builder.registerEncoder(h7_2::class.java, b4_2.a)
        builder.registerEncoder(l7_2::class.java, g4_2.a)
        builder.registerEncoder(d7_2::class.java, w3_2.a)
        builder.registerEncoder(v7_2::class.java, p4_2.a)
        builder.registerEncoder(u7_2::class.java, o4_2.a)
        builder.registerEncoder(f1_2::class.java, c2_2.a)
        builder.registerEncoder(b9_2::class.java, z5_2.a)
        builder.registerEncoder(d9_2::class.java, b6_2.a)
        builder.registerEncoder(c9_2::class.java, a6_2.a)
        builder.registerEncoder(g6_2::class.java, y2_2.a)
        builder.registerEncoder(v6_2::class.java, o3_2.a)
        builder.registerEncoder(u6_2::class.java, n3_2.a)
        builder.registerEncoder(t6_2::class.java, m3_2.a)
    }
}
