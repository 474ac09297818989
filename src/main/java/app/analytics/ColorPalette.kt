package app.analytics

/** Where an article was opened from; [tag] names the source in the article reports. */
enum class ColorPalette(val tag: String) {
    TODAY("today"),
    TODAY_LIST("today_list"),
    TODAY_REMINDER("today_reminder"),
    RESULT("result"),
    PLAN("plan"),
    HOME("home"),
    PREVIEW("preview"),
    PREVIEW_MORE("preview_more"),
    CHALLENGE("challenge"),
    EXPLORE("explore"),
    FEED("feed"),
    FEED_COLLECTED("feed_collected"),
    NATIVE("native"),
    PROCESSING("processing"),
    RED_POINT("red_point"),
    WIDGET_SETTING("widget_setting"),
    DEFAULT("default")
}
