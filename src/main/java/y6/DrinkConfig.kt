package y6

/** The drink module's remote setup ("drink_config", read with Gson): cups, daily goal, unit, cup size and reminder interval. */
class DrinkConfig {
    var drinks: List<Int>? = null
    var goal: Int = 0
    var unit: Int = 0
    var size: Int = 0
    var interval: Int = 0
}
