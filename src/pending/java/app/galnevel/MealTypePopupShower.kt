/*
 * Shows a meal-type picker popup near an anchor view for a body-part model. It returns early when
 * the model is null, the fragment has no activity or the anchor is detached. Otherwise it stores
 * the model on the fragment, puts a dimming overlay over the window and builds the picker's type
 * list and active type. It then opens a PopupWindow that replaces any earlier one, positioned to
 * stay inside the visible display frame. Picks go to MealTypeSelectHandler, and dismissal goes to
 * PopupDismissListener.
 */
package app.galnevel

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.mealtype.MealTypeAdapter
import app.model.BodyPartModel
import app.strings.Strings
import app.mine.DispatchClickListener
import app.ui2.LayoutSettings
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.views.galnevel.GalneVelMealTypeSlectView

class MealTypePopupShower(private val fragment: VelmeVioFragment) : Function3<BodyPartModel?, View, Boolean, kotlin.Unit> {
    override fun invoke(model: BodyPartModel?, anchor: View, skipToggle: Boolean) {
        if (model == null) return
        val self = fragment
        val context = self.activity ?: return
        // A detached anchor has no window, so its window location and the popup's placement would
        // be meaningless.
        if (!anchor.isAttachedToWindow) return

        self.selectedBodyPart = model
        val activity = self.activity
        if (activity != null) {
            val decor = activity.window?.decorView as? ViewGroup
            if (decor != null) {
                // Translucent overlay laid over the whole window behind the popup.
                if (self.dimView == null) {
                    val dim = View(activity)
                    dim.setBackgroundColor(-1342177280)
                    // Starts hidden and is shown below once it is in front.
                    dim.setVisibility(View.GONE)
                    // Being clickable keeps touches from reaching the views behind it. Clicks go
                    // to DispatchClickListener with code 6.
                    dim.setClickable(true)
                    dim.setOnClickListener(DispatchClickListener(self, 6))
                    self.dimView = dim
                    // -1 for both sizes is MATCH_PARENT, so the overlay covers the whole decor
                    // view.
                    decor.addView(dim, ViewGroup.LayoutParams(-1, -1))
                }
                // Raises the overlay above any views added to the decor since it was created.
                self.dimView?.bringToFront()
                self.dimView?.let { current ->
                    current.show()
                }
            }
        }

        val picker = GalneVelMealTypeSlectView(context)
        val entry = model.reader
        // A null reader gives status 0 and also makes isPro false, because null is never equal to
        // 0.
        val status = entry?.mealType ?: 0
        val isPro = model.reader?.mode == 0
        val allValues = if (isPro) GalneVelMealTypeSlectView.mealTypes else MealTypeAdapter.defaultTypes
        val adapter = picker.adapter
        // Distinct types in their original order, falling back to the defaults when empty.
        val distinct = allValues.toMutableSet()
        val unique = distinct.toList()
        val filtered = if (unique.isEmpty()) MealTypeAdapter.defaultTypes else unique
        // If the current type is not in the list, the first entry becomes active; for example,
        // status 0 with the list [2, 3] selects 2.
        val active = if (filtered.contains(status)) status else filtered.first()
        // The adapter is reset and redrawn only when the list or the selection actually differs.
        if (adapter.items != filtered || adapter.selected != active) {
            adapter.items = filtered
            adapter.selected = active
            adapter.notifyDataSetChanged()
        }

        val pickerContent = picker.contentView
        // Throws if the picker's content view has no layout params yet.
        val params = pickerContent.layoutParams ?: throw NullPointerException(Strings.decode("", ""))
        params.height = if (isPro) picker.resources.getDimensionPixelSize(R.dimen.pro_menu_select_pro_height) else picker.resources.getDimensionPixelSize(R.dimen.pro_menu_select_free_height)
        pickerContent.setLayoutParams(params)
        picker.setOnSelectListener(MealTypeSelectHandler(self, skipToggle))

        // -2 is WRAP_CONTENT for both sizes, and true makes the popup focusable.
        val popup = PopupWindow(picker, -2, -2, true)
        popup.setOutsideTouchable(true)
        popup.setBackgroundDrawable(ColorDrawable(0))
        popup.setElevation(self.resources.getDimension(R.dimen.pro_add_meal_title_padding_bottom))
        popup.setOnDismissListener(PopupDismissListener(self))
        // Dismisses the previous popup before storing the new one, so at most one stays open
        // through popupState.
        self.popupState.popupWindow?.dismiss()
        self.popupState.popupWindow = popup

        // A zero size with mode 0, UNSPECIFIED, lets the picker measure at its natural size before
        // the popup is placed.
        picker.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
        // Width and height are clamped to at least 1 so the placement maths never works with a
        // zero size.
        val pickerWidth = picker.getMeasuredWidth().takeIf { it >= 1 } ?: 1
        val pickerHeight = picker.getMeasuredHeight().takeIf { it >= 1 } ?: 1
        val popupMargin = context.getResources().getDimensionPixelSize(R.dimen.pro_add_meal_title_padding_bottom)
        val popupShadow = context.getResources().getDimensionPixelSize(R.dimen.popup_mealtype_menu_shadow_width)
        val anchorOffset = IntArray(2)
        anchor.getLocationInWindow(anchorOffset)
        val anchorLeft = anchorOffset[0]
        val anchorTop = anchorOffset[1]
        val anchorRight = anchorLeft + anchor.getWidth()
        val visibleFrame = Rect()
        anchor.getWindowVisibleDisplayFrame(visibleFrame)
        // Align to the anchor's start edge (right edge in RTL) and keep it inside the visible frame.
        val startX = if (anchor.layoutDirection == 1) anchorRight - pickerWidth else anchorLeft
        val minX = visibleFrame.left
        val maxX = visibleFrame.right - pickerWidth
        // If the picker is wider than the frame, maxX falls below minX and the popup is pinned to
        // the left edge. For example, frame 0 to 1080, picker 400 and startX 900 give finalX 680.
        val finalX = startX.coerceIn(minX, if (maxX < minX) minX else maxX)
        // The gap above the anchor is the shadow width in SHADOW mode and the title padding
        // otherwise.
        val upperY = anchorTop - pickerHeight - if (self.displayMode == LayoutSettings.DisplayMode.SHADOW) popupShadow else popupMargin
        // Opening down puts the popup's top at the anchor's top. For example, anchorTop 1500 and
        // height 600 against a frame bottom of 1900 do not fit, so the upper position is tried
        // next.
        val canOpenDown = anchorTop + pickerHeight <= visibleFrame.bottom
        val canOpenUp = upperY >= visibleFrame.top
        // Stay at the anchor if it fits, else go above it, else pin to the bottom of the frame.
        val finalY = when {
            canOpenDown -> anchorTop
            canOpenUp -> upperY
            else -> {
                val fallbackY = visibleFrame.bottom - pickerHeight
                if (fallbackY < visibleFrame.top) visibleFrame.top else fallbackY
            }
        }

        // The gravity combines Gravity.TOP and Gravity.START, so finalX and finalY act as offsets
        // from those edges.
        popup.showAtLocation(anchor, 8388659, finalX, finalY)
    }
}
