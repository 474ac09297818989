package events

/**
 * An event known by its name, posted on the EventBus.
 * Gap of the first commit, written from its caller (FastingClickListener kind 2: "quick_plan_processing").
 */
class NamedEvent(@JvmField val name: String)
