/*
 * Runs one of several click actions, chosen by the actionIndex fixed at construction, against a
 * target of type Any that each branch casts to the class it needs. The actions reload the weight
 * chart, open detail pages and dialogs, close screens, step a weight calendar back one month, and
 * move the hunger test forward one stage. Each hunger-test step adds this step's points to the
 * score carried so far and passes the new total to the next stage page. After the last stage, the
 * total goes to the result page instead.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui2.PreferenceStore
import chart.ChartMode
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestProgressActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestResultActivity
import priritix.zero.fastingtracker.weightloss.page.medal.MedalDetailListActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import com.zaldadex.workout.lanredor.activity.DrinkReminderActivity
import app.dialog.BottomSheetDialog
import app.dialog.ConfirmDialog
import app.dialog.ProfileBottomSheet
import app.dialog.WeightInputFragment
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType as FromType
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType
import app.plan.FastingPlan
import app.repository.ChallengeManager
import app.repository.WeightRepository
import router.PageRouter
import tips.GuideHint
import app.text.Strings
import app.model.HungerLog

/**
 * Each instance serves one target and one action. A target whose type does not match its index
 * throws ClassCastException only when the view is clicked, not when the listener is built.
 */
class ActivityClickListener(
    private val target: Any, private val actionIndex: Int
) : View.OnClickListener {
    /**
     * The clicked view is never read here. The result depends only on actionIndex and target.
     */
    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                val activity = target as DailyBodyDataActivity
                // The mode is set to DAY before the reload is requested. Index 0 of
                // DialogClickListener does the same with WEEK.
                activity.chartMode = ChartMode.DAY
                activity.loadWeightSummary(null)
            }

            1 -> {
                val activity = target as JalriBexDetailsActivity
                activity.foodHelper().open(activity)
            }

            2 -> {
                (target as DrinkReminderActivity).finish()
            }

            3 -> {
                val activity = target as HungerTestProgressActivity
                // The value held by currentScore must be a Number. Any other type throws here,
                // before any navigation happens.
                val score = (activity.currentScore.value as Number).toInt()
                val type: HungerFromType?
                val i: Int
                // This when covers every enum constant, so type and i are always assigned. Each
                // stage names the stage that follows it and passes its own three arguments to
                // selectedScore. SIXTH and DAILY map to null, which ends the chain.
                when (activity.hungerType.value as HungerFromType) {
                    HungerFromType.FIRST -> {
                        type = HungerFromType.SECOND
                        i = activity.selectedScore(20, 10, 0)
                    }

                    HungerFromType.SECOND -> {
                        type = HungerFromType.THIRD
                        i = activity.selectedScore(10, 10, 0)
                    }

                    HungerFromType.THIRD -> {
                        type = HungerFromType.FOURTH
                        i = activity.selectedScore(20, 0, 0)
                    }

                    HungerFromType.FOURTH -> {
                        type = HungerFromType.FIFTH
                        i = activity.selectedScore(30, 10, 0)
                    }

                    HungerFromType.FIFTH -> {
                        type = HungerFromType.SIXTH
                        i = activity.selectedScore(10, 10, 10)
                    }

                    HungerFromType.SIXTH, HungerFromType.DAILY -> {
                        type = null
                        i = activity.selectedScore(10, 10, 0)
                    }
                }
                // Worked example: if selectedScore returns 10 and currentScore holds 15, the next
                // page receives 25.
                val total = i + score
                // The three holders are read through .value inside each branch below, so both
                // paths pass the same record time, log and origin.
                val fromTypeLazy = activity.fromType
                val hungerVoLazy = activity.hungerVo
                val recordTimeLazy = activity.recordTime
                if (type != null) {
                    // This opens the next stage with the record time, log and origin unchanged.
                    // The current page is not finished here.
                    HungerTestProgressActivity.start(
                        activity,
                        (recordTimeLazy.value as Number).toLong(),
                        type,
                        total,
                        hungerVoLazy.value as HungerLog,
                        fromTypeLazy.value as FromType
                    )
                } else {
                    // the last test type goes straight to the result page
                    val recordTime = (recordTimeLazy.value as Number).toLong()
                    val hungerVo = hungerVoLazy.value as HungerLog
                    val fromType = fromTypeLazy.value as FromType
                    val intent = Intent(activity, HungerTestResultActivity::class.java)
                    // All four extras use keys from Strings.decode. The result page must read them
                    // with the same keys.
                    intent.putExtra(Strings.decode("", ""), total)
                    intent.putExtra(Strings.decode("", ""), hungerVo)
                    intent.putExtra(Strings.decode("", ""), recordTime)
                    intent.putExtra(Strings.decode("", ""), fromType)
                    activity.startActivity(intent)
                }
            }

            4 -> {
                val key = Strings.decode("", "")
                val activity: Activity = target as MedalDetailListActivity
                // The medal list is finished only after the router call has been made for the
                // decoded key.
                PageRouter.open(activity, key)
                activity.finish()
            }

            5 -> {
                val activity = target as PersonalDataActivity
                // The loaded data goes to a PersonalDataCallback built for this activity. Nothing
                // else is done with it in this branch.
                WeightRepository.getInstance(activity).loadFrom(-1L, PersonalDataCallback(activity, 4))
            }

            6 -> {
                val hint = target as GuideHint
                // The flag is written to preferences before the hint is hidden. The stored state
                // is therefore set even though only the view changes next.
                PreferenceStore.getInstance(hint.context).putBoolean(Strings.decode("", ""), false)
                hint.setVisible(false)
            }

            7 -> {
                val activity = target as DebugLanguageActivity
                val planId = ChallengeManager.getInstance(activity).getCurrentChallenge().challengeId
                // fall back to the default plan when none is set
                val id = if (planId < 0) FastingPlan.DEFAULT.id else planId
                (activity.parentLayout.value as View).height
                BottomSheetDialog.create(
                    id,
                    20240434020202L,
                    activity
                ).show()
            }

            8 -> {
                val confirmDialog = target as ConfirmDialog
                // The listener is optional. notifyDismiss is cleared after the confirm callback
                // and before dismiss(), so dismiss() runs with it set to false.
                confirmDialog.listener?.onConfirm()
                confirmDialog.notifyDismiss = false
                confirmDialog.dismiss()
            }

            9 -> {
                val fragment = target as WeightInputFragment
                // move the calendar one month back
                val calendar = DateHelpers.calendarForDateCode(fragment.adapter.getSelectedDate(), true)
                calendar.add(2, -1)
                fragment.adapter.selectPosition(fragment.adapter.findPosition(DateHelpers.calendarToDateCode(calendar)))
                // Scrolling comes after the new position is selected, so it targets the new date.
                // updateArrows runs last, once the new date is selected.
                fragment.scrollToSelected()
                fragment.updateArrows()
            }

            else -> {
                (target as ProfileBottomSheet).dismiss()
            }
        }
    }
}
