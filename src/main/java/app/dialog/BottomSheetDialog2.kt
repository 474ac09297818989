package app.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet whose confirm button runs [onAction] and then closes the sheet. */
class BottomSheetDialog2(context: Context, val onAction: () -> Unit) : BottomSheetDialog(context)
