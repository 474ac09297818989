package dao

import priritix.zero.fastingtracker.weightloss.data.db.PresetPlanDatabase

/** What Room builds for [PresetPlanDao] on [database]: it has no query to run. */
class PresetPlanDao_Impl(val database: PresetPlanDatabase) : PresetPlanDao
