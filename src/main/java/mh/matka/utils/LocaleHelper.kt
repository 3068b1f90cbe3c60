package mh.matka.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    /** Returns a context whose configuration has the locale of [language] ("en", "hi"). */
    fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        // This also changes the JVM-wide default locale, so default-locale formatting follows
        // [language] everywhere.
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
