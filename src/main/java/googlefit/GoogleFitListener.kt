package googlefit

/** Told how linking the app to Google Fit went. */
interface GoogleFitListener {
    fun onConnected()
    fun onDisconnected()
    fun onConnectionFailed()
}
