package model

/** A nutrient goal chip of the edit-goal page: goal kind name, nutrient name, icon (0: none). Gap of the first commit. */
class GoalNutrientItem(val goalNameRes: Int, val nutrientNameRes: Int, val iconRes: Int)
