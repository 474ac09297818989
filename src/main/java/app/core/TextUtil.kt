/*
 * Stateless helpers that check a radix, compare characters with optional case folding, recognise
 * MediaStore content URIs, read bounded numeric system properties and capitalise one character for
 * a locale. getSystemInt passes its parsing and range checks on to getSystemLong.
 */
package app.core

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import java.util.Locale

object TextUtil {
    fun checkRadix(radix: Int) {
        // Accepts 2 through 36 inclusive; any other radix throws IllegalArgumentException.
        require(2 <= radix && radix < 37) { "radix $radix was not in valid range ${IntRange(2, 36)}" }
    }

    /**
     * With ig false only identical characters match; with ig true they also match when their
     * uppercase forms agree, or when the lowercase forms of those uppercase forms agree.
     */
    fun charsMatch(c1: Char, c2: Char, ig: Boolean) =
        c1 == c2 || ig && (c1.uppercaseChar() == c2.uppercaseChar() || c1.uppercaseChar().lowercaseChar() == c2.uppercaseChar().lowercaseChar())

    fun isMediaUri(uri: Uri?): Boolean {
        return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
    }

    fun isWhitespaceOrSpace(c: Char) = c.isWhitespace() || Character.isSpaceChar(c)

    fun getSystemLong(property: String, default: Long, minValue: Long, maxValue: Long): Long {
        // A SecurityException counts as an unset property, so the default is returned.
        val value = try {
            System.getProperty(property)
        } catch (e: SecurityException) {
            null
        }
        if (value != null) {
            val result = value.toLongOrNull()
            // A value that is present but not a whole number throws IllegalStateException instead
            // of falling back to the default.
            checkNotNull(result) { "System property '" + property  + "' has unrecognized value '" + value  + '\'' }
            check(result in minValue..maxValue) { "System property '" + property  + "' should be in range $minValue..$maxValue, but is '" + result + '\'' }
            return result
        }
        return default
    }

    fun getSystemInt(default: Int, flags: Int, property: String): Int {
        return getSystemLong(
            default = default.toLong(),
            minValue = 1L,
            maxValue = if (flags and 8 != 0) Int.MAX_VALUE.toLong() else 2097150L,
            property = property
        ).toInt()
    }

    fun capitalizeChar(c: Char, locale: Locale): String {
        val string = c.toString()
        val uppercase =  string.uppercase(locale)
        // When uppercasing widens the character, only its first char stays upper: 'ß' becomes "SS"
        // and then "Ss".
        if (uppercase.length > 1) {
            if (c == '\u0149') {
                return uppercase
            }
            return uppercase[0] + uppercase.substring(1).lowercase(Locale.ROOT)
        }
        val upper = c.toString().uppercase(Locale.ROOT)
        // A locale-specific mapping, such as Turkish 'i' becoming 'İ', is kept as it is.
        if (uppercase != upper) {
            return uppercase
        }
        return c.titlecaseChar().toString()
    }
}
