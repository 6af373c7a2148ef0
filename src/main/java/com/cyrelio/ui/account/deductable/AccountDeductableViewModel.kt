/*
 * Loads the account's capabilities, current insurance and possible insurance types into observable
 * state, then lets the user switch between a zero-fee type and a type with a fee. Loading runs
 * once from init, while changeDeductable runs on demand. Both wrap their work in the isLoading
 * flag, and any exception goes to postException rather than escaping.
 */
package com.cyrelio.ui.account.deductable

import com.cyrelio.repository.user.UserRepository
import insurance.CurrentInsurance as Insurance
import com.cyrelio.sharedmodels.insurance.InsuranceType
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.SingleLiveEvent
import com.cyrelio.utils.StateDelegate

class AccountDeductableViewModel(
    val userRepository: UserRepository
) : BaseViewModel() {
    private val loadingState = StateDelegate(false)
    private val possibleTypes = StateDelegate<List<InsuranceType>>(emptyList())
    private val currentInsuranceState = StateDelegate<Insurance?>(null)
    private val ownRiskReducedState = StateDelegate(false)
    private val changeOwnRiskAllowedState = StateDelegate(false)

    val changeResult = SingleLiveEvent<Unit>()

    var isLoading: Boolean by loadingState
        private set
    var possibleInsuranceTypes: List<InsuranceType> by possibleTypes
    var currentInsurance: Insurance? by currentInsuranceState
    var ownRiskReduced: Boolean by ownRiskReducedState
    var isChangeOwnRiskAllowed: Boolean by changeOwnRiskAllowedState

    init {
        // The three loads run one after another. Each catches its own exception, so a failed call
        // leaves its field at the default and the rest still load.
        runAsync {
            isLoading = true

            getChangeOwnRiskAllowed()
            getCurrentInsurance()
            getPossibleInsuranceTypes()

            isLoading = false
        }
    }

    private suspend fun getChangeOwnRiskAllowed() {
        try {
            val response = userRepository.getSubscriptionCapabilities()
            isChangeOwnRiskAllowed = response.changeOwnRiskAllowedAccount
        } catch (ex: Exception) {
            postException(ex)
        }
    }

    private suspend fun getCurrentInsurance() {
        try {
            currentInsurance = userRepository.getCurrentInsurance()
            // Own risk counts as reduced unless the current insurance type has a zero fee
            ownRiskReduced = currentInsurance?.insuranceType?.fee != 0.0
        } catch (ex: Exception) {
            postException(ex)
        }
    }

    private suspend fun getPossibleInsuranceTypes() {
        try {
            possibleInsuranceTypes = userRepository.getPossibleInsuranceTypes()
        } catch (ex: Exception) {
            postException(ex)
        }
    }

    /**
     * Returns the first type whose fee is not 0.0, or null if the list is empty or every fee is
     * zero.
     */
    fun findDeductableInsurance() = possibleInsuranceTypes.firstOrNull { it.fee != 0.0 }

    fun changeDeductable(ownRiskReduced: Boolean) {
        runAsync {
            isLoading = true

            try {
                // true picks a type with a fee and false picks the zero-fee type. If neither
                // exists, the !! below throws, and that error is caught and posted like a
                // repository failure.
                val insuranceType = if (ownRiskReduced) {
                    findDeductableInsurance()
                } else {
                    possibleInsuranceTypes.firstOrNull { it.fee == 0.0 }
                }
                userRepository.changeDeductable(insuranceType!!)
                // Fires only after the repository call returns without throwing.
                changeResult.value = null
            } catch (ex: Exception) {
                postException(ex)
            }

            // Reached on both success and failure, because the catch swallows the exception.
            isLoading = false
        }
    }
}
