package eating

import steps.StepRecorder

/** The last completed page of the eating-habit part of the guide. */
object EatingStepRecorder : StepRecorder("eating_habit")
