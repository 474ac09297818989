/*
 * Dispatches a one-argument callback on the kind fixed at construction. Kind 0 returns a PlanTab
 * title. Kind 1 handles a tap on a profile holder's account by showing an account bottom sheet or
 * starting login. Any other kind confirms and dismisses a message dialog. Kinds 1 and up return
 * Unit.
 */
package app.ui.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import priritix.zero.fastingtracker.weightloss.page.MainActivity

import app.analytics.EventLogger
import app.helpers.Strings
import app.mine.AccountSheetDismissListener
import app.mine.AccountSheetListener
import app.mine.ProfileViewHolder
import app.mine.actions.MineAction
import app.plantabs.PlanTab
import app.ui.actions.IndexedAction
import app.ui.actions.IndexedCallback
import app.dialog.MessageDialogFragment3
import app.dialog.ProfileBottomSheet

/**
 * Function callback shared by several screens; [kind] selects which action runs on [target].
 */
class ResultActionHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as PlanTab).getTitle(target as FragmentActivity)
            1 -> {
                target as ProfileViewHolder
                // A null account does nothing, a logged-out account starts login with false, and
                // only a logged-in account gets the bottom sheet.
                if (target.account != null) {
                    if (target.account!!.isLoggedIn()) {
                        if (target.account != null) {
                            val profile = target.account!!
                            EventLogger.logProfileEvent(
                                target.itemView.context,
                                Strings.decode("", "")
                            )
                            val fragment = target.fragment
                            // The sheet is built only while the holder's fragment is attached to
                            // an activity.
                            if (fragment.activity != null) {
                                val action = MineAction(1, profile, target)
                                val mainHeight = if (fragment.activity is MainActivity) {
                                    (fragment.activity as MainActivity).getBottomBar().height
                                } else {
                                    (fragment.headerLayout.value as ConstraintLayout).height
                                }

                                val profileOverlay = ProfileBottomSheet.create(
                                    target.itemView.context,
                                    profile.getName(),
                                    profile.getEmail(),
                                    AccountSheetListener(action, target, profile),
                                    target.loginLayout.value as ConstraintLayout
                                )
                                // The sheet is stored on the holder first, because the primary and
                                // secondary actions below are attached through
                                // target.accountSheet; the dismiss listener also receives the
                                // holder.
                                target.accountSheet = profileOverlay
                                profileOverlay.setOnDismissListener(AccountSheetDismissListener(target))
                                // The primary action uses IndexedAction kind 11, and the secondary
                                // uses IndexedCallback kind 10.
                                target.accountSheet?.let { sheet ->
                                    sheet.primaryAction = IndexedAction(target, 11)
                                }
                                target.accountSheet?.let { sheet ->
                                    sheet.secondaryAction = IndexedCallback(target, 10)
                                }
                                // The sheet is shown only after its listeners and actions are set.
                                profileOverlay.show()
                            }
                        }
                    } else {
                        target.login(false)
                    }
                }
                Unit
            }
            else -> {
                val fragment = target as MessageDialogFragment3
                // The confirm callback runs before dismissal; with no listener set, the dialog is
                // simply dismissed.
                fragment.listener?.onConfirm()
                fragment.dismiss()
                Unit
            }
        }
    }
}
