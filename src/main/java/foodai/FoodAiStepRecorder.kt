package foodai

import steps.StepRecorder

/** The last completed page of the food-AI part of the guide. */
object FoodAiStepRecorder : StepRecorder("food_ai")
