/*
 * Builds its view in code from a MedalInfo read from the fragment arguments. The view is a
 * centered vertical column holding the medal bitmap from MedalManager, the medal's text and the
 * progress as a percentage. With no MedalInfo the column stays empty, but a tap still closes it.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseDialogFragment
import app.repository.MedalManager
import app.text.Strings
import java.io.Serializable

/** A medal's picture, name and progress toward it; a tap closes it. */
class MedalDetailDialog : BaseDialogFragment() {

    /**
     * Serializable so it can travel in the fragment's arguments Bundle. This view does not read
     * goal or detail.
     */
    class MedalInfo(
        val medal: MedalManager.Medal,
        val progress: Int,
        val goal: Int,
        val detail: MedalManager.MedalDetail?,
    ) : Serializable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // A missing entry gives null, which the check below handles. An entry of another type
        // would make the cast throw.
        val info = arguments?.getSerializable(Strings.decode("", "")) as MedalInfo?
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        root.setPadding(padding, padding, padding, padding)
        if (info != null) {
            val image = ImageView(context)
            image.setImageBitmap(MedalManager.loadMedalBitmap(context, info.medal.mainIcon()))
            root.addView(image)
            val name = TextView(context)
            name.text = MedalManager.MedalHelper.getMedalText(context, info.medal.key(), true)
            root.addView(name)
            val progress = TextView(context)
            // Shown as stored: progress 75 gives "75%". It is not computed from goal.
            progress.text = "${info.progress}%"
            root.addView(progress)
        }
        root.setOnClickListener { dismiss() }
        return root
    }
}
