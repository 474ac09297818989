package events

import app.type.FastingPhase

/** Posted when a new phase of the current fast has begun. */
class PhaseEvent(val phase: FastingPhase)
