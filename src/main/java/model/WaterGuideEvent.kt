package model

/** Posted on the event bus once the water guide has been shown. */
class WaterGuideEvent
