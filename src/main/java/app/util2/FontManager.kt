package app.util2

import android.graphics.Typeface

/**
 * The app's typefaces, made once: the regular body font and its bold weight, and the roles the
 * screens name (labels, titles, buttons, checked/unchecked and selected/normal states).
 */
class FontManager private constructor() {

    val regular: Typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    val bold: Typeface = Typeface.create("sans-serif", Typeface.BOLD)
    private val medium: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

    fun getTypeface(): Typeface = regular
    val regularTypeface: Typeface get() = regular
    val boldTypeface: Typeface get() = bold
    val textTypeface: Typeface get() = regular
    val labelTypeface: Typeface get() = medium
    val titleTypeface: Typeface get() = bold
    val buttonTypeface: Typeface get() = medium

    fun regularTypeface(): Typeface = regular
    fun boldTypeface(): Typeface = bold
    fun normalTypeface(): Typeface = regular
    fun selectedTypeface(): Typeface = bold
    fun uncheckedTypeface(): Typeface = regular
    fun checkedTypeface(): Typeface = bold

    /** The typeface of an article text run (the body font). */
    fun getTypeface(run: app.model.InsightItem.TextRun): Typeface = regular

    companion object {
        private var instance: FontManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FontManager = instance ?: FontManager().also { instance = it }

        @JvmStatic
        fun get(): FontManager = getInstance()
    }
}
