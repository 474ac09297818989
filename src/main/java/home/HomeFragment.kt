package home

/** The home page's state shared with pages that send the user back to it. */
class HomeFragment {
    companion object {
        /** The tab the home page shows when it is next opened (the processing page sets 1). */
        @JvmStatic
        var pendingTab: Int = 0
    }
}
