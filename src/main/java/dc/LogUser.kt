package dc

/** The user id that log files are labelled with. */
object LogUser {
    @JvmStatic
    var id: String = ""
}
