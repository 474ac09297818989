/*
 * Handles a click with behavior chosen by kind. Kind 0 opens a MedalDialogFragment for a tapped
 * CloudItemModel and reads the medal source from the activity's fromTypeLazy. Any other kind
 * treats subject as a PlanAdapter and argument as a FastingPlanType: extended plans open plan
 * detail, and quick-fast timed plans start a quick fast chosen by the config mode. Because subject
 * and argument are untyped, each kind relies on the caller passing matching types, and a mismatch
 * throws ClassCastException at the cast.
 */
package app.medal

import android.os.Bundle
import app.challenge.FastingPlanHelper
import app.dialog.MedalDialogFragment
import app.model.CloudItemModel
import app.repository.MedalManager
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.medal.MedalDetailListActivity
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity
import challenge.ui.PlanAdapter

class ActionDispatcher(
    val kind: Int,
    val subject: Any,
    val argument: Any
) : Function1<Any?, Unit> {
    override operator fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val uiModel = input as CloudItemModel
                val activity = argument as MedalDetailListActivity
                val value = activity.fromTypeLazy.value as MedalListActivity.MedalSource
                val medal = subject as MedalManager.MedalItem
                val dialog = MedalDialogFragment()
                val bundle = Bundle()
                bundle.putSerializable(Strings.decode("", ""), medal)
                bundle.putSerializable(Strings.decode("", ""), value)
                bundle.putSerializable(Strings.decode("", ""), uiModel)
                dialog.arguments = bundle
                dialog.showDialog(activity.supportFragmentManager)
            }
            else -> {
                // Stops silently when the adapter has no click listener.
                val plan = (subject as PlanAdapter).clickListener ?: return
                val type = argument as FastingPlanType
                // Checked before the quick-fast test, so a type that matches both opens plan
                // detail.
                val isEP = FastingPlanHelper.isExtendedPlan(type)
                if (isEP) {
                    plan.presenter.openPlanDetail(type)
                } else if (FastingPlanHelper.isQuickFastTimedPlan(type)) {
                    // Mode ordinals 1 to 4 pick 14:10, 16:8, 18:6 and 20:4; any other ordinal,
                    // such as 0, starts nothing.
                    when (plan.presenter.getConfig().mode.ordinal) {
                        1 -> {
                            plan.presenter.startQuickFast(FastingPlanType.QUICK_FAST_14_10)
                        }

                        2 -> {
                            plan.presenter.startQuickFast(FastingPlanType.QUICK_FAST_16_8)
                        }

                        3 -> {
                            plan.presenter.startQuickFast(FastingPlanType.QUICK_FAST_18_6)
                        }
                        4 -> {
                            plan.presenter.startQuickFast(FastingPlanType.QUICK_FAST_20_4)
                        }
                    }
                }
            }
        }
    }
}
