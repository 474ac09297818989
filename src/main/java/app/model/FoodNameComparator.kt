package app.model


/**
 * Orders FoodItems by the name group their name falls in, so items in earlier groups come first.
 * Both arguments are cast to FoodItem, so any other type throws ClassCastException.
 */
class FoodNameComparator<T> : java.util.Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        val first = left as FoodItem
        val firstName = first.name
        val firstRank = if (FoodItem.group0Names.any { it.equals(firstName, true) }) 0 else rankOf(firstName)
        val second = right as FoodItem
        val secondName = second.name
        val secondRank = if (FoodItem.group0Names.any { it.equals(secondName, true) }) 0 else rankOf(secondName)
        // For example, a group2 name (rank 2) against an unmatched one (rank 7) gives a negative
        // result. Equal ranks give 0, so a stable sort keeps those items in their input order.
        return compareValues(firstRank, secondRank)
    }

    // Names in earlier groups get a lower rank and sort first; unmatched names sort last.
    private fun rankOf(name: String): Int {
        if (FoodItem.group1Names.any { it.equals(name, true) }) return 1
        if (FoodItem.group2Names.any { it.equals(name, true) }) return 2
        if (FoodItem.group3Names.any { it.equals(name, true) }) return 3
        if (FoodItem.group4Names.any { it.equals(name, true) }) return 4
        if (FoodItem.group5Names.any { it.equals(name, true) }) return 5
        if (FoodItem.group6Names.any { it.equals(name, true) }) return 6
        return 7
    }
}
