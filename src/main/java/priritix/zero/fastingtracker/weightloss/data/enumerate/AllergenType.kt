package priritix.zero.fastingtracker.weightloss.data.enumerate

/** A food allergen the user avoids (stored by name); the allergy screens add the allergens. */
enum class AllergenType {
}
