/*
 * One click listener is shared by many unrelated views, with kind choosing the branch and target
 * cast to the type that branch expects. A kind paired with the wrong target throws
 * ClassCastException only when clicked. Any kind outside 0 to 7 treats target as a SimpleDialog
 * and dismisses it.
 */
package app.ui.listeners

import analytics.FastsEventTracker
import android.content.Context
import android.media.AudioManager
import android.view.View
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import priritix.zero.fastingtracker.weightloss.views.tips.FastingTipNewView
import com.google.android.insight.ui.feedack.InsightFeedbackDialogActivity
import dialogs.InputDialog
import dialogs.LanguageDialog
import dialogs.ProcessingInfoDialog
import dialogs.TipDialog
import fastingdata.InputMode
import feedback.FeedbackEvents
import feedback.FontHelper
import feedback.ThemeHelper
import helpers.KeyboardUtils
import languages.AppLanguage
import logging.AdLogger
import managers.SettingsManager
import widgets.SimpleDialog

class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val t = target as QuickStartAdapter
                val type = FastingPlanType.WEEKLY_PLAN_USER_CUSTOM
                val i = FastsEventTracker.getCardIndex(type)
                // The card event needs a positive card index and the first page selected; for
                // example, index 0 logs nothing, yet the plan-type click below still goes through.
                if (i > 0 && t.selectedPage == 0) {
                    FastsEventTracker.track(t.context, "card_click_$i", false)
                }
                t.listener.onPlanTypeClick(type)
            }

            1 -> {
                val t = target as FastingProcessingFragment
                // A detached fragment has no activity, so no dialog is shown.
                t.activity?.let { act ->
                    val fn = FastingProcessingFragment.InfoCallback(act, t)
                    val dialog = ProcessingInfoDialog()
                    dialog.setListener(fn)
                    dialog.showDialog(t.childFragmentManager)
                }
            }

            2 -> {
                val t = target as com.my.target.s0_2
                // The referenced context is used when present; otherwise the clicked view's
                // context is used.
                val ctx = (t.o.t?.get() as Context?) ?: v.context
                (ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.requestAudioFocus(
                    t.o.d, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
                // Audio focus is requested before this check, so it happens even when t.o.w is
                // true and nothing is shown.
                if (!t.o.w) {
                    if (t.o.q == 1) {
                        // A q of 1 is changed to 4 before showing; any other value is kept.
                        t.o.q = 4
                    }
                    // If show() throws, t.o.n is not set to true, the error is logged, and t.o.h()
                    // runs instead.
                    try {
                        com.my.target.U_2(t.o, ctx).show()
                        t.o.n = true
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        AdLogger.error(
                            null,
                            "Unable to start video dialog! Check myTarget MediaAdView, maybe it was created with non-Activity context"
                        )
                        t.o.h()
                    }
                }
            }

            3 -> {
                val t = target as DebugLanguageActivity
                var lang =
                    SettingsManager.getInstance(t)
                        .getLanguageSetting().languageIndex
                // A negative stored index falls back to AppLanguage.DEFAULT.index before the
                // dialog opens.
                if (lang < 0) {
                    lang = AppLanguage.DEFAULT.index
                }
                LanguageDialog(lang)
                    .showDialog(t.supportFragmentManager)
            }

            4 -> {
                val t = target as InsightFeedbackDialogActivity
                // The event and onFeedback fire only when t.A is false before the toggle, so
                // turning it back off reports nothing.
                if (!t.A) {
                    FeedbackEvents.log(
                        t,
                        "insight_unhelp_reason",
                        "id_" + t.B.a + "_other"
                    )
                    t.D?.onFeedback(5, t, t.B, t.C)
                }
                t.A = !t.A
                // The icon, colour and typeface all read the value after the toggle, and the
                // colour pair also depends on the dark theme.
                t.r.setImageResource(
                    if (!t.A) 2131166404 else 2131166403
                )
                val colorResId = if (t.A) {
                    if (ThemeHelper.getInstance().isDarkTheme(t)) 2131034510 else 2131034509
                } else {
                    if (ThemeHelper.getInstance().isDarkTheme(t)) 2131034508 else 2131034507
                }
                t.s.setTextColor(t.resources.getColor(colorResId, null))
                t.s.setTypeface(
                    if (t.A) FontHelper.getInstance().getBoldTypeface() else FontHelper.getInstance().getRegularTypeface()
                )
                // t.y() runs last, after every view update above.
                t.y()
            }

            5 -> {
                val t = target as TipDialog
                // The listener is told before the dialog closes; with no listener the dialog just
                // closes.
                t.listener?.onConfirm()
                t.dismissDialog()
            }

            6 -> {
                val t = target as InputDialog
                t.resetInput()
                t.inputMode = InputMode.DEFAULT
                t.refreshState()
                t.updateValue(t.currentValue)
                // The keyboard is hidden only while the dialog is attached to an activity.
                if (t.activity != null) {
                    KeyboardUtils.hideKeyboard(t.editText)
                }
            }

            7 -> {
                val t = target as FastingTipNewView
                t.expanded = !t.expanded
                t.updateViews()
                // Only expanding notifies the listener; collapsing only redraws.
                if (t.expanded) {
                    t.listener?.onExpand()
                }
            }

            else -> {
                val t = target as SimpleDialog
                t.dismiss()
            }
        }
    }
}
