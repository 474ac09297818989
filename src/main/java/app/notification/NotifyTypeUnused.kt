package app.notification

/** A kind of fasting notification, as the notification that was shown reports it. */
class NotifyTypeUnused(val name: String)
