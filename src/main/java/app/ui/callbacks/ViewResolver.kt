package app.ui.callbacks

/** What `app.repository.QuickPlanProcessingCheck` runs once it has counted today's streak day. */
fun interface ViewResolver {
    fun invoke()
}
