package app.widget

/** Set while the home-screen widgets are being rebuilt, so that saving their ids then is skipped. */
object WidgetSyncState {
    @JvmStatic
    @Volatile
    var isUpdating: Boolean = false
}
