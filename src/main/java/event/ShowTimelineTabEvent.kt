package event

/** EventBus event: show the timeline tab of the main page (the running fast was tapped). */
class ShowTimelineTabEvent
