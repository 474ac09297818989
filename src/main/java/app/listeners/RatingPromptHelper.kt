package app.listeners

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.dialog.ConfirmationDialog
import base.BaseFragment

/**
 * The rating prompt of the processing pages: shown while the page is in front, at most once a day,
 * until the user has rated. Four or more stars open the app's store page.
 */
object RatingPromptHelper {
    private const val PREFS = "rating_prompt"
    private const val KEY_LAST_SHOWN = "last_shown"
    private const val KEY_RATED = "rated"
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    fun canShow(page: BaseFragment): Boolean {
        val context = page.context ?: return false
        if (!page.isPageVisible) return false
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_RATED, false)) return false
        return System.currentTimeMillis() - prefs.getLong(KEY_LAST_SHOWN, 0L) >= DAY_MILLIS
    }

    fun canPrompt(page: BaseFragment): Boolean = canShow(page)

    /** Shows the prompt; [anchor] is the page's card the prompt belongs to (it must be on screen). */
    fun show(context: Context, anchor: View) {
        if (!anchor.isAttachedToWindow) return
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.edit().putLong(KEY_LAST_SHOWN, System.currentTimeMillis()).apply()
        ConfirmationDialog.create(context, {}) { rating ->
            prefs.edit().putBoolean(KEY_RATED, true).apply()
            if (rating >= 4f) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.show()
    }

    fun prompt(context: Context, anchor: View) = show(context, anchor)
}
