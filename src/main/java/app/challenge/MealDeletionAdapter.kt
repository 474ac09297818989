package app.challenge

import java.util.function.Supplier

/**
 * Puts a day label into the app's language. The labels come already worded in it, so each is
 * returned as it is.
 */
class MealDeletionAdapter {
    fun translate(label: String): String = label

    companion object {
        @JvmField
        val instance: Supplier<MealDeletionAdapter> = Supplier { INSTANCE }

        private val INSTANCE = MealDeletionAdapter()
    }
}
