package app.listeners

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The action sheet that the processing page opens over itself (FastingProcessingFragment.openSheet). */
class ActionSheet : BottomSheetDialogFragment()
