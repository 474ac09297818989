package workout.app.water.plan.impl

/**
 * The app's listener of the water-plan module (gap of the first commit: LanreDorActivity only checks the
 * module's listener against this type; no member of it is called).
 */
class WaterPlanListenerImpl
