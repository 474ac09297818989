package app.foodrecord

/** A food record offered in the food picker: its id (its place in the food log), its name, and its state (0 new, 1 logged, 2 and up: cannot be picked). */
class FoodRecord(val id: Int, val name: String, var state: Int)
