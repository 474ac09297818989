package app.galnevel

/**
 * Look of the share card's nutrient rows: over a food photo, or on the plain card; [DB_FOOD] is the food details
 * page's card (`app/jalribex/JalriBexFactory` kind 0).
 */
enum class ShareStatStyle {
    PHOTO,
    STANDARD,
    DB_FOOD
}
