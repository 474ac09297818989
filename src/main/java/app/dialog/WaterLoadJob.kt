package app.dialog

/**
 * The callback that FoodSearchAddedAdapter keeps (its `callback`); the first commit sets and calls
 * nothing on it, so it has no members. Gap of the first commit (FoodSearchAddedAdapter).
 */
interface WaterLoadJob
