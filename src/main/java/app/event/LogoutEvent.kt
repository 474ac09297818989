package app.event

/** Posted when the user's account has been signed out or deleted, just before the app starts again. */
class LogoutEvent
