/*
 * Implements a one-argument callback whose action is picked by the kind code. Depending on the
 * kind, it reloads weight data, opens a confirm or weight dialog, forwards a plan choice, starts a
 * detail page, applies a share-card style, or dismisses dialogs and finishes an activity. Only
 * kind 5 returns a value of its own; every other kind returns Unit. The target is cast per kind,
 * and so is the argument for kinds 4, 5 and the fallback, so a wrong pairing fails with
 * ClassCastException.
 */
package app.ui.callbacks

import app.click.handlers.PersonalDataDialogListener
import app.jalribex.ActivityActionHandler
import app.jalribex.DetailsDialogClearer
import app.jalribex.DismissDialogAction
import app.dialog.ConfirmDialog
import app.dialog.OnboardingSheetDialog
import app.dialog.TabSelectDialog
import app.dialog.ValidationError
import app.dialog.WeightDialogFragment
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment.MineViewHolder
import app.model.WeightModel
import app.repository.UserProfileStore
import app.repository.WeightRepository
import codec.StringDecoder
import app.ui.listeners.PlanAdapter
import app.ui2.hide
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import priritix.zero.fastingtracker.weightloss.views.ShareCardView

/**
 * Handles one of several callbacks on [target], chosen by [kind].
 */
class ViewActionHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> run {
        val this_ = this.target as DailyBodyDataActivity
                // Reloads weight for the date the activity currently holds.
                DailyBodyDataActivity.loadWeight(this_, true, false, this_.date(), 3)
            }
            1 -> run {
        val this_ = this.target as JalriBexDetailsActivity
                // The more-window is hidden first so it does not stay open under the dialog.
                this_.ll_more_window.hide()
                val dialogTitle = this_.getString(R.string.reset_user_data)
                val confirmText = this_.getString(R.string.confirm)
                val cancelText = this_.getString(R.string.cancel)

                val dialog = ConfirmDialog.Factory.create(this_, dialogTitle, confirmText, cancelText)
                // Cancel forwards the callback argument to ActivityActionHandler kind 0, while
                // confirm is handled by DismissDialogAction.
                dialog.onCancel = { ActivityActionHandler(this_, 0).invoke(it) }
                dialog.onConfirm = DismissDialogAction()
                // The dialog is stored on the activity before it is shown, and
                // DetailsDialogClearer receives its dismiss event; show goes through the stored
                // reference with a safe call.
                this_.dialog = dialog
                dialog.setOnDismissListener(DetailsDialogClearer(this_))
                this_.dialog?.show()
            }
            2 -> run {
        val listener = (this.target as PlanAdapter).listener
                // Every call here selects the custom quick-fast plan type, whatever the argument.
                listener.onPlanSelected(FastingPlanType.QUICK_FAST_CUSTOM)
            }
            3 -> run {
        val host = (this.target as MineViewHolder).hostActivity()
                // No page is started when the holder has no host activity.
                if (host != null) {
                    MineViewHolder.startPage(host, MineViewHolder.Page.DETAIL, StringDecoder.decode("", ""))
                }
            }
            4 -> run {
        // The cast accepts null, in which case getDisplay receives a null weight.
        val weight = arg as WeightModel?
                val this_ = this.target as PersonalDataActivity
                // The dialog is shown only while the activity is not destroyed, since it is shown
                // on the activity's fragment manager.
                if (!this_.isDestroyed) {
                    val weightUnit = UserProfileStore.getInstance(this_).getDefaultUnit(this_)
                    val displayWeight = WeightRepository.instance(this_).getDisplay(weight?.weightKG)
                    val listener = PersonalDataDialogListener(this_)
                    val title = this_.resources.getString(R.string.new_weight)
                    WeightDialogFragment.newInstance(weightUnit, displayWeight, null, listener, title)
                            .show(this_.supportFragmentManager)
                }
            }
            // Returns applyStyle's result for the style number passed as the argument; a null or
            // non-Int argument fails the cast.
            5 -> return ShareCardView.applyStyle(this.target as ShareCardView, arg as Int)
            6 -> run {
        (this.target as OnboardingSheetDialog).dismiss()
            }
            7 -> run {
        val this_ = this.target as ValidationError
                // The listener and the callback each receive true only if set, and both run before
                // the dialog closes.
                this_.stateListener?.onConfirm(true)
                this_.resultCallback?.invoke(true)
                this_.dismiss()
            }
            8 -> run {
        (this.target as TabSelectDialog).dismiss()
            }
            else -> {
                // The dialog passed as the argument is dismissed before the activity finishes.
                val dialog = arg as ConfirmDialog
                dialog.dismiss()
                (this.target as GalneVelDetailsActivity).finish()
            }
        }
        return Unit
    }
}
