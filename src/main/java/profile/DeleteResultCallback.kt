package profile

import android.view.View
import android.widget.Toast
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

/** The end of an account deletion: hides the row's loading view, then runs [onFinish] or shows why it failed. */
class DeleteResultCallback(
    private val holder: MineFragment.MineViewHolder,
    private val onFinish: () -> Unit
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, message: String) {
        holder.loadingLayout?.visibility = View.GONE
        if (success) {
            onFinish()
        } else {
            Toast.makeText(holder.itemView.context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
