package app.fasting.widget

/** Widget sizes: [calculate] turns a length in dp into pixels of the screen (WidgetConstants' ring size). */
object CalculateNutritional {
    @JvmStatic
    fun calculate(dp: Int): Int = WidgetUnits.dp(dp)
}
