package app.galnevel

/** Look of the share card's nutrient rows: over a food photo, or on the plain card. */
enum class ShareStatStyle {
    PHOTO,
    STANDARD
}
