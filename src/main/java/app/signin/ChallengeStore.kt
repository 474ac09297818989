/*
 * Each constant's file name is its lowercase string, not the enum name. Renaming a constant leaves
 * its file name alone, while editing a string changes which file that kind of data is kept in.
 */
package app.signin

/** The files the backup keeps, each under its [fileName] in the backup folder. */
enum class ChallengeStore(val fileName: String) {
    BACKUP("backup"),
    FASTING_RECORDS("fasting_records"),
    WEIGHT_RECORDS("weight_records"),
    WATER_RECORDS("water_records"),
    PERIOD_RECORDS("period_records"),
    BREAKFAST_RECORDS("breakfast_records"),
    LUNCH_RECORDS("lunch_records"),
    DINNER_RECORDS("dinner_records"),
    SNACK_RECORDS("snack_records"),
    FOOD_LOG("food_log"),
    FOOD_LIST("food_list"),
    PLAN_PROGRESS("plan_progress"),
    REMINDER_DATA("reminder_data"),
    CHALLENGE_DATA("challenge_data"),
    RECIPE_DATA("recipe_data"),
    MEAL_PLAN_DATA("meal_plan_data"),
    INSIGHT_DATA("insight_data")
}
