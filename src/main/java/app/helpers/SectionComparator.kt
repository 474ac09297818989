package app.helpers

import app.model.CloudRecipeConfigModel

/** Orders a recipe's sections by their position. */
class SectionComparator : Comparator<CloudRecipeConfigModel.Section> {
    override fun compare(a: CloudRecipeConfigModel.Section, b: CloudRecipeConfigModel.Section): Int =
        a.order.compareTo(b.order)
}
