package locator

import app.ui2.InsightFeedbackTracker

/** Where the insight pages find the app's tracker of their state (set by the application at start). */
class ServiceLocator private constructor() {
    var application: InsightFeedbackTracker? = null

    /** The hooks the article reader calls while it shows pages (the tracker). */
    fun getPageHook(): app.page.PageHook? = application

    companion object {
        private val instance = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = instance
    }
}
