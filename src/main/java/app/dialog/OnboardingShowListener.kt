package app.dialog

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Opens the onboarding sheet fully expanded when it shows. */
class OnboardingShowListener(val dialog: OnboardingSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
