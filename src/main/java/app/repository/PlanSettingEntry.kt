package app.repository

/** A plan's saved settings ([setting], as text) and when they were last changed. */
class PlanSettingEntry(var updatedAt: Long, var setting: String)
