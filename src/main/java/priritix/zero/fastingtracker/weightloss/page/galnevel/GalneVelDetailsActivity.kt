package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.LoadingDialog
import app.fasting.widget.ViewClickHandler
import app.food.coroutines.FoodNetworkApi
import app.galnevel.GalneVelDetailsHolderSupplier
import app.galnevel.FoodListAdapter
import app.galnevel.NutrientItem
import app.galnevel.SaveFoodDataJob
import app.galnevel.SpacingItemDecoration
import app.jalribex.ActivityActionHandler
import app.jalribex.ClickHandler
import app.fasting.handlers.ViewActionHandler as TimeRowHandler
import app.model.DiaryEntry
import app.model.FoodAiModel
import app.repository.UserProfileStore
import app.ui2.DateFormats
import app.ui.listeners.ViewClickListener
import app.ui.lookup.UiActionHandler
import app.ui2.setClickHandler
import base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import priritix.zero.fastingtracker.weightloss.R

/**
 * Details of one food (from the scan or from the recent list): its name, time, calories and
 * nutrients, and the goal it counts against. Gap of the first commit, written from its callers.
 */
class GalneVelDetailsActivity : BaseActivity() {

    /** The food shown; built from the intent's extras. */
    var diaryEntry: DiaryEntry? = null

    /** The same food, under the name some callers use. */
    val foodRecord: DiaryEntry?
        get() = diaryEntry

    /** The scan result shown, when the screen comes from the food scan. */
    val foodResult: DiaryEntry?
        get() = diaryEntry

    /** The picture of the scanned food. */
    var imageUri: Uri? = null

    /** The nutrients' section, which dispatch.MultiTaskRunnable kind 2 hides. */
    val group_nutrition: View
        get() = findViewById(R.id.fl_nutrients)

    /** The food as the save ([SaveFoodDataJob]) reads it. */
    val currentFood: DiaryEntry?
        get() = diaryEntry

    /** The food as it was stored before this page changed it; none for a food new to the log. */
    var originalFood: DiaryEntry? = null

    /** The amount to keep with a picked picture once it is uploaded ([SaveFoodDataJob]). */
    var amountOverride: Int? = null

    /** The loading dialog shown while the picture is uploaded. */
    val loadingDialog = LoadingDialog()

    /** The record time, meal type and source that the page was opened with. */
    val recordTime: Long
        get() = intent.getLongExtra(EXTRA_DEFAULT_TIME, 0L)
    val mealType: Int
        get() = intent.getIntExtra(EXTRA_MEAL_TYPE, 0)
    val entrySource: String
        get() = intent.getStringExtra(EXTRA_FROM).orEmpty()

    /** Forgets the picked picture and its amount once the food is saved, and shows the food again. */
    fun clearData() {
        imageUri = null
        amountOverride = null
        refreshContent(this, 63)
    }

    /** The dialog that shows the scan result in full. */
    var detailsDialog: FoodDetailsDialog? = FoodDetailsDialog()

    /** The food dialog while it shows; its dismiss listener (guide/ResetDialogListener kind 1) clears it. */
    @JvmField var foodDialog: Dialog? = null

    /** Whether the user changed the time (reported once). */
    val changeFlag = ChangeFlag()

    /** The daily goal that the food counts against. */
    var goalData: GoalData? = GoalData()

    var isEditEnabled: Boolean = true
    var canEditGoal: Boolean = true

    val timeArrowView: Lazy<View> = lazy { findViewById<View>(R.id.iv_time_arrow) }
    val dateText: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_date) }

    val foodNameView: TextView
        get() = findViewById(R.id.tv_food_name)

    val selectView: View
        get() = findViewById(R.id.cl_select_view)

    /** Lets one tap of the star through at a time (`app/click/handlers/SettingActionHandler` kind 3). */
    val clickLimiter = BarcodeFoodDetailsActivity.ClickLimiter()

    /** The food's star; its tag is true while it is on ([showToggleState]). No control of this page hands it a handler. */
    val toggleView: ImageView
        get() = findViewById(R.id.iv_star)

    /** Whether a star tap waits to be applied, and whether the star is on (SettingActionHandler kind 3 sets both). */
    var pendingToggle: Boolean = false
    var toggledOn: Boolean = false

    /** Shows or hides the meal picker ([selectView]) and the scan result's panel (the star's tap closes both). */
    fun refreshPanels(showPicker: Boolean, showResult: Boolean) {
        selectView.visibility = if (showPicker) View.VISIBLE else View.GONE
        findViewById<View>(R.id.cl_result).visibility = if (showResult) View.VISIBLE else View.GONE
    }

    /** Shows the star on (full) or off (faded), and keeps the state in its tag. */
    fun showToggleState(on: Boolean) {
        toggleView.tag = on
        toggleView.visibility = View.VISIBLE
        toggleView.alpha = if (on) 1f else 0.4f
    }

    /**
     * The star's tap in another version's names (app/jalribex/ActivityActionHandler2 kind 2, the same steps as
     * SettingActionHandler kind 3): the like mark is the star; a like clears the dislike mark.
     */
    val clickThrottle: BarcodeFoodDetailsActivity.ClickLimiter
        get() = clickLimiter

    val likeIcon: Lazy<View> = lazy { toggleView }

    var likeSelected: Boolean
        get() = toggledOn
        set(value) {
            toggledOn = value
        }

    /** Shows the like mark (the star) on or off ([animate]: with the mark's animation; the page has none). */
    fun setLikeState(on: Boolean, animate: Boolean) = showToggleState(on)

    /** The dislike mark, shown on (full) or off (faded) like the star, its state kept in its tag. */
    val dislikeIcon: Lazy<ImageView> = lazy { findViewById<ImageView>(R.id.iv_dislike) }

    var dislikeSelected: Boolean = false

    fun setDislikeState(on: Boolean) {
        dislikeIcon.value.tag = on
        dislikeIcon.value.visibility = View.VISIBLE
        dislikeIcon.value.alpha = if (on) 1f else 0.4f
    }

    /** The nutrient list's adapter, made by the first commit's lookup (its kind 0). */
    private val nutrientAdapter by lazy { GalneVelDetailsHolderSupplier(this, 0).invoke() as FoodListAdapter }
    private val actionHelper = ActionHelper()

    override fun getLayoutId(): Int = R.layout.activity_galnevel_details

    override fun initView() {
        val time = intent.getLongExtra(EXTRA_TIME, System.currentTimeMillis())
        val entry = DiaryEntry.create(intent.getLongExtra(EXTRA_DEFAULT_TIME, time))
        entry.timestamp = time
        entry.type = intent.getIntExtra(EXTRA_TYPE, 0)
        entry.statusCode = intent.getIntExtra(EXTRA_MEAL_TYPE, 0)
        diaryEntry = entry
        isEditEnabled = intent.getBooleanExtra(EXTRA_CUSTOM, false)
        val list = findViewById<RecyclerView>(R.id.rv_nutrients)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = nutrientAdapter
        list.addItemDecoration(SpacingItemDecoration(this, ContextCompat.getColor(this, R.color.picker_divider)))
        findViewById<View>(R.id.tv_rescan).setOnClickListener(ViewClickHandler(this, 5))
        findViewById<View>(R.id.tv_save).setOnClickListener(ViewClickListener(this, 8))
        findViewById<View>(R.id.tv_set_allergens).setClickHandler(UiActionHandler(this, 4))
        findViewById<View>(R.id.iv_back).setClickHandler(ClickHandler(this, 3))
        // The first commit's edits of the food's name (its name input) and of its time (the time picker).
        foodNameView.setClickHandler(ActivityActionHandler(this, 3))
        findViewById<View>(R.id.ll_time).setClickHandler(TimeRowHandler(this, 3))
        refreshContent(this, 63)
        lifecycleScope.launch { loadAndShowFoodList(entry, this@GalneVelDetailsActivity) }
    }

    /** The foods of the entry, once loaded ([refreshNutrients]). */
    private var foods: List<FoodAiModel> = emptyList()

    fun getFoodData(): List<FoodAiModel> = foods

    /** True when the page shows a scan's result (the meal to log it to can be picked) rather than a logged food. */
    var isResultMode: Boolean = false

    /** The main colour of the food's picture, once read ([TryGetMainColorTarget]). */
    var mainColor: Int = 0

    /** The nutrients' area, blurred under its lock for users who have not paid ([showBlurredBackground]). */
    val blurSourceView: View
        get() = findViewById(R.id.fl_nutrients)

    /** The lock's label over the nutrients, hidden once they are blurred. */
    val shape_nutrients_tv_up: View
        get() = findViewById(R.id.shape_nutrients_tv_up)

    val foodPhotoView: ImageView
        get() = findViewById(R.id.food_photo)

    /** The page's top, tinted with the picture's main colour (the first commit's lookup, its kind 1). */
    val topLayout: View by lazy { GalneVelDetailsHolderSupplier(this, 1).invoke() as View }

    /**
     * Shows the foods of the entry ([loadAndShowFoodList]): their picture and its main colour, and the
     * nutrients, blurred for users who have not paid.
     */
    fun refreshNutrients(isResultMode: Boolean, foods: List<FoodAiModel>) {
        this.foods = foods
        selectView.visibility = if (isResultMode) View.VISIBLE else View.GONE
        val picture = foods.firstOrNull { it.localImg.isNotEmpty() }?.localImg
        if (imageUri != null || picture != null) {
            lifecycleScope.launch { loadMainColor(this@GalneVelDetailsActivity, imageUri, picture) }
        }
        if (!UserProfileStore.isPremium(this)) {
            lifecycleScope.launch { showBlurredBackground(this@GalneVelDetailsActivity, findViewById(R.id.iv_nutrients_blur)) }
        }
    }

    /** True when the screen was opened from the meal log of the day page. */
    fun isFromVelmeVio(): Boolean = intent.getStringExtra(EXTRA_FROM) == FROM_VELME_VIO

    fun getActionHelper(): ActionHelper = actionHelper

    /** The same helper, under the name the page's confirm button (DialogClickListener) reads. */
    val presenter: ActionHelper
        get() = actionHelper

    /** The scan result's text, faded out once the details dialog shows it. */
    val shape_fix_result: TextView
        get() = findViewById(R.id.shape_fix_result)

    /** Hides the scan result once the details dialog shows it. */
    suspend fun hideResult() {
        withContext(Dispatchers.Main) {
            hideResultCoroutine(this@GalneVelDetailsActivity)
        }
    }

    /** Lifts the lock over the nutrients once the user has paid ([checkVipDataCoroutine]). */
    fun updateVipViews() {
        if (UserProfileStore.isPremium(this)) {
            findViewById<ImageView>(R.id.iv_nutrients_blur).setImageDrawable(null)
            blurSourceView.setTag(null)
        }
    }

    /**
     * A save of the entry ended (`app/galnevel/FoodLogCallback`): on failure its [message] shows; on success the
     * saved copy [saved] is the page's entry.
     */
    suspend fun onFoodSaved(success: Boolean, startTime: kotlin.jvm.internal.Ref.LongRef, message: String, saved: DiaryEntry) {
        withContext(Dispatchers.Main) {
            if (!success) {
                android.widget.Toast.makeText(this@GalneVelDetailsActivity, message, android.widget.Toast.LENGTH_SHORT).show()
            } else {
                diaryEntry = saved
            }
        }
    }

    /** Shows the entry and loads its foods again (after a save, `app/galnevel/FoodLogCallback`). */
    fun reload() {
        refreshContent(this, 63)
        loadVipData(this, true)
    }

    /** Sets the food's name (from the name input dialog). */
    fun updateFoodName(name: String) {
        diaryEntry?.name = name
        refreshContent(this, 1)
    }

    /** Sets the day's calorie goal (from the goal input dialog). */
    fun updateCalorieGoal(calories: Double) {
        goalData?.calorieGoal = calories
        refreshContent(this, 4)
    }

    /** Whether the time was changed (reported once). */
    class ChangeFlag {
        var handled: Boolean = false
    }

    /** The goal that the food counts against. */
    class GoalData {
        var calorieGoal: Double = 0.0
    }

    /** Reacts to a click on a nutrient row. */
    interface FoodItemListener {
        fun onItemClick(position: Int, data: NutrientItem)
    }

    /** The screen's main action: keeps the food as edited and closes the screen. */
    class ActionHelper {
        fun start(activity: GalneVelDetailsActivity) = handleAction(activity)

        fun handleAction(activity: GalneVelDetailsActivity) {
            val entry = activity.diaryEntry
            if (entry != null) {
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(EXTRA_TIME, entry.timestamp).putExtra(EXTRA_MEAL_TYPE, entry.statusCode)
                )
            }
            // The first commit's save (stores the food, uploading a picked picture first), then the page closes.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                SaveFoodDataJob(activity, true, false, kotlin.jvm.internal.Ref.BooleanRef(), false).invoke(this)
            }
        }
    }

    /** Shows the scanned food's result in full. */
    class FoodDetailsDialog : DialogFragment() {
        var foodResult: DiaryEntry? = null
        var imageUri: Uri? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = Dialog(requireContext())
            val view = ImageView(requireContext())
            imageUri?.let { view.setImageURI(it) }
            dialog.setContentView(view)
            dialog.setTitle(foodResult?.name ?: "")
            return dialog
        }
    }

    companion object {
        /** The companion, under the static name some Java view finders read. */
        @JvmField
        val companion: Companion = this

        const val EXTRA_TIME = "galnevel_details_time"
        const val EXTRA_FROM = "galnevel_details_from"
        const val EXTRA_DEFAULT_TIME = "galnevel_details_default_time"
        const val EXTRA_CUSTOM = "galnevel_details_custom"
        const val EXTRA_TYPE = "galnevel_details_type"
        const val EXTRA_MEAL_TYPE = "galnevel_details_meal_type"
        const val EXTRA_SIZE = "galnevel_details_size"
        const val FROM_VELME_VIO = "velme_vio"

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
            val intent = Intent(activity, GalneVelDetailsActivity::class.java)
            intent.putExtra(EXTRA_TIME, time)
            intent.putExtra(EXTRA_FROM, from)
            intent.putExtra(EXTRA_DEFAULT_TIME, defaultTime)
            intent.putExtra(EXTRA_CUSTOM, isCustom)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_MEAL_TYPE, mealType)
            intent.putExtra(EXTRA_SIZE, size)
            activity.startActivity(intent)
        }

        /** Uploads the food's picture [file] to the food photo storage; an empty bucket tells that it failed. */
        @JvmStatic
        suspend fun uploadImage(activity: GalneVelDetailsActivity, file: java.io.File): FoodNetworkApi.UploadMeta =
            FoodNetworkApi.uploadFile(activity, file) as FoodNetworkApi.UploadMeta

        /** Loads the entry's foods again ([reload]), as the paid-data check does once it has the stored entry. */
        @JvmStatic
        fun loadVipData(activity: GalneVelDetailsActivity, reload: Boolean) {
            val entry = activity.diaryEntry ?: return
            if (reload) activity.lifecycleScope.launch { loadAndShowFoodList(entry, activity) }
        }

        /** Shows [entry]'s name, time and calories. */
        @JvmStatic
        fun showEntry(activity: GalneVelDetailsActivity, entry: DiaryEntry) = showParts(activity, entry, 63)

        /**
         * Shows the food again; [parts] says which: 1 name, 2 time, 4 calories and goal (63 for all).
         */
        @JvmStatic
        fun refreshContent(activity: GalneVelDetailsActivity, parts: Int) {
            showParts(activity, activity.diaryEntry ?: return, parts)
        }

        private fun showParts(activity: GalneVelDetailsActivity, entry: DiaryEntry, parts: Int) {
            if (parts and 1 != 0) activity.foodNameView.text = entry.name
            if (parts and 2 != 0) {
                activity.dateText.value.text = DateFormats.formatTimeWithAmPm(activity, entry.startTime)
            }
            if (parts and 4 != 0) {
                val goal = activity.goalData?.calorieGoal ?: 0.0
                activity.findViewById<TextView>(R.id.tv_calories).text =
                    activity.getString(R.string.galnevel_calories_of_goal, entry.calories.toInt(), goal.toInt())
            }
        }
    }
}
