package localization

import android.content.res.Resources
import java.util.Locale

/** The locale the app's texts are shown in (the system's first locale). */
object LocaleHolder {
    val locale: Locale
        get() = Resources.getSystem().configuration.locales[0] ?: Locale.getDefault()
}
