/*
 * Shows a guide screen with four streak-goal options, each bound to a layout with an icon, title,
 * body and a collapsible tip, where the user can pick one, skip or go back. setupViews wires the
 * top bar and bottom button, binds the options and, after a short delay, reselects any key held in
 * the companion's savedGoalKey, which outlives a single instance. selectOption runs four
 * resetOption calls before expanding the chosen option. saveAndNavigate logs events, stores the
 * chosen plan's day count on confirm, and forwards to a screen picked by the user's goal. Back
 * routes through exitToNextScreen to a different pair of screens.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import app.analytics.EventLogger
import app.analytics.GuideEvents.EventLogger as GuideEvents
import app.analytics.NotifyHelper
import app.analytics.ReminderNotifier
import android.content.Intent
import android.graphics.Typeface
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import base.BaseActivity as ActivityHost
import priritix.zero.fastingtracker.weightloss.page.streak.StreakGetActivity
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView
import common.ViewPostRunnable
import guide.ActionHandler
import kotlinx.coroutines.launch
import model.FastingPlanType
import priritix.zero.fastingtracker.weightloss.data.enumerate.YGoalType as FastingState
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository
import analytics.GuideEventLogger as PageExitHandler
import app.repository.AppConstants
import app.repository.FastingManager
import app.repository.StreakRepository
import analytics.GuideStepLogger as ScreenExitHandler
import app.text.Strings
import app.ui2.applyTypeface
import app.ui2.makeInvisible
import app.ui2.setClickHandler

class YGuideStreakGoalConfirmedActivity : ActivityHost() {

    companion object {
        /**
         * Held in the companion, so it outlives this activity and is read by the next instance in
         * the same process. saveAndNavigate(true) stores the current selection here and
         * saveAndNavigate(false) clears it.
         */
        private var savedGoalKey: String = ""
        val emptyKey: String = Strings.decrypt("", "")
        val EXTRA_FLAG_KEY: String = Strings.decrypt("", "")

        /**
         * The boolean goes into the intent as an extra, and the new instance reads its flags
         * lazily from its intent.
         */
        fun start(activity: ActivityHost, fromGuide: Boolean) {
            val intent = Intent(activity, YGuideStreakGoalConfirmedActivity::class.java)
            intent.putExtra(Strings.decrypt("", ""), fromGuide)
            activity.startActivity(intent)
        }

        // Returns the part after the first line break, or the text itself when it has none.
        fun secondLine(text: String): String {
            // Example: "a\nb\nc" yields "b", the segment between the first and second breaks, and
            // "a\n" yields an empty string.
            if (!text.contains("\n")) {
                return text
            }
            var result = text
            try {
                result = text.split("\n")[1]
            } catch (e: Exception) {
            }
            return result
        }
    }

    /**
     * These values depend on streakEnabled, which reads the launching intent. Lazy defers that
     * read to first use in initData or a handler, because a plain initializer would run during
     * construction, before the activity has its intent.
     */
    private val goalValue: String by lazy {
        if (streakEnabled) Strings.decrypt("", "") else Strings.decrypt("", "")
    }

    private val trackingEnabled: String by lazy {
        if (streakEnabled) Strings.decrypt("", "") else Strings.decrypt("", "")
    }

    private val streakValue: String by lazy {
        if (streakEnabled) Strings.decrypt("", "") else Strings.decrypt("", "")
    }

    private val streakEnabled: Boolean by lazy {
        intent.getBooleanExtra(Strings.decrypt("", ""), false)
    }

    override fun getLayoutId(): Int = 2131427490

    /**
     * Logs entry events whose names are suffixed with goalValue, streakValue and trackingEnabled,
     * then passes isTrackingEnabled to updateScreen.
     */
    override fun initData() {
        setupRootView(2131231797)
        GuideEvents.logOnce(this, Strings.decrypt("", ""))
        NotifyHelper.notifyFoodLogged(
            this,
            Strings.decrypt("", "") + goalValue
        )
        GuideEvents.logUnlessDisabled(
            this,
            Strings.decrypt("", "") + streakValue
        )
        ReminderNotifier.postEnabledReminder(
            this,
            Strings.decrypt("", "") + trackingEnabled
        )
        GuideEvents.updateScreen(this, false, isTrackingEnabled)
    }

    /**
     * View lookups are lazy, so findViewById runs only on first use in setupViews or later, after
     * the layout is set.
     */
    private val topView by lazy {
        findViewById<YGuideTopView>(2131235172)
    }

    val scrollView by lazy {
        findViewById<NestedScrollView>(2131235290)
    }

    private val layoutSevenDay by lazy {
        findViewById<ConstraintLayout>(2131235589)
    }

    private val layoutFourteenDay by lazy {
        findViewById<ConstraintLayout>(2131235615)
    }

    private val layoutThirtyDay by lazy {
        findViewById<ConstraintLayout>(2131235616)
    }

    private val layoutFiftyDay by lazy {
        findViewById<ConstraintLayout>(2131235617)
    }

    private val bottomButton by lazy {
        findViewById<YGuideBottomButtonNew>(2131230983)
    }

    /**
     * Key of the emphasized option; empty means nothing is selected yet. selectOption uses that
     * both to ignore an empty restore and to decide whether to scroll.
     */
    private var selectedKey: String = ""

    override fun setupViews() {
        val scrollView = scrollView
        scrollView.makeInvisible()
        val topView = topView

        // Skip and back both post the same reminder suffixed with trackingEnabled, then diverge.
        // Skip goes forward through saveAndNavigate(true), which keeps the selection. Back leaves
        // through exitToNextScreen without saving anything.
        topView.listener = object : YGuideTopView.TopViewListener {
            override fun onSkip() {
                val tracking = trackingEnabled
                ReminderNotifier.postEnabledReminder(
                    this@YGuideStreakGoalConfirmedActivity,
                    Strings.decrypt("", "") + tracking
                )
                saveAndNavigate(true)
            }

            override fun onBack() {
                val tracking = trackingEnabled
                ReminderNotifier.postEnabledReminder(
                    this@YGuideStreakGoalConfirmedActivity,
                    Strings.decrypt("", "") + tracking
                )
                exitToNextScreen()
            }
        }

        // The bottom button confirms: saveAndNavigate(false) stores the selected plan and clears
        // the remembered key.
        bottomButton.setClickHandler {
            saveAndNavigate(false)
        }

        val pref = FastingManager.Companion
        val plan = UserDataRepository.getInstance(this).getYGoalOrDefault()

        // For goals other than LOSE_WEIGHT a fraction is shown, 1 with streakEnabled or 0.91
        // without, both with 0.98 as the second value. For LOSE_WEIGHT it shows step 3 of 13 in
        // the full guide, or step 3 of 8 otherwise.
        if (plan != FastingState.LOSE_WEIGHT) {
            if (streakEnabled) {
                topView.setProgress(1f, 0.98f, 0)
            } else {
                topView.setProgress(0.91f, 0.98f, 0)
            }
        } else {
            if (AppConstants.AppSettings.isFullGuide(this)) {
                topView.setStepProgress(3, 13, streakEnabled)
            } else {
                topView.setStepProgress(3, 8, streakEnabled)
            }
        }

        // Each body is passed through secondLine, so a multi-line string resource shows only its
        // second segment.
        bindOption(
            iconRes = 2131168125,
            key = Strings.decrypt("", ""),
            title = getString(2131821094, Strings.decrypt("", "")),
            body = secondLine(getString(2131822900))
        )
        bindOption(
            iconRes = 2131168116,
            key = Strings.decrypt("", ""),
            title = getString(2131821091, Strings.decrypt("", "")),
            body = secondLine(getString(2131822897))
        )
        bindOption(
            iconRes = 2131168127,
            key = Strings.decrypt("", ""),
            title = getString(2131821092, Strings.decrypt("", "")),
            body = secondLine(getString(2131822898))
        )
        bindOption(
            iconRes = 2131168074,
            key = Strings.decrypt("", ""),
            title = getString(2131821093, Strings.decrypt("", "")),
            body = secondLine(getString(2131822899))
        )

        // A recreated instance that was not opened with streakEnabled drops the remembered key, so
        // the delayed restore below selects nothing.
        if (!streakEnabled && savedGoalKey != "" && isRecreated) {
            savedGoalKey = ""
        }

        val window = window
        val decorView = window?.decorView
        // resetOption reads tipText.height, which is zero until the first layout pass, so the
        // restore runs 100 ms later rather than at once. If savedGoalKey is empty, selectOption
        // returns immediately because selectedKey is empty too. A restored key never scrolls,
        // because isClick is false.
        decorView?.postDelayed({ selectOption(savedGoalKey, false) }, 100)
    }

    /**
     * Goals other than LOSE_WEIGHT lead to StreakGetActivity and LOSE_WEIGHT leads to
     * YGuideLoseWeightResultActivity. overridePendingTransition(0, 0) right after finish
     * suppresses the transition animation. savedGoalKey is left untouched on this path.
     */
    private fun exitToNextScreen() {
        val pref = FastingManager.Companion
        val plan = UserDataRepository.getInstance(this).getYGoalOrDefault()

        if (plan != FastingState.LOSE_WEIGHT) {
            StreakGetActivity.Companion.start2(this, true, true)
        } else {
            YGuideLoseWeightResultActivity.Companion.start(this, true)
        }
        finish()
        overridePendingTransition(0, 0)
        isTrackingEnabled // side effect
    }

    /**
     * Both exit handlers run first on every call. hasResult is true on the skip path and false on
     * the bottom-button confirm.
     */
    fun saveAndNavigate(hasResult: Boolean) {
        PageExitHandler.onExit(this)
        ScreenExitHandler.onExit(this)
        if (hasResult) {
            // Remembering the selection lets a later instance restore it through the delayed
            // selectOption in setupViews.
            savedGoalKey = selectedKey
            GuideEvents.logOnce(
                this,
                Strings.decrypt("", "")
            )
            NotifyHelper.notifyFoodLogged(
                this,
                Strings.decrypt("", "") + goalValue
            )
            GuideEvents.logUnlessDisabled(
                this,
                Strings.decrypt("", "") + streakValue
            )
            isTrackingEnabled // side effect
        } else {
            val value = ""
            savedGoalKey = value
            if (selectedKey != "") {
                // selectedKey doubles as a FastingPlanType constant name. enumValueOf throws for a
                // name the enum lacks, and runCatching turns that into null, so nothing is saved.
                // Example: a key naming a constant whose days is 14 saves 14 with the current
                // time.
                val runCatching = runCatching {
                    enumValueOf<FastingPlanType>(selectedKey)
                }.getOrNull()

                if (runCatching != null) {
                    StreakRepository.saveFastingStage(runCatching.days, System.currentTimeMillis(), this)
                    val status = ReminderNotifier.getStatusText(this)
                    ReminderNotifier.postEnabledReminder(this, Strings.decrypt("", "") + status)
                }
            }

            ReminderNotifier.postEnabledReminder(
                this,
                Strings.decrypt("", "") + trackingEnabled
            )

            GuideEvents.logOnce(
                this,
                Strings.decrypt("", "")
            )
            NotifyHelper.notifyFoodLogged(
                this,
                Strings.decrypt("", "") + goalValue
            )
            GuideEvents.logUnlessDisabled(
                this,
                Strings.decrypt("", "") + streakValue
            )
            isTrackingEnabled // side effect
        }

        val pref = FastingManager.Companion
        val plan = UserDataRepository.getInstance(this).getYGoalOrDefault()

        // Both hasResult branches reach this point. Goals other than LOSE_WEIGHT open
        // YGuidePlanSuggestActivity with a false boolean extra, and LOSE_WEIGHT opens
        // YGuideLoseWeightTrackResultActivity; this screen then finishes.
        if (plan != FastingState.LOSE_WEIGHT) {
            val intent = Intent(this, YGuidePlanSuggestActivity::class.java)
            intent.putExtra(Strings.decrypt("", ""), false)
            startActivity(intent)
        } else {
            YGuideLoseWeightTrackResultActivity.Companion.start(this, false)
        }
        finish()
    }

    /**
     * Fills the layout that layoutForKey picks and gives its clickable container an ActionHandler
     * carrying the key. A ViewPostRunnable is posted to the tip view, so it runs from that view's
     * message queue rather than during binding.
     */
    private fun bindOption(iconRes: Int, key: String, title: String, body: String) {
        val layout = layoutForKey(key)
        layout.findViewById<TextView>(2131234525).text = title
        layout.findViewById<ImageView>(2131232100).setImageResource(iconRes)
        layout.findViewById<TextView>(2131234918).text = body
        layout.findViewById<ImageView>(2131232309).setImageResource(2131168105)

        layout.findViewById<View>(2131235290).setClickHandler(ActionHandler(this, key, 0))

        val tipText = layout.findViewById<View>(2131234075)
        tipText.post(ViewPostRunnable(tipText, 6))
    }

    private fun layoutForKey(key: String): ConstraintLayout {
        // A key matching none of the cases falls back to layoutFourteenDay, so an unexpected key
        // changes that option instead of failing.
        return when (key) {
            Strings.decrypt("", "") -> layoutSevenDay
            Strings.decrypt(
                "",
                ""
            ) -> layoutFourteenDay
            Strings.decrypt(
                "",
                ""
            ) -> layoutThirtyDay
            Strings.decrypt(
                "",
                ""
            ) -> layoutFiftyDay
            else -> layoutFourteenDay
        }
    }

    /**
     * Returns one option to its unselected look. It deselects the container, collapses the tip by
     * pulling its top margin up by its own height and setting visibility to 8, and resets the
     * title and icon. A tip not yet laid out has height 0, so its margin becomes 0.
     */
    private fun resetOption(key: String) {
        val layout = layoutForKey(key)
        layout.findViewById<View>(2131235290).isSelected = false

        val tipText = layout.findViewById<View>(2131234075)
        val layoutParams = tipText.layoutParams
        val marginLayoutParams =
            if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
        marginLayoutParams?.topMargin = -tipText.height
        tipText.visibility = 8

        layout.findViewById<TextView>(2131234525)
            .applyTypeface(false)

        val title = layout.findViewById<TextView>(2131234525)
        // This explicit Typeface.create comes after applyTypeface(false), so it sets the title's
        // final typeface.
        val typeface = Typeface.create(Strings.decrypt("", ""), 0)
        title.typeface = typeface

        val icon = layout.findViewById<ImageView>(2131232100)
        icon.scaleX = 1f
        icon.scaleY = 1f

        val iconLayoutParams = icon.layoutParams
        val iconMarginParams =
            if (iconLayoutParams is ViewGroup.MarginLayoutParams) iconLayoutParams else null
        iconMarginParams?.bottomMargin = 0
        // Changed margins take effect only after a new layout pass, which requestLayout asks for.
        icon.requestLayout()
    }

    fun selectOption(key: String, isClick: Boolean) {
        // needAnimate is computed before selectedKey is overwritten, so it is true only for the
        // first click, when no option was selected yet. Passing the current key again returns
        // early and changes nothing.
        val needAnimate = selectedKey == "" && isClick
        if (selectedKey == key) return
        selectedKey = key

        // The resets run before the chosen option is styled below, so they cannot undo that
        // styling.
        resetOption(Strings.decrypt("", ""))
        resetOption(Strings.decrypt("", ""))
        resetOption(Strings.decrypt("", ""))
        resetOption(Strings.decrypt("", ""))

        val layout = layoutForKey(key)
        val scaleTarget = layout.findViewById<View>(2131235290)
        scaleTarget.isSelected = true

        val title = layout.findViewById<TextView>(2131234525)
        title.applyTypeface(true)

        val tipText = layout.findViewById<View>(2131234075)
        // Visibility 0 reverses resetOption's 8, and the coroutine below restores the tip's zero
        // top margin.
        tipText.visibility = 0

        // Reveals the tip below the selected option.
        lifecycleScope.launch {
            (tipText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
            tipText.requestLayout()
            scaleTarget.requestLayout()
            // Only the first click scrolls, to the chosen layout's top; later clicks and the
            // delayed restore keep the current scroll position.
            if (needAnimate) {
                scrollView.smoothScrollTo(0, layout.top)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key code 4 takes the same path as the top bar's back action and is consumed by returning
        // true, so super.onKeyDown never sees it. Other codes fall through to super.
        if (keyCode == 4) {
            exitToNextScreen()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private val isTrackingEnabled: Boolean by lazy {
        // Read lazily from the intent like streakEnabled. initData passes it to updateScreen.
        intent.getBooleanExtra(Strings.decrypt("", ""), false)
    }
}
