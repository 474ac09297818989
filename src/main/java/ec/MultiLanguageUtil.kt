package ec

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Holds the app's language choice and wraps contexts so that they show the chosen language. */
object MultiLanguageUtil {

    class Config {
        @JvmField
        val supportedLanguages: ArrayList<LanguageItem> = ArrayList()

        /** Code of the chosen language; "" follows the system language. */
        @JvmField
        var selectedLanguage: String = ""
    }

    private val config = Config()

    @JvmStatic
    fun getConfig(): Config = config

    /** The supported language with this code, or null when it is not (or no longer) supported. */
    @JvmStatic
    fun findLanguage(code: String): LanguageItem? {
        val languages = if (config.supportedLanguages.isEmpty()) LanguageList.allLanguages else config.supportedLanguages
        return languages.firstOrNull { it.code == code }
    }

    /** With no language chosen, takes the one at the saved index (-1: keep following the system). */
    @JvmStatic
    fun initIndexIfNone(context: Context, index: Int) {
        if (config.selectedLanguage != "") return
        val languages = if (config.supportedLanguages.isEmpty()) LanguageList.allLanguages else config.supportedLanguages
        if (index in languages.indices) {
            config.selectedLanguage = languages[index].code
        }
    }

    /** A context showing the chosen language, or the given one when the system language is followed. */
    @JvmStatic
    fun wrapContext(base: Context): Context {
        val code = config.selectedLanguage
        if (code == "") return base
        val locale = Locale.forLanguageTag(code)
        Locale.setDefault(locale)
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        return base.createConfigurationContext(configuration)
    }
}
