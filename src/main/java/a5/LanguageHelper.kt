package a5

import android.content.Context

/** Keeps the language the user picked (the "language_sp" store that the app's start reads). */
class LanguageHelper {
    companion object {
        @JvmStatic
        fun saveLanguage(context: Context, code: String) {
            context.getSharedPreferences("language_sp", Context.MODE_PRIVATE).edit().putString("languageSel", code).apply()
        }
    }
}
