package plans

import android.content.Context
import dialogs.LimitWarningDialog
import priritix.zero.fastingtracker.weightloss.R

/** The limit warning's answer, passed on to [listener]; [limitHours] is the fast's limit shown in the message. */
class LimitWarningCallback(private val context: Context, private val limitHours: Long, private val listener: LimitWarningDialog.Listener) : LimitWarningDialog.Listener {
    fun message(): String = context.getString(R.string.fasting_limit_warning, limitHours)

    override fun onConfirm() = listener.onConfirm()

    override fun onCancel() = listener.onCancel()
}
