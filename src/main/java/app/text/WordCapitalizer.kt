package app.text

import android.content.Context

/** For joinToString: each word with its first letter in upper case (in the app's locale). */
class WordCapitalizer(val context: Context, val kind: Int) : (String) -> CharSequence {
    override fun invoke(word: String): CharSequence {
        val locale = context.resources.configuration.locales[0]
        return word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
    }
}
