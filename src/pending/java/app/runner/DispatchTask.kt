/*
 * Runs one of two jobs, chosen by kind, and casts target to the type that job needs. Kind 0 treats
 * target as BaseResourceDownload: it reads the stored entry under locks, registers or refreshes it
 * outside them, saves the result under the same locks, then notifies listeners and records the id.
 * Any other kind treats target as MainActivity and decides whether to show a streak banner and
 * then the meal guide, clearing static pending flags shared with other classes. A target of the
 * wrong type for its kind fails with ClassCastException.
 */
package app.runner

import android.text.TextUtils
import android.view.View
import app.data.AppSettingsFactory
import app.repository.StreakRepository
import app.model.StreakEntry
import app.install.CalculateNutritional
import app.install.PreferenceStore
import app.text.Strings
import app.ui2.ConfigStore
import app.ui2.DateHelper
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.streak.StreakBanner
import priritix.zero.fastingtracker.weightloss.page.streak.StreakGetActivity
import java.io.IOException

/**
 * kind 0 picks the repository job; every other value goes to the activity branch.
 */
class DispatchTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val repository = target as BaseResourceDownload
                // Reads the stored entry while holding the in-process and cross-process locks
                val entry: CalculateNutritional = synchronized(BaseResourceDownload.lock) {
                    val app = repository.app
                    app.prepare()
                    val processLock = ProcessLock.acquire(app.context)
                    try {
                        repository.store.fetch()
                    } finally {
                        processLock?.release()
                    }
                }

                // Registration or refresh runs outside both locks, so the fetch and the save are
                // separate critical sections.
                val updated: CalculateNutritional = try {
                    // An entry in error or unregistered status is registered anew; any other
                    // status is refreshed only when the validator asks for it, otherwise run
                    // returns with nothing saved or notified.
                    if (entry.status() != PreferenceStore.Status.REGISTER_ERROR
                        && entry.status() != PreferenceStore.Status.UNREGISTERED
                    ) {
                        if (!repository.validator.shouldRefresh(entry)) {
                            return
                        }
                        repository.refreshToken(entry)
                    } else {
                        repository.register(entry)
                    }
                } catch (e: RegistrationException) {
                    // A failed registration is reported and ends the run before anything is saved.
                    repository.notifyFailure(e)
                    return
                }

                synchronized(BaseResourceDownload.lock) {
                    val app = repository.app
                    app.prepare()
                    val processLock = ProcessLock.acquire(app.context)
                    try {
                        repository.store.save(updated)
                    } finally {
                        processLock?.release()
                    }
                }

                synchronized(repository) {
                    // Listeners fire only when the id changed; TextUtils.equals treats two null
                    // ids as equal.
                    if (repository.listeners.size != 0 && !TextUtils.equals(entry.id, updated.id)) {
                        for (listener in repository.listeners) {
                            listener.onStateChanged()
                        }
                    }
                }

                if (updated.status() == PreferenceStore.Status.REGISTERED) {
                    val id = updated.id
                    synchronized(repository) {
                        // Written under the repository monitor, the same one that guards the
                        // listener list.
                        repository.cachedId = id
                    }
                }

                if (updated.status() == PreferenceStore.Status.REGISTER_ERROR) {
                    repository.notifyFailure(RegistrationException())
                } else {
                    val status = updated.registrationStatus
                    // After a successful save, NOT_GENERATED or ATTEMPT_MIGRATION is still
                    // reported as a failure; every other status counts as reached.
                    if (status != PreferenceStore.Status.NOT_GENERATED && status != PreferenceStore.Status.ATTEMPT_MIGRATION) {
                        repository.notifyStateReached(updated)
                    } else {
                        repository.notifyFailure(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                    }
                }
            }
            else -> {
                val activity = target as MainActivity
                // Skips the whole branch when the activity is inactive or the debug flag is set,
                // and leaves StreakBanner.pendingShow set in that case.
                if (activity.isActive && !activity.debugFlags.active) {
                    // Queued entries of these six streak types come before the just-gained banner.
                    val hasPendingPopup = StreakRepository.hasPending(
                        activity,
                        listOf(
                            StreakEntry.Type.STREAK_START,
                            StreakEntry.Type.STREAK_CONTINUE,
                            StreakEntry.Type.STREAK_RECORD,
                            StreakEntry.Type.STREAK_BROKEN,
                            StreakEntry.Type.STREAK_RESTORED,
                            StreakEntry.Type.STREAK_MILESTONE
                        )
                    )
                    if (hasPendingPopup) {
                        activity.streakBanner.show(activity, activity.parentCl, true, null)
                    } else if (StreakBanner.pendingShow || (!activity.skipStreakCheck && StreakGetActivity.justGained)) {
                        StreakGetActivity.justGained = false
                        activity.streakBanner.showStreakGet(activity, false) { activity.onStreakGetClosed() }
                    }

                    // Shows the meal guide once the meal page asked for it and nothing else is on screen
                    run meal@{
                        // return@meal leaves only this block, so pendingShow is still cleared
                        // afterwards.
                        val fragment = activity.pageController.velmeVioFragment() ?: return@meal
                        if (!VelmeVioFragment.pendingGuideCheck) {
                            return@meal
                        }
                        // Cleared as soon as the fragment exists, so one request gets one check
                        // even if a later condition stops it.
                        VelmeVioFragment.pendingGuideCheck = false
                        val hostActivity = fragment.activity ?: return@meal
                        if (fragment.source == Strings.decode("", "")) {
                            if ((hostActivity as? MainActivity)?.debugFlags?.active == true) {
                                return@meal
                            }
                        }
                        val delegate = fragment.velmeVioDelegate
                        val mealFragment = delegate.fragment
                        if (!mealFragment.isGuideDone) {
                            val settings = AppSettingsFactory.getInstance(hostActivity)
                            // A meal guide that is unfinished, not yet shown and has no popup goes
                            // on only when the "ps_ufaug" config flag is true.
                            if (!settings.hasShownMealGuide && mealFragment.guidePopup == null) {
                                if (!ConfigStore.getInstance(hostActivity).getBoolean("ps_ufaug", false)) {
                                    return@meal
                                }
                            }
                        }
                        val popup = mealFragment.guidePopup
                        // Gives up while any guide popup, guide dialog, tip dialog or scan view is
                        // on screen.
                        if (popup != null && popup.isShowing()) {
                            return@meal
                        }
                        if (delegate.guideDialog?.isShowing == true) {
                            return@meal
                        }
                        if (delegate.tipDialog?.isShowing == true || mealFragment.scanView().visibility == View.VISIBLE) {
                            return@meal
                        }
                        if (mealFragment.source == Strings.decode("", "")) {
                            if ((hostActivity as? MainActivity)?.debugFlags?.active == true) {
                                return@meal
                            }
                        }
                        // Selects today's date code and refreshes before observing; each pass adds
                        // an observer tied to the fragment's view lifecycle.
                        mealFragment.setSelectedDate(DateHelper.toDateCode(System.currentTimeMillis()))
                        mealFragment.refresh(true)
                        mealFragment.mealData.observe(mealFragment.viewLifecycleOwner) {
                            delegate.onMealDataChanged(hostActivity, it)
                        }
                    }
                    // Cleared whenever the activity is active and not in debug mode, whether or
                    // not a banner was shown.
                    StreakBanner.pendingShow = false
                }
            }
        }
    }
}
