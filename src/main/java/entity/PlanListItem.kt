package entity

/** A row of the my-plans list; [type] tells a plan's row from the others. */
class PlanListItem(val type: Type) {
    enum class Type { PLAN }
}
