package app.backup

/** Told when a backup sync has finished. */
fun interface ItemClickListener {
    fun onComplete()
}
