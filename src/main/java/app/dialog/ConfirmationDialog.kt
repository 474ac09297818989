package app.dialog

import android.app.Dialog
import android.content.Context
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog

/** The rating prompt: a row of stars and a "later" button. */
object ConfirmationDialog {
    fun create(context: Context, onLater: () -> Unit, onRate: (Float) -> Unit): Dialog {
        lateinit var dialog: AlertDialog
        val stars = RatingBar(context).apply {
            numStars = 5
            stepSize = 1f
            setOnRatingBarChangeListener { _, rating, fromUser ->
                if (fromUser) {
                    onRate(rating)
                    dialog.dismiss()
                }
            }
        }
        dialog = AlertDialog.Builder(context)
            .setView(stars)
            .setNegativeButton(android.R.string.cancel) { d, _ ->
                onLater()
                d.dismiss()
            }
            .create()
        return dialog
    }
}
