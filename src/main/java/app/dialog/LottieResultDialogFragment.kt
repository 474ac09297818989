/*
 * Result dialog that reads title, subtitle and a Lottie asset name from its arguments, shows
 * whichever are non-blank, plays the animation once, colors the panel and texts by the user's
 * dark-theme setting, and schedules a delayed task 3 seconds after the view is created. Values
 * reach onCreateView only through the arguments Bundle, since onCreate overwrites the fields from
 * it.
 */
package app.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.repository.UserProfileStore
import app.ui.callbacks.DelayedDialogRunnable
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import app.text.Strings
import com.airbnb.lottie.LottieAnimationView
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R

class LottieResultDialogFragment : BaseDialogFragment() {

    var title: String? = null
    var subtitle: String? = null
    var animationAsset: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            animationAsset = getString(ARG_ANIMATION)
            title = getString(ARG_TITLE)
            subtitle = getString(ARG_SUBTITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the view is returned unattached for the dialog to host.
        val view = inflater.inflate(R.layout.diglog_lottie_result_layout, container, false)

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true

        view?.run {
            title?.takeIf { !it.isBlank() }?.let { value -> findViewById<AppCompatTextView>(R.id.tv_title)?.text = value }
            subtitle?.takeIf { !it.isBlank() }?.let { value -> findViewById<AppCompatTextView>(R.id.tv_content)?.text = value }
            animationAsset?.takeIf { !it.isBlank() }?.let { asset ->
                findViewById<LottieAnimationView>(R.id.lottie_view)?.apply {
                    setAnimation(asset)
                    // With repeatCount 0 the animation plays a single pass.
                    repeatCount = 0
                    playAnimation()
                }
            }

            // Each color below picks one of two resolved strings by theme and parses it with
            // Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
            val isDark = UserProfileStore.storeProvider.getInstance(requireContext()).isDarkTheme()
            val dialogBgColor = if (isDark) Color.parseColor(Strings.resolve("", "")) else Color.parseColor(Strings.resolve("", ""))
            val titleColor = if (isDark) Color.parseColor(Strings.resolve("", "")) else Color.parseColor(Strings.resolve("", ""))
            val contentColor = if (isDark) Color.parseColor(Strings.resolve("", "")) else Color.parseColor(Strings.resolve("", ""))

            findViewById<ShapeTextView>(R.id.ll_dialog).setSolidColor(dialogBgColor)
            findViewById<TextView>(R.id.tv_title).setTextColor(titleColor)
            findViewById<TextView>(R.id.tv_content).setTextColor(contentColor)

            findViewById<View>(R.id.iv_skip_close)?.setOnClickListener {
                dismiss()
            }
        }
        return view
    }

    /**
     * The runnable, built with this fragment and code 1, runs on the UI thread about 3000 ms after
     * the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.postDelayed(
            DelayedDialogRunnable(this, 1),
            3000L
        )
    }

    companion object {
        val ARG_ANIMATION = Strings.resolve("", "")
        val ARG_TITLE = Strings.resolve("", "")
        val ARG_SUBTITLE = Strings.resolve("", "")

        /**
         * Attaches an empty arguments Bundle; onCreate reads title, subtitle and animation from
         * it, so callers put those keys in before the fragment is created.
         */
        fun newInstance(): LottieResultDialogFragment {
            val fragment = LottieResultDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
