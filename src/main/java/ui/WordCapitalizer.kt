package ui

import android.content.Context
import java.util.Locale

/**
 * Word transform for joinToString: kind 2 starts each word with a capital letter in the app's
 * language; other kinds leave the word as it is.
 */
class WordCapitalizer(private val context: Context, private val kind: Int) : (String) -> CharSequence {
    override fun invoke(word: String): CharSequence {
        if (kind != 2 || word.isEmpty()) return word
        val locale: Locale = context.resources.configuration.locales[0]
        return word.substring(0, 1).uppercase(locale) + word.substring(1)
    }
}
