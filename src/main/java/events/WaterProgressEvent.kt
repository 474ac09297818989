package events

/** Posted when the water intake of the day changed, so that the water progress views refresh. */
class WaterProgressEvent
