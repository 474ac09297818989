package priritix.zero.fastingtracker.weightloss.data.repository

import priritix.zero.fastingtracker.weightloss.data.enumerate.AllergenType
import priritix.zero.fastingtracker.weightloss.data.enumerate.HealthConcernType

/** The user's food-scan goal settings: the health concerns and allergens the food checks follow. */
class FoodAiGoalSeting {
    var healthConcerns = HashSet<HealthConcernType>()
    var allergens = LinkedHashSet<AllergenType>()
}
