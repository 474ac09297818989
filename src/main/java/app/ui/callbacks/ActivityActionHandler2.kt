/*
 * Runs one of several UI callbacks chosen by the integer fixed at construction, and implements
 * Function1 so it can be handed to code that expects a one-argument callback, as
 * showInputStartWeightGoalDialog does with the weight-record loader. Each branch casts target, and
 * arg where it uses it, to the type that branch needs, so a kind paired with the wrong object
 * fails with ClassCastException. The branches cover opening the start-weight dialog, saving an
 * image, forwarding to a fragment or dialog, filling a bottom sheet from a CloudItemModel, and
 * showing a food details dialog.
 */
package app.ui.callbacks

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.NotifyHub
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dialog.OnboardingSheetDialog
import app.dialog.WeightDialogFragment
import app.model.CloudItemModel
import app.repository.UserProfileStore
import app.repository.WeightRepository
import app.ui2.ImageLoader
import app.text.Strings
import app.widget.ScoreViewBinder
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import kotlinx.coroutines.launch

/**
 * Callbacks shared by several screens; [kind] selects the action run for [target].
 */
class ActivityActionHandler2(private val target: Any?, private val kind: Int) : Function1<Any?, Unit> {
    /**
     * The meaning of arg depends on kind: a list for 0, a Uri for 1, a CloudItemModel for 4; the
     * other kinds ignore it.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val list = arg as ArrayList<*>
                val activity = target as DailyWeightSettingActivity
                // The current weight is derived by the repository from the records passed in as
                // arg.
                val weight = WeightRepository.getInstance(activity).getCurrentWeight(list)
                val userUnit = UserProfileStore.getInstance(activity).getDefaultUnit(activity)
                // The listener stores whatever value the user confirms as the start weight, in the
                // unit the dialog reports.
                val listener = WeightGoalDialogListener(activity)
                val title = activity.resources.getString(2131822838)
                val dialog = WeightDialogFragment.newInstance(userUnit, weight, null, listener, title)
                dialog.safeShow(activity.supportFragmentManager)
            }
            1 -> {
                val uri = arg as Uri
                val activity = target as JalriBexDetailsActivity
                // lifecycleScope ties the save to the activity's lifecycle, so the coroutine is
                // cancelled if the activity is destroyed first.
                activity.lifecycleScope.launch { activity.saveImageFileToGallery(uri) }
            }
            2 -> (target as FastingProcessingFragment2).showEndFastingDialog()
            3 -> (target as OnboardingSheetDialog).dismiss()
            4 -> {
                val model = arg as CloudItemModel
                val dialog = target as BottomSheetDialog
                // Every lookup here may return null; a missing view skips only its own part of the
                // binding, and the rest of the sheet is still filled.
                val titleView = dialog.findViewById<TextView>(2131234091)
                if (titleView != null) {
                    titleView.text = model.title
                }
                val iconView = dialog.findViewById<ImageView>(2131231446)
                if (iconView != null) {
                    val context = iconView.context
                    ImageLoader.load(context, model.imageUrl, iconView, false)
                }
                val scoreText = dialog.findViewById<TextView>(2131235134)
                val thirdIcon = dialog.findViewById<ImageView>(2131233618)
                val secondIcon = dialog.findViewById<ImageView>(2131233619)
                val firstIcon = dialog.findViewById<ImageView>(2131233617)
                // The score needs the text and all three icons; if any one is absent, no score is
                // bound at all.
                if (scoreText != null && thirdIcon != null && secondIcon != null && firstIcon != null) {
                    // The icons are passed as first, second, third in that order, regardless of
                    // the order they were looked up in.
                    ScoreViewBinder.bind(scoreText, firstIcon, secondIcon, thirdIcon, model.score, 2131100387)
                }
            }
            else -> {
                // Reached for any kind other than 0 to 4, including negative values.
                val activity = target as GalneVelDetailsActivity
                // The details dialog is already showing.
                if (activity.supportFragmentManager.findFragmentByTag(Strings.decode("", "")) != null) {
                    return
                }
                // The countdown is stopped before the dialog opens.
                NotifyHub.getInstance(activity).stopCountDown()
                val foodResult = activity.foodResult
                if (foodResult != null) {
                    // A result of type 2 selects one label and every other type selects the other;
                    // the label is appended to the event name. No event is logged when there is no
                    // result.
                    val source = if (foodResult.type == 2) Strings.decode("", "") else Strings.decode("", "")
                    CoreEventAnalyticsHelper.getInstance(activity).logEvent(Strings.decode("", "") + source, -1, false)
                }
                val detailsDialog = activity.detailsDialog
                if (detailsDialog != null) {
                    // The dialog is given the activity's current result and image just before it
                    // is shown, so it displays the latest values.
                    detailsDialog.foodResult = activity.foodResult
                    detailsDialog.imageUri = activity.imageUri
                }
                // When no details dialog exists nothing is shown, but hideResult below is still
                // launched.
                detailsDialog?.show(activity.supportFragmentManager, Strings.decode("", ""))
                activity.lifecycleScope.launch { activity.hideResult() }
            }
        }
    }
}
