package fasting

import java.io.Serializable

/** One sample of a [app.model.Timeline]; the timeline only holds them, no code reads one. */
class FastingPlan : Serializable
