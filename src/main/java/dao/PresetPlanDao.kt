package dao

/**
 * The DAO of the preset plan database (`PresetPlanDatabase.planDao`). No code of the app reads from it,
 * so it names no query.
 */
interface PresetPlanDao
