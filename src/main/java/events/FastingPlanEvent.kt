package events

/** EventBus event: the fasting plan changed; pages that list plans show them again. */
class FastingPlanEvent
