package events

import app.type.FastingPhase

/** Posted when the phase of the current fast changes; [isNew] tells whether a new phase has begun. */
class PhaseChangedEvent(val phase: FastingPhase, val isNew: Boolean)
