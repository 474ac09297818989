/*
 * Routes a callback to one of seven actions by kind, casting the stored target to the type each
 * case expects. The callback argument is used only by kind 4, which reads it as a nullable weight
 * model. The cases open food feedback, replace the processing dialog, open the feedback page,
 * start login, show the profile weight in the user's unit, or dismiss one of two dialogs. A target
 * that does not match its kind throws ClassCastException.
 */
package app.jalribex

import app.analytics.AnalyticsLogger2
import app.analytics.ReminderSender
import app.dialog.TabSelectDialog
import app.dialog.ValidationError
import app.feedback3.FeedbackUtil
import app.mine.MineMedalAndLoginViewHolder
import app.model.WeightUnit as UseTypes
import app.model.WeightModel
import app.repository.UserProfileStore
import app.text.Strings
import app.ui2.formatTwoDecimals
import app.ui2.hide
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingDialog
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import com.airbnb.lottie.LottieAnimationView

class ViewActionHandler(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(view: Any?) {
        val b1 = target
        when (kind) {
            0 -> {
                val activity = b1 as JalriBexDetailsActivity
                activity.moreWindow.hide()

                // Marks the secondary choice before leaving for feedback, unless it is already
                // selected.
                if (!activity.isSecondarySelected) {
                    activity.selectSecondary(false)
                }

                val mode = GalneVelFeedBackActivity.FeedBackMode.DB_FOOD
                GalneVelFeedBackActivity.start(activity, null, mode, 1106, food = activity.foodItem)
            }
            1 -> {
                val fragment = b1 as FastingProcessingFragment2
                val ctx = fragment.activity

                // Nothing happens when the fragment is detached from its activity.
                ctx?.let { ctxScope ->
                    ReminderSender.send(ctxScope, Strings.decode("", ""))
                    AnalyticsLogger2.logEvent(ctxScope, Strings.decode("", ""))
                    // Any dialog already held is dismissed before the new one is stored, so
                    // stateHolder refers to only the latest dialog.
                    fragment.stateHolder?.dismissDialog()

                    // The new dialog is built from the current Lottie progress and the finish
                    // progress read from the countdown view.
                    val progress = (fragment.countdownView.fireAnimView as LottieAnimationView).progress
                    val finishAnimProgress = fragment.countdownView.getFinishAnimProgress()
                    val dialog = ProcessingDialog.newInstance(progress, finishAnimProgress, false)
                    fragment.stateHolder = dialog
                    val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                    dialog.showDialog(supportFragmentManager)
                }

            }
            2 -> {
                val s = Strings.decode("", "")
                FeedbackUtil.openFeedbackPage(b1 as SettingActivity, s)
            }
            3 -> {
                // Login starts only when the holder can supply an activity, using the medal source
                // and an empty extra argument.
                val activity = (b1 as MineMedalAndLoginViewHolder).getActivity()
                activity?.let {
                    MineMedalAndLoginViewHolder.startLogin(
                        it,
                        MineMedalAndLoginViewHolder.Source.MEDAL,
                        ""
                    )
                }
            }
            4 -> {
                // A null argument leaves the weight text unchanged; a non-null argument that is
                // not a WeightModel throws on the cast.
                val weightModel = view as WeightModel?
                weightModel?.let {
                    val activity = b1 as PersonalDataActivity
                    val unit = UserProfileStore.getInstance(activity).getDefaultUnit(activity)

                    // KG shows weightKG directly, and LB multiplies it by 2.2046225, so 70 kg
                    // shows as 154.32. The when has no else, so it must cover every WeightUnit
                    // value.
                    activity.weightView.text = when (unit) {
                        UseTypes.KG -> activity.getString(
                            R.string.str_kg_with_param,
                            it.weightKG.formatTwoDecimals()
                        )
                        UseTypes.LB -> activity.getString(
                            R.string.str_lb_with_param,
                            (it.weightKG * 2.2046225f).formatTwoDecimals()
                        )
                    }
                }
            }
            5 -> {
                (b1 as ValidationError).dismiss()
            }
            else -> {
                (b1 as TabSelectDialog).dismiss()
            }
        }
    }
}
