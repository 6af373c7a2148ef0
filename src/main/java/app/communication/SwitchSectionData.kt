package app.communication

/** One switch of a communication section: what it turns on, and a line that tells more (none when null). */
data class SwitchSectionData(
    val title: String,
    val description: String? = null
)
