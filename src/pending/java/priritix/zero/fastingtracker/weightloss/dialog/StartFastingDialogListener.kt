/*
 * This listener handles the start-fasting BottomInfoDialog. On confirm it runs a byte comparison
 * through IntegrityChecker and then opens a plan screen chosen by the current plan type. A
 * checkbox change stores a preference and may open the theme dialog, and dismissal resumes the
 * host's flow at most once. startPending and dismissed are Ref.BooleanRef objects shared with
 * whoever created the listener, so writes here are visible to that code. Because onConfirm clears
 * startPending, a dismissal after confirming never calls continueFlow.
 */
package priritix.zero.fastingtracker.weightloss.dialog

import app.dialog.ThemeDialogFragment
import app.repository.FastingManager
import app.repository.UserProfileStore
import app.challenge.FastingPlanHelper
import app.ui2.PreferenceStore2
import integrity.IntegrityChecker
import startflow.StartFlowHelper
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import types.ExploreType
import kotlin.jvm.internal.Ref
import java.util.Arrays

class StartFastingDialogListener(
    val host: PreferenceStore,
    val startPending: Ref.BooleanRef,
    val dismissed: Ref.BooleanRef
) : BottomInfoDialog.Listener {

    override fun onConfirm() {
        // Integrity check: any mismatch or error aborts through IntegrityChecker.fail()
        try {
            // The comparison uses the 31 characters at indexes 1243 to 1273 of the reference,
            // encoded as UTF-8.
            val reference = IntegrityChecker.loadReference(host.activity).substring(1243, 1274)
            val referenceBytes = reference.toByteArray(Charsets.UTF_8)
            val expectedBytes = "".toByteArray(Charsets.UTF_8)
            // The parity of the current time picks the mode: an even millisecond checks a random
            // prefix, and an odd one compares the full arrays.
            if (System.currentTimeMillis() % 2 == 0L) {
                // limit falls in the range 0 until size / 2, and the loop checks indexes 0 through
                // limit inclusive.
                val limit = IntegrityChecker.random.nextInt(0, referenceBytes.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        // Reaching past limit without a mismatch sets this value. Since 134217728
                        // xor 0x8000000 is 0, only this outcome avoids fail() below, while the
                        // mismatch value 16 gives a non-zero result.
                        result = 134217728
                        break
                    }
                    if (referenceBytes[index] != expectedBytes[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    IntegrityChecker.fail()
                }
            } else if (!Arrays.equals(expectedBytes, referenceBytes)) {
                IntegrityChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception in the check, such as an out-of-range substring, is printed and then
            // also routed to fail().
            IntegrityChecker.fail()
        }
        StartFlowHelper.onPlanConfirmed(host.activity)
        // Clearing this before navigation means the dialog's later onDismiss skips continueFlow.
        startPending.element = false
        val plan = FastingManager.instances.normalizePlan(host.activity).plan.type
        // Special handling for QUICK_FAST_CUSTOM
        if (plan == FastingPlanType.QUICK_FAST_CUSTOM) {
            CustomDetailActivity.start(host.activity, ExploreType.FROM_MAIN)
        } else if (FastingPlanHelper.isQuickFastPlan(plan)) {
            PlanDetailQuickStartActivity.start(host.activity, plan, ExploreType.FROM_MAIN)
        } else {
            // A meal-shifted plan on a device without support opens its category list instead.
            // That path sets planOpened itself because it returns early.
            if (FastingPlanHelper.isMealShiftedPlan(plan)) {
                val isSupport = UserProfileStore.storeProvider.getInstance(host.activity).isSupportedOnDevice(host.activity)
                if (!isSupport) {
                    // 跳转到category页
                    val category = FastingPlanHelper.getPlanCategory(plan)
                    FastingPlanListActivity.start(host.activity, category)
                    host.planOpened = true
                    return
                }
            }
            // Monthly plans open the monthly weekly detail screen, and all remaining plans open
            // the weekly detail screen.
            if (FastingPlanHelper.isMonthlyPlan(plan)) {
                MonthPlanDetailWeeklyActivity.start(
                    host.activity,
                    plan,
                    0,
                    ExploreType.FROM_MAIN
                )
            } else {
                PlanDetailWeeklyActivity.start(host.activity, plan, 0, false, ExploreType.FROM_MAIN)
            }
        }
        // Every path through the routing ends with planOpened set to true.
        host.planOpened = true
    }

    override fun onStartFastingChanged(isChecked: Boolean) {
        // The stored value is the inverse of the checkbox. For example, isChecked = true stores
        // false, and the theme dialog is then opened with fromStartDialog set and the activity's
        // current theme.
        PreferenceStore2.getInstance(host.activity).putBoolean("pb_isstartfd", !isChecked)
        if (isChecked) {
            val themeDialog = ThemeDialogFragment()
            themeDialog.fromStartDialog = true
            themeDialog.themeType = host.activity.themeType
            themeDialog.safeShow(host.activity.supportFragmentManager)
        }
    }

    override fun onDismiss() {
        // 避免带fragment生命周期的才dismiss一次
        if (!dismissed.element && startPending.element) {
            // continueFlow(5) runs only if the start is still pending, meaning onConfirm did not
            // run, and no earlier dismissal has handled it. Setting dismissed afterwards makes any
            // repeat call a no-op.
            host.continueFlow(5)
            dismissed.element = true
        }
    }
}
