package priritix.zero.fastingtracker.weightloss.data.repository

/** The user's food-scan goal settings. */
class FoodAiGoalSeting
