/*
 * Runs one of several fixed UI actions, picked by the kind number given at construction and
 * applied to the target object, as a one-argument function. Each branch first casts target, and
 * sometimes the argument, to the type that kind needs, then calls into that screen, dialog or
 * fragment. One branch switches a recipe list back to its default mode. Another builds and wires a
 * full tab-selection bottom sheet for the streak screen. Others open a reminder time picker,
 * adjust a margin or close one sheet and open options. Kind 5 returns a Boolean comparison and
 * every other kind returns Unit.
 */
package app.ui.lookup

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.ClickTracker
import app.analytics.EventLogger
import app.analytics.StreakTracker
import app.dialog.DayTimePickerDialog
import app.dialog.ProfileBottomSheet
import app.dialog.TabSelectDialog
import app.listeners.ReminderActionListener
import app.listeners.ResetTimerAction
import app.model.DiaryEntry
import app.repository.RecipeStore
import app.repository.FastingManager
import app.repository.StreakRepository
import app.text.Strings
import app.tab.TabType
import app.ui.callbacks.ViewActionHandler
import app.ui.streak.StreakDismissListener
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeListActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Both fields are fixed once built, and nothing is checked then; a target whose type does not
 * match its kind fails with ClassCastException only when invoke runs.
 */
class ActionDispatcher2(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // The when expression is the return value, so callers of kind 5 get a Boolean and all
        // other kinds give Unit.
        return when (kind) {
            0 -> (target as CloudRecipeListActivity).let { activity ->
                val mode = CloudRecipeListActivity.ListMode.DEFAULT
                // Enum values are singletons, so the identity check works as equality. The recipes
                // are cleared and the posted task runs only when leaving another mode; picking the
                // default mode again keeps the list but still persists, logs and refreshes.
                if (activity.mode !== mode) {
                    activity.clearRecipes()
                    activity.getListView().post(RunnableTask(activity, 0))
                }
                activity.mode = mode
                activity.applyMode(mode)
                // Only the ordinal is stored, so reordering the ListMode constants would change
                // what earlier saved values restore to.
                RecipeStore.saveListMode(activity.mode.ordinal, activity)
                EventLogger.logEvent(activity, Strings.pick("", ""), false)
                EventLogger.logScreenEvent(activity, Strings.pick("", ""), false)
                activity.refresh()
                activity.bindFilter(activity.filterText)
                Unit
            }
            1 -> (target as DailyBodyDataActivity).let { activity ->
                val data = arg as ArrayList<*>
                // The element type is an unchecked cast, so a list holding anything else passes
                // here and fails only when its items are read as WeightRecord.
                activity.updateHistoryTabs(data as ArrayList<entity.WeightRecord>, null)
                Unit
            }
            2 -> (target as ProcessingScreenFragment).let { fragment ->
                if (fragment.activity != null) {
                    val host = fragment.activity
                    if (host != null) {
                        ClickTracker.track(host, "remind_click")
                        // The picker opens on the manager's current deferredUntil value, and both
                        // listeners get the host and the fragment so they can act on the screen
                        // after a choice.
                        DayTimePickerDialog.create(host, FastingManager.getInstance(host).deferredUntil, ReminderActionListener(host, fragment), ResetTimerAction(host, fragment)).show()
                    }
                }
                Unit
            }
            3 -> (target as StreakDetailsActivity).let { activity ->
                StreakTracker.track(activity, Strings.pick("", ""), false)
                val attach = ViewProvider3(activity, 19)
                val dialog = TabSelectDialog(activity, attach)
                dialog.setCancelable(true)
                dialog.setContentView(R.layout.dialog_tab_select)
                // The placeholder's height sets how far down the sheet content starts; the
                // progress container below is sized from it.
                val mDialogHeightPlaceholderViewPlaceholder = dialog.findViewById<Space>(R.id.dialog_height_placeholder)
                dialog.findViewById<ConstraintLayout>(R.id.dialog_background)
                val mCloseButtonRedesignPlaceholder = dialog.findViewById<ImageView>(R.id.selected_tab)
                val mTimelineContainerRedesignPlaceholder = dialog.findViewById<View>(R.id.dialog_close_button)
                val mCloudButtonRedesignPlaceholder = dialog.delegate.findViewById<View>(R.id.design_bottom_sheet)
                mCloudButtonRedesignPlaceholder?.let { v ->
                    val behavior = BottomSheetBehavior.from(v)
                    behavior.isDraggable = false
                    // Draggable is turned off before the state is set, so the user cannot drag the
                    // sheet out of the state chosen here.
                    behavior.state = 3
                }
                val placeholderParams = mDialogHeightPlaceholderViewPlaceholder?.layoutParams as? ConstraintLayout.LayoutParams
                if (placeholderParams != null) {
                    // The top gap is 17.2 percent of screen height, truncated; on a 2000 px tall
                    // screen it is 344 px.
                    placeholderParams.height = (dialog.getContext().getResources().getDisplayMetrics().heightPixels * 0.172f).toInt()
                }
                mDialogHeightPlaceholderViewPlaceholder?.requestLayout()
                val screenHeight = dialog.getContext().getResources().getDisplayMetrics().heightPixels
                val progressContainer = dialog.findViewById<View>(R.id.dialog_progress_container)
                // Both casts here are non-nullable, so this step requires the progress container
                // and the height placeholder to exist in the layout.
                val progressParams = progressContainer?.layoutParams as ConstraintLayout.LayoutParams
                // The container takes the rest of the screen: with 2000 px and a 344 px
                // placeholder it is 1656 px tall.
                progressParams.height = screenHeight - (mDialogHeightPlaceholderViewPlaceholder?.layoutParams as ConstraintLayout.LayoutParams).height
                progressContainer?.requestLayout()
                // The same dialog action is bound to three separate views, so any of them triggers
                // it.
                mTimelineContainerRedesignPlaceholder?.let { v -> setClickHandler(v, ViewActionHandler(dialog, 8)) }
                mCloseButtonRedesignPlaceholder?.let { v -> setClickHandler(v, ViewActionHandler(dialog, 8)) }
                dialog.findViewById<TextView>(R.id.menu_divider)?.let { v -> setClickHandler(v, ViewActionHandler(dialog, 8)) }
                for (tab in dialog.tabs) {
                    // Tabs whose container is not in the layout are skipped, both here and in the
                    // click-wiring loop.
                    val containerView = dialog.findViewById<ConstraintLayout>(tab.iconRes) ?: continue
                    val nodeType = tab.type
                    val tabId = nodeType.code
                    val containerNav = containerView.findViewById<TextView>(tab.backgroundRes)
                    containerNav.setText(tabId.toString())
                    // Labels are chosen by the tab type's ordinal; a fifth TabType value would
                    // throw here until a branch is added.
                    containerView.findViewById<TextView>(R.id.mIceView).setText(when (nodeType.ordinal) {
                        0 -> dialog.getContext().getString(2131821090)
                        1 -> dialog.getContext().getString(2131821087)
                        2 -> dialog.getContext().getString(2131821088)
                        3 -> dialog.getContext().getString(2131821093, Strings.pick("", ""))
                        else -> throw NoWhenBranchMatchedException()
                    })
                    val dateView = containerView.findViewById<TextView>(R.id.scoreItem)
                    dateView.setText(when (nodeType.ordinal) {
                        0 -> dialog.getContext().getString(2131822900)
                        1 -> dialog.getContext().getString(2131822897)
                        2 -> dialog.getContext().getString(2131822898)
                        3 -> dialog.getContext().getString(2131822899)
                        else -> throw NoWhenBranchMatchedException()
                    })
                    // Every tab gets the same image resource; only the texts differ per tab.
                    containerView.findViewById<ImageView>(R.id.mLlSyncExportItem).setImageResource(2131167867)
                }
                // This second pass runs after all labels are filled, binding each tab's label view
                // to selectTab and putting every tab in its reset state before one is selected.
                for (item in dialog.tabs) {
                    val tabContainer = dialog.findViewById<ConstraintLayout>(item.iconRes)
                    tabContainer?.let { c ->
                        c.findViewById<View>(item.labelRes)?.let { v -> setClickHandler(v) { dialog.selectTab(item) } }
                    }
                    dialog.resetTab(item)
                }
                // The stored type decides the starting tab; lookup is by identity against each
                // tab's type.
                val plan = StreakRepository.getSelectedType(dialog.getContext())
                // falls back to the default tab when no tab matches the stored type
                val tabReference = dialog.tabs.firstOrNull { it.type === plan }
                    ?: dialog.tabs.firstOrNull { it.type === TabType.DEFAULT }
                    ?: throw NoSuchElementException(Strings.pick("", ""))
                dialog.selectTab(tabReference)
                // The activity keeps the dialog before it is shown, so the dismiss listener and
                // later code can reach it even if show fails.
                activity.streakDialog = dialog
                dialog.setOnDismissListener(StreakDismissListener(activity))
                // An exception from show is printed and swallowed; the dialog stays assigned to
                // the activity either way.
                try {
                    activity.streakDialog?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            4 -> {
                val uri = arg as Uri?
                (target as (Uri) -> Any?).invoke(uri!!)
                Unit
            }
            // Matches two diary entries by timestamp alone, so different entries with equal
            // timestamps count as the same.
            5 -> (arg as DiaryEntry).timestamp == (target as DiaryEntry).timestamp
            6 -> (target as FastingTimeDialog).let { dialog ->
                val margin = arg as Int
                val linkView = dialog.linkView
                val params = (linkView as View?)?.layoutParams as ConstraintLayout.LayoutParams
                // The margin is the passed value plus a dimension already in pixels, truncated: an
                // argument of 40 with a 16.5 px dimension gives 56.
                params.bottomMargin = margin + dialog.getContext().getResources().getDimension(2131100152).toInt()
                (linkView as View?)?.setLayoutParams(params)
                Unit
            }
            else -> (target as ProfileBottomSheet).let { sheet ->
                sheet.dismiss()
                // Every kind above 6 or below 0 lands in this branch. The sheet is dismissed
                // before its options are shown.
                sheet.showOptions()
                Unit
            }
        }
    }
}
