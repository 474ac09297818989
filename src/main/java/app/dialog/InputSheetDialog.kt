package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.R

/**
 * An input sheet whose bottom bar rides above the keyboard. Gap of the first commit, written from its
 * caller (`app/jalribex/MiscActionHandler` kind 2 gives the bar the keyboard's height as its bottom
 * margin); no first-commit code shows one.
 */
class InputSheetDialog(context: Context) : Dialog(context) {

    /** The bar at the sheet's bottom. */
    val bottomView: Lazy<View?> = lazy { findViewById<View>(R.id.cl_bottom) }
}
