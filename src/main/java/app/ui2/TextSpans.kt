package app.ui2

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import java.text.DateFormatSymbols
import priritix.zero.fastingtracker.weightloss.R

object TextSpans {
    /** A duration as hours and minutes, e.g. "16h 30m"; under an hour, minutes only. */
    @JvmStatic
    fun formatDuration(context: Context, durationMillis: Long): String {
        val totalMinutes = (if (durationMillis < 0) 0 else durationMillis) / 60000L
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        return if (hours > 0) {
            context.getString(R.string.duration_hours_minutes, hours, minutes)
        } else {
            context.getString(R.string.duration_minutes, minutes)
        }
    }

    /** [formatDuration] with its numbers at [numberSizePx], as the Me tab's fasting card shows a fast's length. */
    @JvmStatic
    fun formatDuration(numberSizePx: Int, durationMillis: Long, context: Context): CharSequence {
        val text = formatDuration(context, durationMillis)
        val span = SpannableString(text)
        for (match in Regex("\\d+").findAll(text)) {
            span.setSpan(android.text.style.AbsoluteSizeSpan(numberSizePx), match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    /** The short weekday names of the app's locale, Sunday first (index = Calendar.DAY_OF_WEEK - 1). */
    @JvmStatic
    fun weekdayNames(context: Context): Array<String> =
        DateFormatSymbols.getInstance(context.resources.configuration.locales[0]).shortWeekdays.copyOfRange(1, 8)

    /** The text as a bold span, for the marked parts of a title. */
    @JvmStatic
    fun create(context: Context, text: String): CharSequence {
        val span = SpannableString(text)
        span.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /** The text in the app's accent colour, for the links of the fasting page. */
    @JvmStatic
    fun highlight(context: Context, text: String): CharSequence {
        val span = SpannableString(text)
        span.setSpan(android.text.style.ForegroundColorSpan(0xFF2E7D32.toInt()), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /** [value] followed by [unit] at [unitSizePx] (bold when [boldUnit]), e.g. "1.5 kg" on the weight card. */
    @JvmStatic
    fun valueWithUnit(context: Context, value: String, unit: String, unitSizePx: Int, boldUnit: Boolean): CharSequence {
        val text = "$value $unit"
        val span = SpannableString(text)
        val start = value.length + 1
        span.setSpan(android.text.style.AbsoluteSizeSpan(unitSizePx), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (boldUnit) {
            span.setSpan(StyleSpan(Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    /** The timeline rows' name for [valueWithUnit]. */
    @JvmStatic
    fun unitSpan(context: Context, value: String, unit: String, unitSizePx: Int, boldUnit: Boolean): CharSequence =
        valueWithUnit(context, value, unit, unitSizePx, boldUnit)

    /** [text] with the first letter of each word in upper case, in the context's language. */
    fun titleCase(context: Context, text: String): String {
        val locale = context.resources.configuration.locales[0]
        return text.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(locale) } }
    }

    /** The guide quick-plan page's progress line for a percentage counted up ("You've reached 40%"). */
    @JvmStatic
    fun progressText(context: Context, percent: String): CharSequence = context.getString(R.string.vigour_youve, percent)

    /** The same page's percentage label ("40%"). */
    @JvmStatic
    fun percentText(context: Context, percent: String): CharSequence = utils.PercentFormatter.format(context, percent)
}
