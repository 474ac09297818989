package food

/** A serving size choice: its id (the food log's serving type), its label and its icon. */
class ServingItem(val id: Int, val textRes: Int, val iconRes: Int)
