package g3

/** Posted on the event bus when the main screen leaves the meal tab for another tab. */
class LeaveMealTabEvent
