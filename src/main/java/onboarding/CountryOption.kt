package onboarding

/** A country the backend offers for addresses and licences: its id, country code and display name. */
data class CountryOption(val id: Int, val countryCode: String, val name: String)
