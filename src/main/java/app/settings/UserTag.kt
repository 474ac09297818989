package app.settings

/** A food tag the user picked (e.g. a health concern): its id and the string resource of its title. */
data class UserTag(
    val id: Int,
    val titleRes: Int,
) : java.io.Serializable
