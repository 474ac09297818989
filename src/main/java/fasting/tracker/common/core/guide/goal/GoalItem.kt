package fasting.tracker.common.core.guide.goal

import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType

/** A goal on the old guide's second goal page, and whether the user ticked it. */
class GoalItem(val goalType: GoalType, var selected: Boolean = false)
