package app.ui.listeners

/**
 * The selection handler that FoodSearchAddedAdapter keeps (its `selectionHandler`); the first commit
 * sets and calls nothing on it, so it has no members. Gap of the first commit (FoodSearchAddedAdapter).
 */
interface SelectionHandler
