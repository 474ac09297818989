package priritix.zero.fastingtracker.weightloss.data.enumerate

/**
 * A food allergen the user avoids (stored by name); the allergy pages add the allergens.
 * [sortOrder] ranks them: the first allergen of a user decides what the avoid-allergy page shows.
 */
enum class AllergenType(val sortOrder: Int) {
    DAIRY(0),
    EGGS(1),
    PEANUTS(2),
    TREE_NUTS(3),
    SOY(4),
    GLUTEN(5),
    SEAFOOD(6),
    OTHER(7),
    NONE(8);

    /** The allergen's id in the cloud recipes' allergen lists (1 for the first allergen, in order). */
    val tagId: Int get() = sortOrder + 1

    /** The order the profile report lists it in. */
    val sortKey: Int
        get() = ordinal
}

