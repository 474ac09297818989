package adapter

import nutrition.NutritionAnalyzer

/**
 * A row of the nutrition analysis list. Gap of the first commit, written from its callers
 * (GalneVelNutritionalAnalysisActivity builds it; app.galnevel.NutritionAnalysisAdapter shows it
 * under the names it reads).
 * [name] title, [code] value text, [source] state text, [calories] level (-1 low, 0 fine, 1 high,
 * 3 header), [carbs] row kind (0 header, 1 goal row, 2 nutrient row), [protein] icon (0: none),
 * [goal] the goal kind, [servingCount] the user's goal kind (0 shows the row's hint).
 */
class AnalysisItem(
    val name: String,
    val code: String,
    val source: String,
    val calories: Int,
    val carbs: Int,
    val protein: Int,
    val goal: NutritionAnalyzer.NutrientGoal? = null,
    val servingCount: Int = 0
)
