package compat

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Keeps a page's resources in the app's language after the system changed the configuration. */
object ActivityCompatHelper {

    @JvmStatic
    fun apply(context: Context) {
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        if (configuration.locales.get(0) != Locale.getDefault()) {
            configuration.setLocale(Locale.getDefault())
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
