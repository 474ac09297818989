package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.model.DiaryEntry
import app.model.FoodItem
import app.jalribex.MiscActionHandler
import app.ui.lookup.ViewSupplier7
import app.ui2.setClickHandler
import app.fasting.dispatch.UiActionFunction
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R

/**
 * Details of a food found by its barcode: name, amount (picked in the amount dialog) and calories,
 * and two check marks for the servings. Gap of the first commit, written from its callers.
 */
class BarcodeFoodDetailsActivity : BaseActivity() {

    /** The food shown; built from the intent's extras. */
    @JvmField
    var foodEntry: DiaryEntry? = null

    /** The food as the save reads it. */
    val foodRecord: DiaryEntry?
        get() = foodEntry

    /** The food as it was stored before this page changed it; none for a food new to the log. */
    var originalRecord: DiaryEntry? = null

    /** A photo picked for the food, uploaded when it is saved, and the amount to keep with it. */
    var imageUri: Uri? = null
    var pendingScale: Float? = null

    /** The record time, meal type and source that the page was opened with. */
    val startTime: Lazy<Long> = lazy { intent.getLongExtra(EXTRA_DEFAULT_TIME, 0L) }
    val fiberValue: Lazy<Int> = lazy { intent.getIntExtra(EXTRA_MEAL_TYPE, 0) }
    val sodiumValue: Lazy<String> = lazy { intent.getStringExtra(EXTRA_FROM).orEmpty() }

    /** The add control, which saves the food (MiscActionHandler kind 3, BarcodeFoodJob) and closes the page. */
    val addBtn: Lazy<Any?> = lazy(ViewSupplier7(this, 23))

    /** The food's amount and unit. */
    val foodItem: FoodItem?
        get() = foodEntry?.let { FoodItem(it.name, it.getWeight(), it.unitName, 0, 0, mutableListOf()) }

    val clickLimiter = ClickLimiter()

    /** The meal picker, opened and closed by its row (`SettingActionHandler` kind 4). */
    val cl_select_view: View
        get() = findViewById(R.id.cl_select_view)

    /** The loading and alert dialogs now shown; their dismiss listeners clear them. */
    @JvmField
    var progressDialog: android.app.Dialog? = null
    @JvmField
    var alertDialog: android.app.Dialog? = null

    var firstChecked: Boolean = false
    @set:JvmName("setSecondCheckedValue")
    var secondChecked: Boolean = false

    val firstCheckIcon: Lazy<ImageView> = lazy { findViewById<ImageView>(R.id.iv_first_check) }
    val secondCheckIcon: Lazy<ImageView> = lazy { findViewById<ImageView>(R.id.iv_second_check) }

    /** The arrow of the amount row, turned while the amount dialog shows. */
    @JvmField
    val scaleViewLazy: Lazy<View> = lazy { findViewById<View>(R.id.iv_amount_arrow) }

    val arrowIcon: View
        get() = scaleViewLazy.value

    override fun getLayoutId(): Int = R.layout.activity_barcode_food_details

    /** The loading dialog shown while the food is saved. */
    val dialogController = DialogController()

    /** Shows the loading dialog, and resets it (dismissed, forgotten) when the work is done. */
    class DialogController {
        private var dialog: app.dialog.LoadingDialog? = null

        fun showDialog(manager: androidx.fragment.app.FragmentManager) {
            resetDialog()
            dialog = app.dialog.LoadingDialog().also { it.showDialog(manager) }
        }

        fun resetDialog() {
            dialog?.dismissAllowingStateLoss()
            dialog = null
        }
    }

    /** The scrolling content, the card behind it and the top mask that fades in as it scrolls. */
    val scroll_view: androidx.core.widget.NestedScrollView
        get() = findViewById(R.id.scroll_view)
    val v_top_mask: View
        get() = findViewById(R.id.v_top_mask)
    val shape_bg_content: View
        get() = findViewById(R.id.shape_bg_content)

    override fun initView() {
        scroll_view.setOnScrollChangeListener(app.galnevel.ScrollMaskListener(this))
        val time = intent.getLongExtra(EXTRA_TIME, System.currentTimeMillis())
        val entry = DiaryEntry.create(intent.getLongExtra(EXTRA_DEFAULT_TIME, time))
        entry.timestamp = time
        entry.type = intent.getIntExtra(EXTRA_TYPE, 11)
        entry.statusCode = intent.getIntExtra(EXTRA_MEAL_TYPE, 0)
        foodEntry = entry
        refreshUi(this, 63)
        (addBtn.value as View).setClickHandler(MiscActionHandler(this, 3))
        // The amount row: the first commit's amount picker (its answer sets the food's amount).
        findViewById<View>(R.id.ll_amount).setClickHandler(UiActionFunction(this, 7))
    }

    /** Shows the saved food again. */
    fun showPage() {
        refreshUi(this, 63)
    }

    /** Shows [text] as the amount row's label. */
    fun setLabel(text: String) {
        findViewById<TextView>(R.id.tv_amount_label).text = text
    }

    fun setFirstChecked(checked: Boolean, fromUser: Boolean) {
        val icon = firstCheckIcon.value
        icon.tag = checked
        icon.isSelected = checked
        if (fromUser) refreshUi(this, 4)
    }

    fun setSecondChecked(checked: Boolean) {
        val icon = secondCheckIcon.value
        icon.tag = checked
        icon.isSelected = checked
    }

    /** Lets one click through per half second. */
    class ClickLimiter {
        private var lastClick = 0L

        fun tryClick(): Boolean {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick < 500L) return false
            lastClick = now
            return true
        }

        /** The same check, under the name the food details page's star handler calls it. */
        fun isClickAllowed(): Boolean = tryClick()

        /** The same check, under the name the scan details page's like handler (ActivityActionHandler2 kind 2) calls it. */
        fun tryAcquire(): Boolean = tryClick()
    }

    companion object BarcodeFoodDetailsCompanion {
        @JvmField
        val companion: BarcodeFoodDetailsCompanion = this

        const val EXTRA_TIME = "barcode_details_time"
        const val EXTRA_FROM = "barcode_details_from"
        const val EXTRA_DEFAULT_TIME = "barcode_details_default_time"
        const val EXTRA_CUSTOM = "barcode_details_custom"
        const val EXTRA_TYPE = "barcode_details_type"
        const val EXTRA_MEAL_TYPE = "barcode_details_meal_type"
        const val EXTRA_SIZE = "barcode_details_size"

        /** Opens the details of the food logged at [time]. */
        fun launch(
            activity: Activity,
            time: Long,
            from: String,
            defaultTime: Long,
            isCustom: Boolean,
            type: Int,
            mealType: Int,
            size: Int,
        ) {
            val intent = Intent(activity, BarcodeFoodDetailsActivity::class.java)
            intent.putExtra(EXTRA_TIME, time)
            intent.putExtra(EXTRA_FROM, from)
            intent.putExtra(EXTRA_DEFAULT_TIME, defaultTime)
            intent.putExtra(EXTRA_CUSTOM, isCustom)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_MEAL_TYPE, mealType)
            intent.putExtra(EXTRA_SIZE, size)
            activity.startActivity(intent)
        }

        /** Shows the food again; [parts] says which: 1 name, 2 amount, 4 calories (63 for all). */
        @JvmStatic
        fun refreshUi(activity: BarcodeFoodDetailsActivity, parts: Int) {
            val entry = activity.foodEntry ?: return
            if (parts and 1 != 0) activity.findViewById<TextView>(R.id.tv_food_name).text = entry.name
            if (parts and 2 != 0) {
                activity.findViewById<TextView>(R.id.tv_amount).text = DiaryEntry.formatScaled(entry, entry.getWeight())
            }
            if (parts and 4 != 0) {
                activity.findViewById<TextView>(R.id.tv_calories).text = entry.calories.toInt().toString()
            }
        }
    }
}
