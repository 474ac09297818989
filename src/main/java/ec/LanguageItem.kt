package ec

/** One language the app can show: its code (as saved in the language preference) and its own name. */
data class LanguageItem(val code: String, val name: String)
