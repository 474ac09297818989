/*
 * Bottom-sheet callback that ends its owning dialog with cancel() when the sheet starts settling
 * or becomes hidden; slide offsets are ignored.
 */
package app.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 底部弹窗开始归位或被隐藏时取消弹窗
 */
class BottomSheetCancelCallback(val owner: BottomSheetDialog) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // Both a settle after a drag and a direct hide end the dialog; all other states do
            // nothing.
            BottomSheetBehavior.STATE_SETTLING, BottomSheetBehavior.STATE_HIDDEN -> owner.cancel()
            else -> {}
        }
    }
}
