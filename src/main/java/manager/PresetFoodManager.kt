package manager

/**
 * State of the preset food database. Gap of the first commit, written from its caller
 * (JalriBexSearchActivity drops the open database once when [needReload] is set).
 */
object PresetFoodManager {
    /** Set when the preset food file changed: the database is opened anew. */
    @JvmField
    var needReload: Boolean = false
}
