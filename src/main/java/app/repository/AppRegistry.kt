package app.repository

/** Another name that callers give the app's settings store. */
typealias AppRegistry = AppPreferences2
