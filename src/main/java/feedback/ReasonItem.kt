package feedback

import java.io.Serializable

/** One reason the user can tick on the feedback page. */
class ReasonItem(val text: String, var selected: Boolean = false) : Serializable
