package monthplan

import java.io.Serializable

/**
 * One monthly plan as its page shows it: title and description, the card and crown art, the
 * highlight colour, its four weekly plans and its level (0 beginner, 1 intermediate, 2 advanced).
 */
class MonthPlan(
    val title: String,
    val description: String,
    val leftIconRes: Int,
    val rightIconRes: Int,
    val highlightColor: Int,
    val items: ArrayList<PlanItem>,
    val level: Int
) : Serializable {
    /** The card's background art, when the caller gives one. */
    var cardBackgroundRes: Int = 0

    constructor(
        title: String,
        description: String,
        leftIconRes: Int,
        rightIconRes: Int,
        cardBackgroundRes: Int,
        highlightColor: Int,
        items: ArrayList<PlanItem>,
        level: Int
    ) : this(title, description, leftIconRes, rightIconRes, highlightColor, items, level) {
        this.cardBackgroundRes = cardBackgroundRes
    }

    /** The tick shown beside the weeks: the plan's own hook icon. */
    val checkIconRes: Int
        get() = items.firstOrNull()?.iconRes ?: 0
}
