package priritix.zero.fastingtracker.weightloss.page.start

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.callbacks.LazyBinding
import base.BaseActivity
import app.ui.callbacks.LazyFieldLoader
import app.ui.callbacks.ViewFinder2
import app.ui.callbacks.ViewLookup4
import guide.FastingStatusHolder
import guide.RestoreStateAction
import guide.ResultDismissListener
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment

/** Guide page that starts the first fast: the quick plan's processing page under the guide's steps. */
class XGuideStartFastingActivity : BaseActivity() {

    @JvmField val contentLayout: Lazy<Any?> = lazy(LazyFieldLoader(this, 12))
    @JvmField val loadingView: Lazy<Any?> = lazy { ViewFinder2(this, 8).invoke() }
    @JvmField val titleView: Lazy<Any?> = lazy(LazyBinding(this, 15))
    @JvmField val firstLaunch: Lazy<Any?> = lazy(ViewLookup4(this, 13))

    /** The result dialog on show (step 6). */
    @JvmField var timeDialog: Dialog? = null

    /** The tip dialog while it shows; its dismiss listener (guide/ResetDialogListener kind 0) clears it. */
    @JvmField var tipDialog: Dialog? = null

    /** The exit dialog's helper while it shows; its dismiss listener (guide/DialogDismissListener) clears it. */
    @JvmField var exitDialogHelper: Any? = null

    /** The guide's dialog while it shows; its dismiss listener (guide/DismissClearListener kind 0) clears it. */
    @JvmField var guideDialog: Dialog? = null

    @JvmField var statusHolder: FastingStatusHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_x_guide_start_fasting)
        val fragment = GuideQuickPlanProcessingFragment()
        supportFragmentManager.beginTransaction().replace(R.id.guide_fragment_container, fragment).commitNow()
        val holder = FastingStatusHolder(this, fragment)
        statusHolder = holder
        val restore = RestoreStateAction(guide.TimeOrUnitProvider(0), savedInstanceState, firstLaunch.value as Boolean, holder)
        guide.PostRestoreAction(holder, restore).invoke()
    }

    /** The page's root view. */
    val rootLayout: View get() = findViewById(R.id.activity_x_guide_start_fasting_root)

    /** The page's header above the processing page. */
    fun getContentView(): View = findViewById(R.id.guide_header)

    /** Step 6: shows the picked fasting window; closing it goes on to the last step. */
    fun showResult(start: Long, end: Long) {
        (contentLayout.value as View).visibility = View.GONE
        (loadingView.value as View).visibility = View.VISIBLE
        val dialog = AlertDialog.Builder(this)
            .setMessage(DateUtils.formatDateRange(this, start, end, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE))
            .setPositiveButton(android.R.string.ok, null)
            .create()
        dialog.setOnDismissListener(ResultDismissListener(this, start, end))
        timeDialog = dialog
        dialog.show()
    }

    /** The plan the guide offers (type code 1-7) and whether the user skipped it early; null until picked. */
    @JvmField var guideConfig: GuideConfig? = null

    class GuideConfig(@JvmField val planType: Int, @JvmField val skippedEarly: Boolean)

    /** Leaves the guide (the exit dialog's back key, guide/DeleteKeyListener, when it is to finish the guide). */
    fun closeGuide() = goNext()

    /** Leaves the guide for the app's main page. */
    fun goNext() {
        priritix.zero.fastingtracker.weightloss.page.MainActivity.Companion.start(this, true, false, false, false)
        finish()
    }

    companion object
}
