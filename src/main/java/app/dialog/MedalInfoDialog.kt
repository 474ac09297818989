package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.repository.MedalManager
import java.io.Serializable

/**
 * A medal's facts (its name, description and progress), for medals without their own dialog. Gap of
 * the first commit (ActivityActionHandler); the [MedalData] comes in the arguments.
 */
class MedalInfoDialog : DialogFragment() {

    /** The medal shown, its progress, and when it was earned (0: not yet). */
    class MedalData(val medal: MedalManager.Medal, val progress: Int, val time: Long, val extra: String?) : Serializable

    fun show(manager: FragmentManager) {
        if (!manager.isStateSaved) show(manager, "medal_info")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        val data = args?.keySet()?.firstNotNullOfOrNull {
            @Suppress("DEPRECATION")
            args.getSerializable(it) as? MedalData
        }
        val context = requireContext()
        val title = data?.let { MedalManager.MedalHelper.getMedalText(context, it.medal.key, false) }.orEmpty()
        val text = data?.let { MedalManager.MedalHelper.getMedalDescription(context, it.medal.key) + "\n" + it.progress + "%" }.orEmpty()
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
