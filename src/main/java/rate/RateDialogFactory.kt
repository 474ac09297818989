/*
 * Builds and shows the rating dialog. It inflates one of two layouts depending on RTL and
 * mirroring, binds views into fields inherited from BaseRateDialog, starts with the submit button
 * disabled and dimmed, and wires all five stars to one shared RateClickListener. After show(), the
 * window gets edge-to-edge settings that depend on the theme, plus insets handling, and is then
 * made transparent and full size. A delayed task starts the star animation after 1200 ms if no
 * star has been picked.
 */
package rate

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.analytics.Logger
import app.repository.AppContainer
import app.ui2.DailyHost
import app.ui2.EdgeToEdgeHelper
import app.ui2.SettingsStore
import callback.RateCallback
import config.RateConfig
import androidx.appcompat.app.AppCompatDialog as r_2
import java.util.Locale
import star.StarCheckHelper
import androidx.core.view.ViewCompat
import androidx.core.content.ContextCompat

class RateDialogFactory : BaseRateDialog() {

	@SuppressLint("SetTextI18n", "ResourceType")
	fun createDialog(
		context: Context,
		rateConfig: RateConfig,
		checkHelper: StarCheckHelper,
		callback: RateCallback
	): Dialog {
		// The dialog field is assigned before anything else because DismissDialogClickListener and
		// RateClickListener both read it.
		dialog = r_2(context, 2131886427)

		// RTL without mirroring uses a separate layout; otherwise the default layout is used, and
		// under RTL two of its views are flipped horizontally by setting scaleX to -1.
		val dialogView = if (rateConfig.isRtl && !rateConfig.mirrorLayout) {
			LayoutInflater.from(context).inflate(2131428016, null)
		} else {
			LayoutInflater.from(context).inflate(2131428015, null).apply {
				if (rateConfig.isRtl) {
					findViewById<ImageView>(2131233199).scaleX = -1f
					findViewById<View>(2131232521).scaleX = -1f
				}
			}
		}

		val container = dialogView.findViewById<RelativeLayout>(2131232723)

		// Taps on the root view dismiss the dialog; making the container clickable keeps taps
		// inside it from reaching the root's listener.
		if (rateConfig.cancelOnTouchOutside) {
			dialog.setCanceledOnTouchOutside(true)
			dialogView.setOnClickListener(DismissDialogClickListener(dialog))
			container.isClickable = true
		}

		iconView = dialogView.findViewById(2131233197)
		titleView = dialogView.findViewById(2131233210)
		footerLayout = dialogView.findViewById(2131232519)
		submitButton = dialogView.findViewById(2131232518)

		subtitleView = dialogView.findViewById(2131233204)
		hintView = dialogView.findViewById(2131233203)

		if (rateConfig.altColors) {
			container.setBackgroundResource(2131166412)
			with(titleView) {
				setTextColor(ContextCompat.getColor(context, 2131034530))
				subtitleView.setTextColor(ContextCompat.getColor(context, 2131034530))
				hintView.setTextColor(ContextCompat.getColor(context, 2131034530))
			}
		}

		with(iconView) { setImageResource(2131166413) }

		titleView.apply {
			setText(rateConfig.title)
			setVisibility(0)
		}

		subtitleView.visibility = View.INVISIBLE
		hintView.visibility = View.INVISIBLE

		with(submitButton) {
			isEnabled = false
			alpha = 0.5f
		}

		footerLayout.alpha = 0.5f
		// The label is uppercased using the default locale.
		submitButton.text = context.getString(2131821952).uppercase(Locale.getDefault())

		star1 = dialogView.findViewById(2131233205)
		star2 = dialogView.findViewById(2131233206)
		star3 = dialogView.findViewById(2131233207)
		star4 = dialogView.findViewById(2131233208)
		star5 = dialogView.findViewById(2131233209)

		// The cast throws ClassCastException when callback is not a DailyHost.
		val clickListener = RateClickListener(this, context, rateConfig, callback as DailyHost)

		star1.setOnClickListener(clickListener)
		star2.setOnClickListener(clickListener)
		star3.setOnClickListener(clickListener)
		star4.setOnClickListener(clickListener)
		star5.setOnClickListener(clickListener)

		// Feature 1 is Window.FEATURE_NO_TITLE; it is requested through both the delegate and the
		// window before setContentView, because window features cannot be requested once content
		// is set.
		dialog.delegate.requestWindowFeature(1)
		dialog.window!!.requestFeature(1)
		dialog.setContentView(dialogView)
		dialog.show()

		// Errors in edge-to-edge setup are logged and printed, not rethrown, so the dialog stays
		// shown without it.
		dialog.window?.let { window ->
			try {
				val isDarkTheme =
					AppContainer.AppSettingsFactory.getInstance(context).isDarkTheme()
				val darkModeCheckOne = DarkModeCheckOne(isDarkTheme)
				val initialSettings = SettingsStore(0, 0, darkModeCheckOne)
				val defaultStyle = EdgeToEdgeHelper.lightScrim
				val defaultAttr = EdgeToEdgeHelper.darkScrim
				// Both SettingsStore instances get a function returning the same isDarkTheme value
				// read once above.
				val darkModeCheckTwo = DarkModeCheckTwo(isDarkTheme)
				val defaultSettings = SettingsStore(defaultStyle, defaultAttr, darkModeCheckTwo)
				EdgeToEdgeHelper.enable(window, initialSettings, defaultSettings)
				val insetsHandler = EdgeToEdgeInsetsHandler()
				ViewCompat.setOnApplyWindowInsetsListener(container, insetsHandler)
				ViewCompat.requestApplyInsets(container)
			} catch (e: Exception) {
				Logger.error("BaseBottomSheetDialog: Edge-to-edge setup failed: " + e.message)
				e.printStackTrace()
			}
		}

		// After the edge-to-edge setup, the window background becomes transparent (color 0) and
		// its layout is MATCH_PARENT in both directions.
		dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
		dialog.window!!.setLayout(-1, -1)

		dialogView.postDelayed(ResetStarsTask(checkHelper), 1200L)

		return dialog
	}

	class DismissDialogClickListener(private val dialog: r_2) : View.OnClickListener {
		override fun onClick(view: View) {
			// Dismisses only while the dialog is showing; otherwise the tap does nothing.
			dialog.takeIf { it.isShowing }?.dismiss()
        }
	}

	// Starts the star animation when no rating has been picked yet
	class ResetStarsTask(private val checkHelper: StarCheckHelper) : Runnable {
		override fun run() {
			val starButtons = checkHelper.stars
			// Runs only when stars exist and selectedIndex is negative. It unchecks every star and
			// animates indices 0 to size - 1, which is 0 to 4 for five stars.
			if (starButtons != null && checkHelper.selectedIndex < 0) {
				checkHelper.stopped = false
				starButtons.forEach { it?.setCheck(false) }
				checkHelper.animateStars(0, starButtons.size - 1, true)
			}
        }
	}
}
