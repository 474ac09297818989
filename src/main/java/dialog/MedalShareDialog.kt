package dialog

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseDialogFragment
import app.medal.MedalSettings
import app.repository.MedalManager
import priritix.zero.fastingtracker.weightloss.R

/** An earned medal (or its reward picture) with a button that shares its name. */
class MedalShareDialog : BaseDialogFragment() {
    var item: MedalManager.MedalItem? = null
    var settings: MedalSettings? = null
    var rewardImage: Bitmap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        root.setPadding(padding, padding, padding, padding)
        val medal = item?.medal
        if (medal == null) {
            dismissAllowingStateLoss()
            return root
        }
        val image = ImageView(context)
        val reward = if (settings?.isRewardEnabled() == true) rewardImage else null
        image.setImageBitmap(reward ?: MedalManager.loadMedalBitmap(context, medal.mainIcon()))
        root.addView(image)
        val name = MedalManager.MedalHelper.getMedalText(context, medal.key(), true)
        val title = TextView(context)
        title.text = name
        root.addView(title)
        val share = TextView(context)
        share.setText(R.string.share)
        share.setPadding(padding, padding / 2, padding, padding / 2)
        share.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, name)
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
            dismissAllowingStateLoss()
        }
        root.addView(share)
        return root
    }

    /** What the medal list pages hand over: the medal's record (null while not earned), id and level in its group. */
    class Args(val record: model.MedalRecord?, val id: Int, val level: Int, val extra: Any?) : java.io.Serializable

    companion object {
        /** The dialog shows a medal (not a reward picture). */
        const val TYPE_MEDAL = 0

        /** The dialog for a medal of the list pages: medal "medal_<id>", earned when it has a record. */
        fun newInstance(args: Args): MedalShareDialog {
            val dialog = MedalShareDialog()
            val earned = args.record != null
            dialog.item = MedalManager.MedalItem(MedalManager.Medal("medal_" + args.id), if (earned) 100 else 0, if (earned) 1 else 0, 100, null)
            return dialog
        }

        /** Earned milestone (hours, count) and special medals can be shared. */
        fun canShow(id: String): Boolean =
            MedalManager.isHoursMedal(id) || MedalManager.isCountMedal(id) || MedalManager.isSpecialMedal(id)

        fun create(item: MedalManager.MedalItem, settings: MedalSettings): MedalShareDialog {
            val dialog = MedalShareDialog()
            dialog.item = item
            dialog.settings = settings
            return dialog
        }
    }
}
