package events

/** EventBus event: switch the main screen to another tab. */
class SwitchTabEvent(val index: Int = 0)
