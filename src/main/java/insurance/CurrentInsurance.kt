package insurance

import com.cyrelio.sharedmodels.insurance.InsuranceType

/** The own-risk insurance of the user's current subscription. */
data class CurrentInsurance(val insuranceType: InsuranceType)
