/*
 * Fixed list of language codes and native names in display order, used by MultiLanguageUtil
 * whenever no supported subset is configured.
 */
package ec

/** The languages the app knows; the application picks its supported ones from these by code. */
object LanguageList {
    /**
     * Position matters: initIndexIfNone turns a saved index into a code by place, so reordering
     * entries changes what an old index picks.
     */
    @JvmField
    val allLanguages: List<LanguageItem> = listOf(
        LanguageItem("en", "English"),
        LanguageItem("es", "Español"),
        LanguageItem("pt", "Português"),
        LanguageItem("fr", "Français"),
        LanguageItem("de", "Deutsch"),
        LanguageItem("it", "Italiano"),
        LanguageItem("ru", "Русский"),
        LanguageItem("ja", "日本語"),
        LanguageItem("ko", "한국어"),
        LanguageItem("zh-CN", "简体中文"),
        LanguageItem("zh-TW", "繁體中文"),
        LanguageItem("ar", "العربية"),
        LanguageItem("tr", "Türkçe"),
        LanguageItem("in", "Bahasa Indonesia"),
        LanguageItem("vi", "Tiếng Việt"),
        LanguageItem("th", "ไทย"),
        LanguageItem("pl", "Polski"),
        LanguageItem("nl", "Nederlands"),
        LanguageItem("hi", "हिन्दी"),
    )
}
