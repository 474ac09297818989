package app.events

/** EventBus (sticky) event: the user's allergen list changed; [source] names who changed it, [type] what changed. */
class AllergyChangedEvent(val source: String, val type: Int)
