package app.listeners

import android.content.Context
import android.app.Activity
import android.view.View
import app.dialog.ConfirmationDialog
import app.repository.AppPreferences2
import app.ui2.DailyHost
import base.BaseFragment
import callback.RateCallback
import kotlin.jvm.internal.Ref

/**
 * The rating prompt of the processing pages: shown while the page is in front, until the user has
 * picked a rating (the rating dialog keeps that as rateUsShowType -1).
 */
object RatingPromptHelper {
    fun canShow(page: BaseFragment): Boolean {
        val context = page.context ?: return false
        if (!page.isPageVisible) return false
        return AppPreferences2.from(context).rateUsShowType != -1
    }

    fun canPrompt(page: BaseFragment): Boolean = canShow(page)

    /** Shows the prompt; [anchor] is the page's card the prompt belongs to (it must be on screen). */
    fun show(context: Context, anchor: View) {
        if (!anchor.isAttachedToWindow) return
        ConfirmationDialog.create(context, {}, PromptHost(context as Activity)).show()
    }

    /** A screen that shows the prompt: a rating chosen there marks the prompt done. */
    private class PromptHost(override val context: Activity) : RateCallback, DailyHost {
        override val flag = Ref.BooleanRef()
    }

    fun prompt(context: Context, anchor: View) = show(context, anchor)
}
