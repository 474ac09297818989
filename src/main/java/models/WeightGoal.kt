package models

/** A goal weight the user picked, in kilograms. */
class WeightGoal(@JvmField val weight: Float)
