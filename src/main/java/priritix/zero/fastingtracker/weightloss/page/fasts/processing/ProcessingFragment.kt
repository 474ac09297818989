/*
 * Hosts one fasting-progress child fragment in the processing container, picked from the current
 * plan and from whether AppSettings enables the new layout. Each plan category has an old-layout
 * and a new-layout child. onShow and onResume call updateFragmentForPlan, which derives a
 * ProgressType and passes it to showFragmentForState; that method hides every child, shows or adds
 * the matching one, and runs refreshAll after commit. handleActionCode runs a chain of pop-ups:
 * streak card, rating dialog, start dialog, end dialog, then the child's own prompt. Activity
 * results are sent to the first child that claims them, and companion fields hold state shared
 * across instances.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import app.listeners.FastingNewFeedBackHolder
import app.listeners.FastingPageFragment

import guide.StartFastingGuideHelper
import guide.YGuideStartFastingHelper

import goaltext.GoalTextFormatter

import android.content.Intent
import android.util.TypedValue
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.text.Strings

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakBanner

import app.ads2.AdManager

import app.ui2.ActivityCallback
import app.ui2.FloatCallback
import app.ui2.MaskClickListener
import app.ui2.NetworkHelper
import app.ui2.StatusBarUtils

import app.analytics.CoreEventAnalyticsHelper
import app.analytics.EventTracker
import app.analytics.FastingRetention1Strategy
import app.analytics.FastingRetention2Strategy
import app.analytics.GuideTracker
import app.analytics.PeopleRetentionStrategy
import app.analytics.PrefsStore
import app.analytics.RetentionTracker

import base.BaseFragment

import events.ActionEvent
import events.PlanStatusEvent
import events.RefreshEvent

import j3.ProgressType

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import app.model.StreakEntry

import app.repository.AppPreferences2
import app.repository.AppSettings
import app.repository.AppStartupManager
import app.repository.FastingManager
import app.repository.StreakRepository

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.challenge.FastingPlanHelper

import app.dialog.ConfirmationDialog
import app.dialog.LottieResultDialogFragment
import app.dialog.TextActionDialogFragment

class ProcessingFragment : BaseFragment() {

    /**
     * Twelve child slots, null until showFragmentForState creates them or finds them by tag. They
     * pair up by ProgressType as old/new layout: DAILY uses mainFragment/fragmentOne, CUSTOM uses
     * fragmentTwo/fragmentThree, QUICK_CUSTOM uses fragmentFour/fragmentFive, SPECIAL uses
     * fragmentSix/fragmentSeven, OTHER uses fragmentEight/fragmentNine, and GUIDE uses
     * fragmentTen/fragmentEleven.
     */
    var mainFragment: ProcessingFragment5? = null
    var fragmentOne: ProcessingFragment6? = null
    var fragmentTwo: ProcessingHomeFragment? = null
    var fragmentThree: ProcessingScreenFragment? = null
    var fragmentFour: ProcessingFragment2? = null
    var fragmentFive: ProcessingFragment3? = null
    var fragmentSix: FastingProcessingFragment? = null
    var fragmentSeven: FastingProcessingFragment2? = null
    var fragmentEight: FastingPageFragment? = null
    var fragmentNine: ProcessingFragment7? = null
    var fragmentTen: GuideQuickPlanProcessingFragment? = null
    var fragmentEleven: FastingNewFeedBackHolder? = null

    /**
     * Cleared by recordSession; nothing in this class sets it to true.
     */
    var tracking = false
    /**
     * Spacer whose top margin initViews sets to the status-bar height. onResume also uses it to
     * post delayed work, so that work runs only while this view exists.
     */
    private val spaceView: Space by lazy { findView(R.id.space) as Space }
    /**
     * A single banner instance serves both showStreakCard in refreshFragments and
     * handleRequestResult in handleActivityResult, so the result check sees the state of the card
     * that was shown.
     */
    private val streakLazy: StreakBanner by lazy { StreakBanner() }
    /**
     * Starts true so the first onShow builds a child. A PlanStatusEvent with status 4 sets it
     * again, and the next onShow rebuilds.
     */
    var needsReload = true
    /**
     * 0 only until the first onResume that runs its body. That first pass builds the child after a
     * delay, and later passes refresh it instead.
     */
    var resumeCount = 0

    /**
     * Watches the whole process, not this fragment. When the app goes to the background it sets
     * stoppedFlag, and the next onResume reads that to decide whether to replay the visible-again
     * path.
     */
    val appLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            stoppedFlag = true
        }
    }

    /**
     * EventBus registration and the process observer are removed in onDestroyView, so the two
     * calls must stay paired with it.
     */
    override fun onViewCreated() {
        EventBus.getDefault().register(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }

    override fun initViews() {
        val params = spaceView.layoutParams as ConstraintLayout.LayoutParams
        // With no context the margin falls back to 0, so the content sits under the status bar.
        params.topMargin = context?.let { StatusBarUtils.getStatusBarHeight(it) } ?: 0
        activity?.let { context ->
            GuideTracker.getInstance(context).update()
            val container = findView(R.id.container) as ConstraintLayout
            // The new layout paints the container with the themed colour resolved from the theme
            // attribute. The old layout removes the background so whatever is behind shows
            // through.
            if (AppSettings.isEnabled(context)) {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.cl_bg_common, typedValue, true)
                container.setBackgroundColor(typedValue.data)
            } else {
                container.background = null
            }
        }
    }

    /**
     * Set by appLifecycleObserver and read then cleared in onResume, so one background trip gives
     * at most one replay.
     */
    var stoppedFlag = false

    /**
     * Holds a callback and an active flag that handleActivityResult uses for request 601.
     * maybeShowDialog resets both before each offer.
     */
    private val dialogLazy: MaskClickListener by lazy { MaskClickListener() }

    /**
     * Offers the rating dialog on the 2nd, 5th and 10th start, counting as the sum of all
     * AppStartupManager counts plus one. For example, counts {a=1, b=3} give 4 + 1 = 5, so the
     * dialog can show. It shows only if rateUsShowType is not -1 and guideRateClickGoodNum2 is
     * below 2. Every path that shows nothing calls onDismiss and so continues to code 2, except
     * the skipNextDialog path, which ends the chain.
     */
    fun maybeShowDialog() {
        val context = activity ?: return
        val maskListener = dialogLazy
        val onDismiss: () -> Unit = {
            handleActionCode(2)
        }
        // Cleared before any early return so a callback left by an earlier dialog cannot run on a
        // later 601 result.
        maskListener.callback = null
        maskListener.active = false
        // One-shot flag set by the onResume replay; consuming it here stops the pop-up chain for
        // that pass.
        if (skipNextDialog) {
            skipNextDialog = false
            return
        }
        if (context !is MainActivity) {
            onDismiss()
            return
        }
        val logs = AppStartupManager.getInstance(context).counts
        var totalLogCount = 0
        for (key in logs.keys) {
            val value = logs[key]
            // A null count adds 0; each value is narrowed with toInt before summing.
            val count = value?.toInt() ?: 0
            totalLogCount += count
        }
        val count = totalLogCount + 1
        if (count == 2 || count == 5 || count == 10) {
            val rateUsShowType = AppPreferences2.from(context).rateUsShowType
            if (rateUsShowType != -1) {
                val rateClickCount = AppPreferences2.from(context).guideRateClickGoodNum2
                if (rateClickCount < 2) {
                    // One BooleanRef is given to all three handlers, and onDismiss to each, so
                    // they share the same flag across the dialog's actions and its dismissal.
                    val isRated = Ref.BooleanRef()
                    context.parentCl.height
                    val dialog = ConfirmationDialog.create(
                        context,
                        ActivityCallback(isRated, context, onDismiss),
                        FloatCallback(isRated, context, maskListener, onDismiss)
                    )
                    // Dismissal also goes through a handler holding the shared flag and onDismiss.
                    dialog.setOnDismissListener(NetworkHelper(isRated, onDismiss))
                    dialog.show()
                    return
                }
                onDismiss()
                return
            }
            onDismiss()
            return
        }
        onDismiss()
    }

    /**
     * Runs on code 10. If tryAdvanceStreak reports that the streak advanced, it shows the streak
     * card and returns; the card's callback continues with code 11 (the rating offer), and the
     * hints are skipped. Otherwise each non-null new-layout child among fragmentOne, fragmentSeven
     * and fragmentNine shows its hint.
     */
    fun refreshFragments() {
        val context = activity ?: return
        if (context is MainActivity) {
            val triggered = StreakRepository.tryAdvanceStreak(
                context,
                listOf(StreakEntry.StreakType.FASTING)
            )
            if (triggered) {
                streakLazy.showStreakCard(
                    context,
                    context.parentCl,
                    true,
                    {
                        handleActionCode(11)
                    }
                )
                return
            }
        }
        fragmentOne?.showOverFastingHint()
        fragmentSeven?.showBottomLabelTip()
        fragmentNine?.showStatusTip()
    }

    /**
     * Steps of the pop-up chain: 10 checks the streak, 11 offers the rating dialog, 2 opens the
     * start dialog, which continues to 1, the end dialog, which finishes in
     * refreshCurrentFragment. Any other code goes to the rating offer. When the user has blocked
     * pop-ups, it posts ActionEvent(0) and the whole chain stops.
     */
    fun handleActionCode(code: Int) {
        val context = activity ?: return
        if (AppPreferences2.from(context).isPopupBlocked()) {
            EventBus.getDefault().post(ActionEvent(0))
            return
        }
        when (code) {
            // The new layout uses fragmentOne and the old uses mainFragment; if that child is null
            // nothing happens and the chain ends here.
            1 -> {
                if (AppSettings.isEnabled(context)) {
                    fragmentOne?.showDialog({
                        refreshCurrentFragment()
                    })
                } else {
                    mainFragment?.showEndDialog({
                        refreshCurrentFragment()
                    })
                }
            }
            2 -> {
                // Reads the fragment's own context, not the activity; when it is null this step
                // and the rest of the chain are skipped.
                this.context?.let { ctx ->
                    if (AppSettings.isEnabled(ctx)) {
                        fragmentSeven?.showEditStartTimeDialog(false, {
                            handleActionCode(1)
                        })
                    } else {
                        fragmentSix?.onStartButtonClicked({
                            handleActionCode(1)
                        })
                    }
                }
            }
            10 -> refreshFragments()
            11 -> maybeShowDialog()
            else -> {
                // Wait for a dialog that is still showing before offering the next one
                if (context is MainActivity && context.debugFlags().enabled) {
                    context.debugFlags().endShowDialogListener = {
                        maybeShowDialog()
                    }
                } else {
                    maybeShowDialog()
                }
            }
        }
    }

    /**
     * Children are checked in a fixed order, and the first match returns. A hidden child is still
     * added, so an earlier child in this list takes a 700 or 1108 result even when a later one is
     * on screen. A resultCode of -1 is Activity.RESULT_OK. Only the 2001/2002 block checks
     * visibility.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val main = mainFragment
        if (main != null && main.isAdded) {
            if (requestCode == 700 && resultCode == -1) {
                main.showConfirmDialog(false)
                return
            }
        }
        val frag1 = fragmentOne
        if (frag1 != null && frag1.isAdded) {
            if (requestCode == 700 && resultCode == -1) {
                frag1.view?.post {
                    frag1.showTipView()
                }
                return
            }
            if (requestCode == 1108 && resultCode == -1) {
                LottieResultDialogFragment.newInstance()
                    .showDialog(frag1.childFragmentManager)
                return
            }
        }
        val frag6 = fragmentSix
        if (frag6 != null && frag6.isAdded) {
            if (requestCode == 700 && resultCode == -1) {
                frag6.showRestartDialog(false)
                return
            }
        }
        val frag7 = fragmentSeven
        if (frag7 != null && frag7.isAdded) {
            if (requestCode == 700 && resultCode == -1) {
                frag7.endFastingSession(1)
                return
            }
            if (requestCode == 1108 && resultCode == -1) {
                LottieResultDialogFragment.newInstance()
                    .showDialog(frag7.childFragmentManager)
                return
            }
        }
        val frag8 = fragmentEight
        if (frag8 != null && frag8.isAdded) {
            if (requestCode == 700 && resultCode == -1) {
                frag8.refreshPlan()
                frag8.showProcessingDialog()
                return
            }
        }
        val frag9 = fragmentNine
        if (frag9 != null && frag9.isAdded) {
            if (requestCode == 700 && resultCode == -1) {
                frag9.resetFastingPlan()
                frag9.activity?.let { ctx ->
                    var elapsed = FastingManager.getInstance(ctx).fastedMillis
                    var planned = FastingManager.getInstance(ctx).plannedMillis
                    // A confirm dialog shows unless a non-zero plan has been met or passed. For
                    // example, with planned 57,600,000 ms, an elapsed time of 36,000,000 ms shows
                    // the dialog, while 61,200,000 ms resets state; if either value is 0 the
                    // dialog shows.
                    if (planned == 0L || elapsed == 0L || elapsed < planned) {
                        frag9.showConfirmDialog()
                    } else {
                        frag9.resetState()
                    }
                }
                return
            }
            if (requestCode == 1108 && resultCode == -1) {
                LottieResultDialogFragment.newInstance()
                    .showDialog(frag9.childFragmentManager)
                return
            }
        }
        val frag3 = fragmentThree
        if (frag3 != null && frag3.isAdded) {
            if (requestCode == 1108 && resultCode == -1) {
                LottieResultDialogFragment.newInstance()
                    .showDialog(frag3.childFragmentManager)
                return
            }
        }
        val frag5 = fragmentFive
        if (frag5 != null && frag5.isAdded) {
            if (requestCode == 1108 && resultCode == -1) {
                LottieResultDialogFragment.newInstance()
                    .showDialog(frag5.childFragmentManager)
                return
            }
        }
        // Uses isHidden, so only the child on screen runs its fast-button action. The first
        // visible child in this order wins, and the block always returns even when none is
        // visible.
        if (requestCode == 2001 && resultCode == 2002) {
            val visibleMain = mainFragment
            if (visibleMain != null && !visibleMain.isHidden) {
                mainFragment?.onFastButtonClick()
                return
            }
            val visibleOne = fragmentOne
            if (visibleOne != null && !visibleOne.isHidden) {
                fragmentOne?.onFastButtonClick()
                return
            }
            val visibleSix = fragmentSix
            if (visibleSix != null && !visibleSix.isHidden) {
                fragmentSix?.onStartButtonClick()
                return
            }
            val visibleSeven = fragmentSeven
            if (visibleSeven != null && !visibleSeven.isHidden) {
                fragmentSeven?.showEndFastingDialog()
                return
            }
            val visibleTwo = fragmentTwo
            if (visibleTwo != null && !visibleTwo.isHidden) {
                fragmentTwo?.saveProcessingPlan()
                return
            }
            val visibleThree = fragmentThree
            if (visibleThree != null && !visibleThree.isHidden) {
                fragmentThree?.saveFastingSession()
                return
            }
            val visibleFour = fragmentFour
            if (visibleFour != null && !visibleFour.isHidden) {
                fragmentFour?.startFasting()
                return
            }
            val visibleFive = fragmentFive
            if (visibleFive != null && !visibleFive.isHidden) {
                fragmentFive?.startFasting()
            }
            return
        }
        // The streak banner gets the result next; when it reports the request as handled, the mask
        // listener is left untouched.
        if (streakLazy.handleRequestResult(requestCode)) {
            return
        }
        val dialogListener = dialogLazy
        // The stored callback runs only for request 601 and only while active. Both are cleared
        // afterwards for any request code that reaches here, so the callback fires at most once.
        if (dialogListener.active && requestCode == 601) {
            dialogListener.callback?.invoke()
        }
        dialogListener.callback = null
        dialogListener.active = false
    }

    /**
     * Delivered on the main thread. Only status 4 marks the child for a rebuild, which happens at
     * the next onShow, not at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanStatusEvent) {
        if (event.status == 4) {
            needsReload = true
        }
    }

    /**
     * Starts the pop-up chain at its streak step on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: RefreshEvent) {
        handleActionCode(10)
    }

    /**
     * Logs one event, then logs a second built from pendingCode. The code is kept only if
     * recordStart ran at most 5000 ms ago. For example, recordStart(3) followed 4000 ms later by
     * this call reports 3, while 6000 ms later it reports 0. A timestamp of 0 or one later than
     * now also gives 0. Both pending values are cleared, so each recordStart is reported at most
     * once.
     */
    fun recordSession() {
        val context = activity ?: return
        tracking = false
        CoreEventAnalyticsHelper.getInstance(context).logTrackedEvent(Strings.get("", ""), false)
        val now = System.currentTimeMillis()
        val timestamp = pendingTimeMillis
        var code = 0
        // Only report the pending code if it was recorded within the last five seconds
        if (timestamp >= 1L && timestamp <= now && now - timestamp <= 5000L) {
            code = pendingCode
        }
        CoreEventAnalyticsHelper.getInstance(context)
            .logTrackedEvent(GoalTextFormatter.format(code, "", "", StringBuilder()), false)
        pendingTimeMillis = 0L
        pendingCode = 0
    }

    /**
     * Works out the ProgressType the same way as updateFragmentForPlan and asks the matching
     * child, new or old layout, for its prompt. Custom mode splits into QUICK_CUSTOM for
     * QUICK_FAST_CUSTOM and CUSTOM for any other plan. Otherwise the mapped plan-type value 1–5
     * gives DAILY, 6 gives SPECIAL and anything else gives OTHER. GUIDE never results here, so the
     * guide children get no prompt.
     */
    fun refreshCurrentFragment() {
        val context = activity ?: return
        var progressType = FastingManager.getInstance(context).isCustomMode().takeIf {
            it
        }?.let {
            val customMode = if (FastingPlanType.QUICK_FAST_CUSTOM == FastingManager.getInstance(context).plan.planType) {
                ProgressType.QUICK_CUSTOM
            } else {
                ProgressType.CUSTOM
            }
            customMode
        } ?: when (FastingPlanHelper.FastingPlanTypeMapping.planTypeSwitchMap[FastingManager.getInstance(context).plan.planType.ordinal]) {
            1, 2, 3, 4, 5 -> ProgressType.DAILY
            6 -> ProgressType.SPECIAL
            else -> ProgressType.OTHER
        }
        when (progressType) {
            ProgressType.DAILY -> {
                if (AppSettings.isEnabled(context)) {
                    fragmentOne?.maybeShowRating()
                } else {
                    mainFragment?.showAdIfNeeded()
                }
            }
            ProgressType.CUSTOM -> {
                if (AppSettings.isEnabled(context)) {
                    fragmentThree?.maybeShowNotice()
                } else {
                    fragmentTwo?.maybeShowRatingPrompt()
                }
            }
            ProgressType.SPECIAL -> {
                if (AppSettings.isEnabled(context)) {
                    fragmentSeven?.maybeShowHint()
                } else {
                    fragmentSix?.checkInfoDialog()
                }
            }
            ProgressType.QUICK_CUSTOM -> {
                if (AppSettings.isEnabled(context)) {
                    fragmentFive?.showRatingPrompt()
                } else {
                    fragmentFour?.showPopupIfNeeded()
                }
            }
            // These calls run in the child's lifecycleScope, so they are cancelled with that child
            // and start only while it has an activity.
            ProgressType.OTHER -> {
                if (AppSettings.isEnabled(context)) {
                    fragmentNine?.let { frag ->
                        frag.activity?.let { c ->
                            frag.lifecycleScope.launch {
                                frag.showPendingDialog()
                            }
                        }
                    }
                } else {
                    fragmentEight?.let { frag ->
                        frag.activity?.let { c ->
                            frag.lifecycleScope.launch {
                                frag.refreshFastingState(false)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The text is read with getString. Closing the dialog runs onConfirm through ConfirmListener,
     * and the dialog goes on this fragment's child manager. Nothing shows while the fragment has
     * no activity.
     */
    fun showConfirmDialog(onConfirm: () -> Unit) {
        if (activity != null) {
            val content = getString(2131821250)
            val listener = ConfirmListener(onConfirm)
            val dialog = TextActionDialogFragment()
            dialog.content = content
            dialog.listener = listener
            dialog.showDialog(childFragmentManager)
        }
    }

    /**
     * When versionAtLeast150 is set, the first call per prefs store writes
     * "simple_fasting_started" and runs the three once-only checks. After that, if
     * isSimpleFastingStarted reports true, each show sends the retention notifications and logs
     * group B for the new layout or A for the old. It then rebuilds the child if needsReload is
     * set, and marks the page current through resumed.
     */
    override fun onShow() {
        activity?.let { ctx ->
            if (AppPreferences2.from(ctx).versionAtLeast150) {
                val strategy = FastingRetention2Strategy
                val store = PrefsStore.factory.getInstance(ctx)
                if (!store.prefs.getBoolean("simple_fasting_started", false)) {
                    // The flag is written before the checks run, so a crash inside them does not
                    // repeat them on the next show.
                    store.prefs.edit().putBoolean("simple_fasting_started", true).apply()
                    strategy.checkDailyOnce(ctx)
                    FastingRetention1Strategy.checkDailyOnce(ctx)
                    PeopleRetentionStrategy.checkAndNotify(ctx)
                }
                val isStarted = FastingRetention2Strategy.isSimpleFastingStarted(ctx)
                if (isStarted) {
                    FastingRetention1Strategy.checkAndNotify(ctx)
                    strategy.checkAndNotify(ctx)
                    PeopleRetentionStrategy.checkAndNotify(ctx)
                    if (AppSettings.isEnabled(ctx)) {
                        RetentionTracker.logGroup(ctx, "fasting_simple_B")
                    } else {
                        RetentionTracker.logGroup(ctx, "fasting_simple_A")
                    }
                }
            }
        }
        if (needsReload) {
            needsReload = false
            updateFragmentForPlan()
        }
        resumed = true
    }

    /**
     * A guide in stage 2 takes priority: the new layout reads StartFastingGuideHelper.guideState
     * and the old reads YGuideStartFastingHelper.guideStage. Otherwise the type comes from the
     * same derivation as refreshCurrentFragment, and the two must be changed together.
     */
    fun updateFragmentForPlan() {
        val context = activity ?: return
        val useNew = AppSettings.isEnabled(context)
        if (useNew && StartFastingGuideHelper.guideState == 2) {
            showFragmentForState(ProgressType.GUIDE)
            return
        }
        if (!useNew && YGuideStartFastingHelper.guideStage == 2) {
            showFragmentForState(ProgressType.GUIDE)
            return
        }
        var progressType = FastingManager.getInstance(context).isCustomMode().takeIf {
            it
        }?.let {
            val customMode = if (FastingPlanType.QUICK_FAST_CUSTOM == FastingManager.getInstance(context).plan.planType) {
                ProgressType.QUICK_CUSTOM
            } else {
                ProgressType.CUSTOM
            }
            customMode
        } ?: when (FastingPlanHelper.FastingPlanTypeMapping.planTypeSwitchMap[FastingManager.getInstance(context).plan.planType.ordinal]) {
            1, 2, 3, 4, 5 -> ProgressType.DAILY
            6 -> ProgressType.SPECIAL
            else -> ProgressType.OTHER
        }
        showFragmentForState(progressType)
    }

    /**
     * After the fragment is recreated the fields are null while the FragmentManager has restored
     * the children, so each null field is first recovered by its tag, type-checked, to avoid
     * adding a duplicate. All known children are then hidden, and the one for state is shown or
     * created, so at most one is visible. An exception is printed and swallowed, and if it comes
     * before commit nothing changes on screen.
     */
    fun showFragmentForState(state: ProgressType) {
        try {
            val ft = childFragmentManager.beginTransaction()
            val context = activity
            val useNew = context?.let {
                AppSettings.isEnabled(it)
            } ?: false
            // Recovery works only while each tag names a single child; two equal tags would
            // resolve to the same fragment.
            if (mainFragment == null) {
                val existing = childFragmentManager.findFragmentByTag(mainFragmentTag)
                if (existing is ProcessingFragment5) {
                    mainFragment = existing
                }
            }
            if (fragmentOne == null) {
                val existing = childFragmentManager.findFragmentByTag(fragmentOneTag)
                if (existing is ProcessingFragment6) {
                    fragmentOne = existing
                }
            }
            if (fragmentTwo == null) {
                val existing = childFragmentManager.findFragmentByTag(fragmentTwoTag)
                if (existing is ProcessingHomeFragment) {
                    fragmentTwo = existing
                }
            }
            if (fragmentThree == null) {
                val existing = childFragmentManager.findFragmentByTag(fragmentThreeTag)
                if (existing is ProcessingScreenFragment) {
                    fragmentThree = existing
                }
            }
            if (fragmentFour == null) {
                val existing = childFragmentManager.findFragmentByTag(fragmentFourTag)
                if (existing is ProcessingFragment2) {
                    fragmentFour = existing
                }
            }
            if (fragmentFive == null) {
                val existing = childFragmentManager.findFragmentByTag(fragmentFiveTag)
                if (existing is ProcessingFragment3) {
                    fragmentFive = existing
                }
            }
            if (fragmentSix == null) {
                val existing = childFragmentManager.findFragmentByTag(fragmentSixTag)
                if (existing is FastingProcessingFragment) {
                    fragmentSix = existing
                }
            }
            if (fragmentSeven == null) {
                val existing = childFragmentManager.findFragmentByTag(fragmentSevenTag)
                if (existing is FastingProcessingFragment2) {
                    fragmentSeven = existing
                }
            }
            if (fragmentEight == null) {
                val existing = childFragmentManager.findFragmentByTag(fragmentEightTag)
                if (existing is FastingPageFragment) {
                    fragmentEight = existing
                }
            }
            if (fragmentNine == null) {
                val existing = childFragmentManager.findFragmentByTag(fragmentNineTag)
                if (existing is ProcessingFragment7) {
                    fragmentNine = existing
                }
            }
            if (fragmentTen == null) {
                val existing = childFragmentManager.findFragmentByTag(fragmentTenTag)
                if (existing is GuideQuickPlanProcessingFragment) {
                    fragmentTen = existing
                }
            }
            if (fragmentEleven == null) {
                val existing = childFragmentManager.findFragmentByTag(fragmentElevenTag)
                if (existing is FastingNewFeedBackHolder) {
                    fragmentEleven = existing
                }
            }
            // Hiding is staged in the same transaction as the show below, so the swap takes effect
            // at one commit.
            mainFragment?.let { ft.hide(it) }
            fragmentOne?.let { ft.hide(it) }
            fragmentTwo?.let { ft.hide(it) }
            fragmentThree?.let { ft.hide(it) }
            fragmentFour?.let { ft.hide(it) }
            fragmentFive?.let { ft.hide(it) }
            fragmentSix?.let { ft.hide(it) }
            fragmentSeven?.let { ft.hide(it) }
            fragmentEight?.let { ft.hide(it) }
            fragmentNine?.let { ft.hide(it) }
            fragmentTen?.let { ft.hide(it) }
            fragmentEleven?.let { ft.hide(it) }
            when (state) {
                ProgressType.GUIDE -> {
                    // Besides the guide child, the daily child of the same layout is added hidden
                    // so that later paths calling fragmentOne or mainFragment find an instance.
                    if (useNew) {
                        if (fragmentOne == null) {
                            val frag = ProcessingFragment6()
                            fragmentOne = frag
                            ft.add(R.id.processingContainer, frag, fragmentOneTag)
                            ft.hide(frag)
                        }
                        val feedback = fragmentEleven
                        if (feedback == null) {
                            val newFeedback = FastingNewFeedBackHolder()
                            fragmentEleven = newFeedback
                            ft.add(R.id.processingContainer, newFeedback, fragmentElevenTag)
                        } else {
                            ft.show(feedback)
                        }
                    } else {
                        if (mainFragment == null) {
                            val frag = ProcessingFragment5()
                            mainFragment = frag
                            ft.add(R.id.processingContainer, frag, mainFragmentTag)
                            ft.hide(frag)
                        }
                        val guide = fragmentTen
                        if (guide == null) {
                            val newGuide = GuideQuickPlanProcessingFragment()
                            fragmentTen = newGuide
                            ft.add(R.id.processingContainer, newGuide, fragmentTenTag)
                        } else {
                            ft.show(guide)
                        }
                    }
                }
                ProgressType.DAILY -> {
                    if (useNew) {
                        val frag = fragmentOne
                        if (frag == null) {
                            ft.add(R.id.processingContainer, ProcessingFragment6().also { fragmentOne = it }, fragmentOneTag)
                        } else {
                            ft.show(frag)
                        }
                    } else {
                        val frag = mainFragment
                        if (frag == null) {
                            ft.add(R.id.processingContainer, ProcessingFragment5().also { mainFragment = it }, mainFragmentTag)
                        } else {
                            ft.show(frag)
                        }
                    }
                }
                ProgressType.CUSTOM -> {
                    if (useNew) {
                        val frag = fragmentThree
                        if (frag == null) {
                            ft.add(R.id.processingContainer, ProcessingScreenFragment().also { fragmentThree = it }, fragmentThreeTag)
                        } else {
                            ft.show(frag)
                        }
                    } else {
                        val frag = fragmentTwo
                        if (frag == null) {
                            ft.add(R.id.processingContainer, ProcessingHomeFragment().also { fragmentTwo = it }, fragmentTwoTag)
                        } else {
                            ft.show(frag)
                        }
                    }
                }
                ProgressType.SPECIAL -> {
                    if (useNew) {
                        val frag = fragmentSeven
                        if (frag == null) {
                            ft.add(R.id.processingContainer, FastingProcessingFragment2().also { fragmentSeven = it }, fragmentSevenTag)
                        } else {
                            ft.show(frag)
                        }
                    } else {
                        val frag = fragmentSix
                        if (frag == null) {
                            ft.add(R.id.processingContainer, FastingProcessingFragment().also { fragmentSix = it }, fragmentSixTag)
                        } else {
                            ft.show(frag)
                        }
                    }
                }
                ProgressType.QUICK_CUSTOM -> {
                    if (useNew) {
                        val frag = fragmentFive
                        if (frag == null) {
                            ft.add(R.id.processingContainer, ProcessingFragment3().also { fragmentFive = it }, fragmentFiveTag)
                        } else {
                            ft.show(frag)
                        }
                    } else {
                        val frag = fragmentFour
                        if (frag == null) {
                            ft.add(R.id.processingContainer, ProcessingFragment2().also { fragmentFour = it }, fragmentFourTag)
                        } else {
                            ft.show(frag)
                        }
                    }
                }
                ProgressType.OTHER -> {
                    if (useNew) {
                        val frag = fragmentNine
                        if (frag == null) {
                            ft.add(R.id.processingContainer, ProcessingFragment7().also { fragmentNine = it }, fragmentNineTag)
                        } else {
                            ft.show(frag)
                        }
                    } else {
                        val frag = fragmentEight
                        if (frag == null) {
                            ft.add(R.id.processingContainer, FastingPageFragment().also { fragmentEight = it }, fragmentEightTag)
                        } else {
                            ft.show(frag)
                        }
                    }
                }
            }
            // runOnCommit waits until the transaction is applied, so refreshAll sees the new child
            // attached. commitAllowingStateLoss lets this run after the state is saved, and the
            // change is not kept if the activity is then recreated.
            ft.runOnCommit {
                refreshAll()
            }
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refreshes the purchase or premium view of each non-null child, hidden ones included. It
     * returns early once this fragment is detached, since the commit callback can run after that.
     * The two guide children are not refreshed.
     */
    fun refreshAll() {
        if (!isAdded) return
        fragmentEight?.refreshPremiumCard()
        fragmentNine?.setupPurchaseBanner()
        mainFragment?.showPremiumState()
        fragmentOne?.refreshIapBanner()
        fragmentTwo?.refreshIapCard()
        fragmentThree?.showIapBanner()
        fragmentSix?.refreshPurchaseBanner()
        fragmentSeven?.updatePaywall()
        fragmentFour?.refreshPurchaseState()
        fragmentFive?.refreshPurchaseBanner()
    }

    override fun getLayoutId(): Int = R.layout.fragment_processing

    /**
     * When the page becomes visible it runs the current child's prompt and records the session.
     * When hidden it clears the shared skipVisibilityPrompt flag.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshCurrentFragment()
            recordSession()
        } else {
            skipVisibilityPrompt = false
        }
    }

    /**
     * Marks the page as not current for isCurrentPage and resets the shared EventTracker index to
     * -1.
     */
    override fun onLeave() {
        resumed = false
        EventTracker.currentIndex = -1
    }

    /**
     * Does nothing while the ad manager reports ready, so stoppedFlag and resumeCount stay as they
     * were. On the first run it builds the child after 400 ms. On later runs it prompts at once,
     * and after 300 ms, if the app had been stopped, it sets skipNextDialog and replays the
     * visible-again path, so the rating offer is skipped once.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            if (!AdManager.factory.getInstance(it).isReady()) {
                // Captured and cleared before posting, so the delayed block uses this resume's
                // value even if the app stops again meanwhile.
                val wasStopped = stoppedFlag
                stoppedFlag = false
                if (resumeCount == 0) {
                    spaceView.postDelayed({
                        updateFragmentForPlan()
                    }, 400L)
                } else {
                    refreshCurrentFragment()
                    spaceView.postDelayed({
                        if (wasStopped) {
                            skipNextDialog = true
                            onHiddenChanged(false)
                        }
                    }, 300L)
                }
                resumeCount++
            }
        }
    }

    /**
     * Undoes the registrations from onViewCreated; without this, a later event could reach a
     * fragment whose views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appLifecycleObserver)
    }

    /**
     * Shared by every instance and readable from other classes, so these values survive a change
     * of fragment instance.
     */
    companion object companion {
        var pendingDisplayCount = 0
        var pendingCode = 0
        var pendingTimeMillis = 0L

        /**
         * Stores a code with the current time; recordSession reports it only within 5000 ms and
         * then clears both.
         */
        fun recordStart(code: Int) {
            pendingCode = code
            pendingTimeMillis = System.currentTimeMillis()
        }

        /**
         * Child tags used for add and for lookup after recreation; each must stay paired with its
         * own field.
         */
        val mainFragmentTag = Strings.get("", "")
        val fragmentOneTag = Strings.get("", "")
        val fragmentSixTag = Strings.get("", "")
        val fragmentSevenTag = Strings.get("", "")
        val fragmentEightTag = Strings.get("", "")
        val fragmentNineTag = Strings.get("", "")
        val fragmentTwoTag = Strings.get("", "")
        val fragmentThreeTag = Strings.get("", "")
        val fragmentFourTag = Strings.get("", "")
        val fragmentFiveTag = Strings.get("", "")
        val fragmentTenTag = Strings.get("", "")
        val fragmentElevenTag = Strings.get("", "")

        /**
         * Cleared whenever this page is hidden. JvmField exposes it as a plain static field to
         * Java callers.
         */
        @JvmField var skipVisibilityPrompt = false
        /**
         * One-shot flag set by the onResume replay and consumed by the next maybeShowDialog.
         */
        var skipNextDialog = false
        /**
         * Set by onShow and cleared by onLeave.
         */
        var resumed = false

        /** Another name of [resumed]: the page is the tab in front. */
        val isCurrentPage: Boolean get() = resumed

        /** Where the last fast on the tab was started from (2 = the quick-custom page). */
        var startSource = 0
    }
}

/**
 * Adapts a lambda to the dialog's listener: closing runs the callback once per close, and the
 * settings action does nothing.
 */
class ConfirmListener(val callback: () -> Unit) : TextActionDialogFragment.ActionListener {
    override fun onClose() {
        callback()
    }

    override fun onOpenSettings() {}
}
