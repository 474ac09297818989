/*
 * Runs one of several deferred actions, chosen by actionId, and casts target to the type each case
 * expects. Case 1 is driven by static fields. ProcessingFragment.pendingAction picks which guide
 * or panel to show. ProcessingFragment.pendingShowLog and FastingManager.firstShowLogged gate
 * one-time analytics events. The case ends by clearing pendingAction unless a branch returns
 * early. The other cases move the dinner pager, log a hardware acceleration flag, call into
 * library types, or place a focus highlight over the camera scan target and queue a follow-up.
 */
package app.fasting.dispatch

import android.graphics.PointF
import app.actions.ActionRunnable2
import app.actions.FragmentActionRunnable
import app.analytics.EventLogger
import app.cipher.StringCipher
import app.feedback3.LogHelper
import app.store.AppConstants
import app.repository.FastingManager
import app.tasks.DelayedActionRunnable
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.start.YGuideBirthdayActivity
import priritix.zero.fastingtracker.weightloss.views.YGuideFastMaskView
import com.inmobi.media.E1_2
import com.inmobi.media.ec_2
import guide.StartFastingGuideHelper
import guide.YGuideStartFastingHelper

class ProcessingRunnable(val target: Any, val actionId: Int) : Runnable {
    override fun run() {
        val tgt = target

        when (actionId) {
            0 -> {
                (tgt as FastingPlanListActivity).let { host ->
                    val dinnerPager = host.onlyDinnerVP
                    val dinnerPagerArg = host.onlyDinnerVP
                    // Sets the pager to the index that getPageIndex derives from page 2 for this
                    // pager.
                    dinnerPager.setCurrentItem(host.getPageIndex(2, dinnerPagerArg))
                }
            }
            1 -> {
                // Captured once for the when. The first branch passes the live field to showGuide,
                // which still holds the same value at that point.
                val pendingAction = ProcessingFragment.pendingAction

                val fastingFragment = tgt as ProcessingFragment

                // Runs the action queued on the fragment; actions 3 and 4 queue a follow-up and keep it pending
                when (pendingAction) {
                    1, 2, 9, 11 -> {
                        val activity = fastingFragment.activity

                        if (activity != null) {
                            // Each style checks its own guide helper. If that guide is already on
                            // screen, the run returns before the final reset, so the action stays
                            // pending for a later run.
                            val guideShowing = if (AppConstants.useNewStyle(activity)) {
                                fastingFragment.activity != null && YGuideStartFastingHelper.isShowing(activity)
                            } else {
                                fastingFragment.activity != null && StartFastingGuideHelper.isShowing(activity)
                            }
                            if (guideShowing) return

                            fastingFragment.showGuide(ProcessingFragment.pendingAction)

                            // pendingShowLog sends one show event and is then cleared. The
                            // first-show event fires only while the static firstShowLogged is
                            // false, and sending it sets the flag.
                            if (ProcessingFragment.pendingShowLog) {
                                EventLogger.logShow(activity)
                                ProcessingFragment.pendingShowLog = false
                            }

                            if (!FastingManager.firstShowLogged) {
                                EventLogger.logFirstShow(activity)
                                FastingManager.firstShowLogged = true
                            }
                        }
                    }
                    3 -> {
                        // Example: pendingAction 3 shows the action-three panel and leaves
                        // pendingAction at 2. The next run then takes the first branch and calls
                        // showGuide(2). Every path here returns and skips the reset to 0, even
                        // when activity is null.
                        ProcessingFragment.pendingAction = 2

                        val activity = fastingFragment.activity

                        if (activity != null) {
                            if (AppConstants.useNewStyle(activity)) {
                                fastingFragment.actionThreeNewPanel?.show()
                            } else {
                                fastingFragment.actionThreePanel?.show()
                            }

                            // With pendingShowLog set, the show event and a not-yet-sent
                            // first-show event are both logged and the flag is cleared. Without
                            // it, the first-show event is sent only if the user has not seen the
                            // guide.
                            if (ProcessingFragment.pendingShowLog) {
                                EventLogger.logShow(activity)

                                if (!FastingManager.firstShowLogged) {
                                    EventLogger.logFirstShow(activity)
                                    FastingManager.firstShowLogged = true
                                }

                                ProcessingFragment.pendingShowLog = false
                                return
                            }

                            if (!FastingManager.getInstance(activity).hasSeenGuide() && !FastingManager.firstShowLogged) {
                                EventLogger.logFirstShow(activity)
                                FastingManager.firstShowLogged = true
                                return
                            }
                        }
                        return
                    }
                    4 -> {
                        // Works the same as case 3: it shows the action-four panel and leaves
                        // pendingAction at 1, so the next run takes the first branch.
                        ProcessingFragment.pendingAction = 1

                        val activity = fastingFragment.activity

                        if (activity != null) {
                            if (AppConstants.useNewStyle(activity)) {
                                fastingFragment.actionFourNewPanel?.show()
                            } else {
                                fastingFragment.actionFourPanel?.show()
                            }

                            if (ProcessingFragment.pendingShowLog) {
                                EventLogger.logShow(activity)

                                if (!FastingManager.firstShowLogged) {
                                    EventLogger.logFirstShow(activity)
                                    FastingManager.firstShowLogged = true
                                }

                                ProcessingFragment.pendingShowLog = false
                                return
                            }

                            if (!FastingManager.getInstance(activity).hasSeenGuide() && !FastingManager.firstShowLogged) {
                                EventLogger.logFirstShow(activity)
                                FastingManager.firstShowLogged = true
                                return
                            }
                        }
                        return
                    }
                    5 -> {
                        val activity = fastingFragment.activity

                        if (activity != null) {
                            if (AppConstants.useNewStyle(activity)) {
                                fastingFragment.actionFiveNewPanel?.show()
                            } else {
                                fastingFragment.actionFivePanel?.show()
                            }
                        }
                    }
                    // Instead of showing a panel, this hands a runnable to runWhenReady. The style
                    // picks either ActionRunnable2 with 6 or FragmentActionRunnable with 4.
                    6 -> {
                        val activity = fastingFragment.activity

                        if (activity != null) {
                            if (AppConstants.useNewStyle(activity)) {
                                fastingFragment.runWhenReady(ActionRunnable2(fastingFragment, 6))
                            } else {
                                fastingFragment.runWhenReady(FragmentActionRunnable(fastingFragment, 4))
                            }
                        }
                    }
                    7 -> {
                        val activity = fastingFragment.activity

                        if (activity != null) {
                            if (AppConstants.useNewStyle(activity)) {
                                fastingFragment.actionSevenNewPanel?.show()
                            } else {
                                fastingFragment.actionSevenPanel?.show()
                            }
                        }
                    }
                    else -> {}
                }

                // Reached by the first branch when no guide is showing, and by 5, 6, 7 and any
                // other value. Those actions therefore run once per queued value.
                ProcessingFragment.pendingAction = 0
            }
            2 -> {
                (tgt as YGuideBirthdayActivity).let { activity ->
                    val bool = activity.contentView?.isHardwareAccelerated

                    LogHelper.log(activity, StringCipher.decode("", "") + bool)
                }
            }
            3 -> {
                (tgt as E1_2).let { dialog ->
                    E1_2.a(dialog)
                }
            }
            4 -> {
                val handler = tgt as ec_2

                ec_2.b(handler)
            }
            else -> {
                val cameraActivity = tgt as CameraScanFoodActivity3

                // Once the activity is destroyed, this skips both the highlight and the delayed
                // follow-up.
                if (cameraActivity.isDestroyed) return

                val imageCenterView = cameraActivity.scanTargetView

                if (imageCenterView != null) {
                    // The center is the view's position plus half its size: x 100 and width 200
                    // give centerX 200. x and y are measured in the parent's coordinates.
                    val centerX = imageCenterView.x + imageCenterView.width / 2.0f
                    val centerY = imageCenterView.y + imageCenterView.height / 2.0f
                    val center = PointF(centerX, centerY)

                    // Stored on the activity before the highlight is drawn.
                    cameraActivity.focusCenter = center

                    // getDimension returns the dimension converted to pixels.
                    val radius = cameraActivity.resources.getDimension(R.dimen.cam_focus_radius)

                    val scanFoodOverlay = cameraActivity.maskView.value as YGuideFastMaskView

                    scanFoodOverlay.showHighlight(center, imageCenterView.width, imageCenterView.height, radius, false)
                }

                // Queues DelayedActionRunnable with action 6 to run 150 ms later on the scan
                // target view's message queue.
                cameraActivity.scanTargetView.postDelayed(DelayedActionRunnable(cameraActivity, 6), 150L)
            }
        }
    }
}
