package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import callback.RateCallback
import config.RateConfig
import priritix.zero.fastingtracker.weightloss.R
import rate.RateDialogFactory
import star.StarCheckHelper

/**
 * The rating prompt: the five-star dialog of [RateDialogFactory], whose [host] (a RateCallback that is
 * the asking screen's DailyHost) hears the choice; cancelling it (back, a tap outside) runs [onLater].
 */
object ConfirmationDialog {
    fun create(context: Context, onLater: () -> Unit, host: RateCallback): Dialog {
        val config = RateConfig(
            context.getString(R.string.rate_us_tip),
            "market://details?id=" + context.packageName,
            isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        )
        val checkHelper = StarCheckHelper()
        val factory = RateDialogFactory()
        val dialog = factory.createDialog(context, config, checkHelper, host)
        checkHelper.stars = arrayOf(factory.star1, factory.star2, factory.star3, factory.star4, factory.star5)
        dialog.setOnCancelListener { onLater() }
        return dialog
    }
}
