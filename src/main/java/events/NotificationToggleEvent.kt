package events

/** Posted when the fasting timer notification is switched on or off. */
class NotificationToggleEvent
