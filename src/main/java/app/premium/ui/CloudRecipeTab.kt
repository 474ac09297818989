package app.premium.ui

/**
 * Where the premium page was opened from (its source in the purchase reports). Sources of
 * locked content carry [isLocked]; [isPremiumOnly] and [isTrialOnly] mark sources that only
 * offer the subscription or the trial.
 */
enum class CloudRecipeTab(
    val isLocked: Boolean = false,
    val isPremiumOnly: Boolean = false,
    val isTrialOnly: Boolean = false
) {
    NONE,
    DEFAULT,
    GUIDE,
    MAIN,
    HOME,
    MINE,
    MINE_CARD,
    NOTIFICATION,
    WIDGET,
    D,
    YEARLY,
    YEARLY_DISCOUNT,
    MONTHLY,
    PROCESSING_CARD,
    PLAN_LIST,
    PLAN_EXPLORE,
    PLAN_DETAIL,
    EXPLORE_PLAN,
    DEFAULT_PLAN,
    MEDIUM_PLAN,
    OTHER_PLAN,
    ADVANCED_PLAN(isLocked = true),
    ADVANCED_PLAN_SELECTED(isLocked = true),
    AUTOPHAGY_PLAN(isLocked = true),
    AUTOPHAGY_PLAN_SELECTED(isLocked = true),
    CUSTOM_WEEKLY_PLAN(isPremiumOnly = true),
    WEEKLY_CUSTOM(isPremiumOnly = true),
    WEEKLY_CUSTOM_CREATE(isPremiumOnly = true),
    RECIPE_LIST,
    RECIPE_DETAIL,
    RECIPE_CATEGORY,
    ARTICLE_LIST,
    ARTICLE_DETAIL,
    ARTICLE_CATEGORY,
    ARTICLE_SEARCH,
    SEARCH,
    DISCOVER,
    DETAIL,
    FAVORITES,
    HISTORY,
    CATEGORY_FIVE,
    CATEGORY_SIX_FIRST,
    CATEGORY_SIX_SECOND,
    CATEGORY_SIX_THIRD,
    CATEGORY_SEVEN_FIRST,
    CATEGORY_SEVEN_SECOND,
    MEAL_CAL(isTrialOnly = true),
    MANUAL_ENTRY(isTrialOnly = true),
    FOOD_DETAIL(isTrialOnly = true),
    FOOD_AI_TEXT(isTrialOnly = true),
    FOOD_AI_SCAN(isTrialOnly = true),
    FOOD_AI_PHOTO(isTrialOnly = true),
    FOOD_AI_BARCODE(isTrialOnly = true),
    AI_FOOD_GOAL(isTrialOnly = true),
    CHALLENGE(isPremiumOnly = true),
    SELECTED;

    /** The challenge whose premium content led to the page (-1: none). */
    var challengeId: Int = -1

    /** A source of locked content (the first group of the reports). */
    fun isPrimary(): Boolean = isLocked

    /** A source that only offers the subscription (the second group). */
    fun isSecondary(): Boolean = isPremiumOnly

    /** A source that only offers the trial (the third group). */
    fun isTertiary(): Boolean = isTrialOnly
}
