package app.mail

/** Mail apps that the feedback email can be sent with, by package name. */
enum class MailApp(val packageName: String) {
    GMAIL("com.google.android.gm"),
    EMAIL_APP("com.android.email")
}
