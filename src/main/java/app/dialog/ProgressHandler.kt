/*
 * Handler on the given looper that, on message 1, shows one non-cancelable loading ProgressDialog
 * for the owning BottomDialog and stores it in owner.progressDialog; other message codes do
 * nothing.
 */
package app.dialog

import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import android.os.Message
import priritix.zero.fastingtracker.weightloss.R

class ProgressHandler(val owner: BottomDialog, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            // 消息 1：显示加载弹窗
            1 -> {
                // Drops other queued copies of message 1; together with the null check below,
                // repeated requests create at most one dialog.
                owner.handler.removeMessages(1)
                if (owner.progressDialog == null) {
                    val activity = owner.activity
                    // Skips a destroyed activity and leaves progressDialog null, so a later
                    // message can try again.
                    if (!activity.isDestroyed) {
                        val progressDialog = ProgressDialog(activity)
                        progressDialog.setMessage(activity.getString(R.string.page_base_loading))
                        progressDialog.setCancelable(false)
                        progressDialog.show()
                        owner.progressDialog = progressDialog
                    }
                }
            }
        }
    }
}
