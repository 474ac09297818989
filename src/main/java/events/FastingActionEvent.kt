package events

/** EventBus event: a fasting action (start, end, ...) was taken elsewhere. */
class FastingActionEvent(val action: Int = 0)
