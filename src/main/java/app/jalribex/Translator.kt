package app.jalribex

import android.content.Context

/**
 * The names of foods that the food AI returns, in the app's language. Gap of the first commit,
 * written from its caller (FoodSearchAdapter2). The AI already answers in the language it was asked
 * in and no name table ships with the app, so a name stays as it came.
 */
object Translator {
    @JvmStatic
    fun translateAI2CN(context: Context, name: String): String = name
}
