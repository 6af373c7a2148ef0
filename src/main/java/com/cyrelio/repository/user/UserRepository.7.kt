package com.cyrelio.repository.user

import android.content.Context
import android.os.Environment
import android.util.Base64
import app.booking.BookingUser
import app.mapper.ModelMapper
import com.cyrelio.network.retrofit.api.GraphQLApi
import com.cyrelio.network.retrofit.api.UserApi
import review.AppReviewPromptFeatures
import com.cyrelio.sharedmodels.Language
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.sharedmodels.user.Role
import com.cyrelio.sharedmodels.user.RoleDTO
import com.cyrelio.sharedmodels.user.User
import storage.AuthCache
import storage.UserPreferences
import java.io.File
import java.io.FileOutputStream

class UserRepository(
    val context: Context,
    val userApi: UserApi,
    val graphQLApi: GraphQLApi,
    val dataStore: UserPreferences,
    val authCache: AuthCache
) {

    /**
     * Reading this before fetchUser has succeeded once throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User

    /**
     * Fetches the invoice for the token, decodes its Base64 data and writes it as
     * "Cyrelio-<fileName>" in the app's external downloads folder, replacing any file of that
     * name.
     */
    suspend fun downloadInvoice(token: String): File {
        return try {
            val document = userApi.downloadInvoice(token)
            val base64data: String = document.data
            // Blank data throws before any file is created, so no empty invoice file is left
            // behind.
            if (base64data.isBlank()) {
                throw UserException.NoDocumentDataException
            }
            val downloadFolder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            val invoiceFile: File = File(String.format("%s/Cyrelio-%s", downloadFolder, document.fileName))
            val baseFolderPath = File(String.format("%s", downloadFolder)).canonicalPath
            // The separator is appended so a sibling folder sharing the prefix, such as
            // "Download2", does not pass. A fileName whose ".." segments resolve outside the
            // folder is rejected.
            if (!invoiceFile.canonicalPath.startsWith(baseFolderPath + File.separator)) {
                throw IllegalArgumentException("Invalid document file name")
            }
            val pdfAsBytes: ByteArray = Base64.decode(base64data, Base64.DEFAULT)

            // save the byte array to file.
            val os = FileOutputStream(invoiceFile)
            os.write(pdfAsBytes)
            os.flush()
            os.close()
            invoiceFile
        } catch (e: Exception) {
            // Every failure, including the two thrown above, leaves through specificExceptionFor.
            throw specificExceptionFor(e)
        }
    }

    /**
     * The user is assigned only after every call for the chosen branch succeeds, so a failure
     * keeps any previous value.
     */
    suspend fun fetchUser(): User {
        return try {
            val accountUserDTO = userApi.getAccountUser()
            val userSettingsDTO = userApi.getUserSettings()

            // Third-party users are built from the booking user instead of the driver.
            user = if (accountUserDTO.userRoles.contains(RoleDTO.THIRD_PARTY.nameInBackend)) {
                // This branch never calls getDriver or getSubscriptions. Phone, licence and
                // driverId stay null and the lists stay empty.
                val bookingUser = getBookingUser()

                User(
                    id = accountUserDTO.userId,
                    username = accountUserDTO.username,
                    email = accountUserDTO.email,
                    firstName = bookingUser.firstName,
                    firstNamePrefix = bookingUser.lastNamePrefix,
                    lastName = bookingUser.lastName,
                    mobilePhoneNumber = null,
                    isPhoneVerified = null,
                    language = Language(accountUserDTO.language),
                    organization = Organization.fromId(bookingUser.organizationId),
                    roles = Role.toRoles(accountUserDTO.userRoles.mapNotNull { roleName -> RoleDTO.fromBackendName(roleName) }),
                    mustChangePassword = accountUserDTO.isMustChangePassword,
                    userSettings = ModelMapper.toUserSettings(dto = userSettingsDTO),
                    customerId = accountUserDTO.customerId,
                    driversLicense = null,
                    driverStates = emptyList(),
                    subscriptions = emptyList(),
                    driverId = null
                )
            } else {
                val driverDTO = userApi.getDriver()
                val subscriptions = getSubscriptions()

                User(
                    id = accountUserDTO.userId,
                    username = accountUserDTO.username,
                    email = accountUserDTO.email,
                    firstName = driverDTO.firstName,
                    firstNamePrefix = driverDTO.prefix,
                    lastName = driverDTO.lastName,
                    mobilePhoneNumber = driverDTO.mobilePhoneNumber,
                    isPhoneVerified = driverDTO.isPhoneVerified,
                    language = Language(accountUserDTO.language),
                    organization = Organization.fromId(driverDTO.organizationId),
                    roles = Role.toRoles(accountUserDTO.userRoles.mapNotNull { roleName -> RoleDTO.fromBackendName(roleName) }),
                    mustChangePassword = accountUserDTO.isMustChangePassword,
                    userSettings = ModelMapper.toUserSettings(dto = userSettingsDTO),
                    customerId = accountUserDTO.customerId,
                    driversLicense = driverDTO.driversLicense?.let { ModelMapper.toDriversLicense(dto = it) },
                    driverStates = driverDTO.driverStates.map { driverState ->
                        Driver.Status.fromBackendName(
                            driverState
                        )
                    },
                    subscriptions = subscriptions,
                    driverId = driverDTO.driverId
                )
            }

            val organizationValue = this.user.organization.id
            // The organization id is stored only when the whole fetch succeeded.
            dataStore.putInt("key_organization", organizationValue)

            this.user
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    suspend fun getActiveDriverCount(): Int {
        return try {
            userApi.getActiveDriverCount().result
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    suspend fun getAppReviewPromptFeatures(): AppReviewPromptFeatures? {
        return try {
            val reviewPrompt = graphQLApi.getAppReviewPromptFeatures()
            // A null response returns null instead of throwing.
            reviewPrompt?.let {
                AppReviewPromptFeatures(
                    dashboard = it.dashboard,
                    postBooking = it.postBooking
                )
            }
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }
}
