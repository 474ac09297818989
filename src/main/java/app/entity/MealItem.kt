package app.entity

/** A meal picked in app.dialog.FoodSelectDialog (app/jalribex/ViewActionHandler2's last kind). Gap of the first commit. */
class MealItem
