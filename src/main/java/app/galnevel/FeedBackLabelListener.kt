package app.galnevel

/** Told the labels picked in a [SelectableStringAdapter] each time the pick changes. */
fun interface FeedBackLabelListener {
    fun invoke(selected: MutableList<String>)
}
