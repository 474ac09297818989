package repository

import data.RecipeRepository

/**
 * Gap of the first commit, written from its caller (`app/explore/click/PlanActionHandler` kind 1, the recipe page's
 * load result, which `page/recipe/RecipeActivity` hands its plan): the time that the days of the recipe plan are
 * counted from ([now]; `data/RecipeRepository` is one), and one labelled day of the plan ([Entry]: a page of the
 * recipe page, titled with its label).
 */
open class Clock {
    open fun now(): Long = System.currentTimeMillis()

    @Suppress("UNCHECKED_CAST")
    class Entry(meals: ArrayList<*>, val label: String) : RecipeRepository.RecipePage(label, meals as ArrayList<RecipeRepository.Meal>)
}
