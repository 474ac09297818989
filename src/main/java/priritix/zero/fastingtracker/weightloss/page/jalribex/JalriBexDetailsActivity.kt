package priritix.zero.fastingtracker.weightloss.page.jalribex

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fasting.widget.WidgetActionHandler
import app.food.coroutines.FoodNetworkApi
import app.jalribex.ActionInvoker
import app.jalribex.ClickActionHandler
import app.jalribex.ClickDispatcher2
import app.jalribex.ClickHandler
import app.jalribex.JalriBexImageUploader
import app.jalribex.NavigationActionHandler
import app.jalribex.ToggleClickAction
import app.dialog.ShareCardDialogFragment
import app.model.DiaryEntry
import app.ui.callbacks.ClickHandler2
import app.ui.callbacks.ViewActionHandler
import app.ui2.setClickHandler
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import priritix.zero.fastingtracker.weightloss.R
import java.io.File

/**
 * Details of one logged food: its name, meal type (picked in a drop-down list), favourite mark,
 * photo and a "more" window with the delete action. Gap of the first commit, written from its callers.
 */
class JalriBexDetailsActivity : BaseActivity() {

    /** The food shown; read from the intent's extras. */
    @JvmField
    var currentFood: DiaryEntry? = null

    /** The same food, under the name some callers use. */
    val food: DiaryEntry?
        get() = currentFood

    /** The same food, as the more window's report item (app/jalribex/ViewActionHandler kind 0) hands it on. */
    val foodItem: DiaryEntry?
        get() = currentFood

    /** Whether the food is marked as not liked (the report marks it). */
    var isSecondarySelected: Boolean = false

    /** Whether the food is marked as liked (its like mark, app/jalribex/ToggleClickAction kind 0). */
    var isPrimarySelected: Boolean = false

    /** Lets one tap of the like mark through at a time. */
    val clickGuard = BarcodeFoodDetailsActivity.ClickLimiter()

    /** The like mark; its tag is true while it is on ([renderPrimary]). */
    @JvmField
    val toggleView: Lazy<View> = lazy { findViewById<View>(R.id.iv_like) }

    /** The not-liked mark ([renderSecondary]). */
    @JvmField
    val secondaryView: Lazy<View> = lazy { findViewById<View>(R.id.iv_dislike) }

    /** The logged entry being edited (edit mode), whose status code is its meal type. */
    val reportStatus: DiaryEntry?
        get() = if (isEditMode) currentFood else null

    /** True when the screen edits an entry already logged. */
    var isEditMode: Boolean = false

    /** The meal type picked in the drop-down list; null until one is picked. */
    var selectedMealType: Int? = null

    /** The dialog now showing (cleared when it is dismissed). */
    @JvmField
    var activeDialog: Dialog? = null

    var dialog: Dialog?
        get() = activeDialog
        set(value) {
            activeDialog = value
        }

    /** Whether the drop-down list's first opening was reported. */
    val expandEventState = ExpandEventState()

    @JvmField
    val moreArrow: Lazy<ImageView> = lazy { findViewById<ImageView>(R.id.iv_more_arrow) }

    @JvmField
    val shape_upload_img: Lazy<ImageView> = lazy { findViewById<ImageView>(R.id.shape_upload_img) }

    /** The scrolling content, the mask over its top edge and the content's top block (for the mask's fade). */
    @JvmField
    val scrollView: Lazy<View> = lazy { findViewById<View>(R.id.scroll_view) }

    @JvmField
    val topMask: Lazy<View> = lazy { findViewById<View>(R.id.nav_content_mask) }

    @JvmField
    val contentBg: Lazy<View> = lazy { findViewById<View>(R.id.nav_content_bg) }

    val favoriteIv: ImageView
        get() = findViewById(R.id.iv_favorite)

    val favoriteView: ImageView
        get() = favoriteIv

    val ll_more_window: View
        get() = findViewById(R.id.ll_more_window)

    val moreWindow: View
        get() = ll_more_window

    val cl_select_view: View
        get() = findViewById(R.id.cl_select_view)

    val mealTypeSelectView: MealTypeSelectView by lazy {
        MealTypeSelectView(findViewById(R.id.rv_meal_type))
    }

    private val photoHelper = FoodPhotoHelper()

    /** The photo picked for the food; it is uploaded when the food is saved. */
    var pickedPhoto: Uri? = null

    /** The photo shown for the food (the one picked last), handed to the share card. */
    @JvmField
    var imageUri: Uri? = null

    /** The share card of the food (the more window's share item, app/jalribex/ClickHandler kind 0). */
    @JvmField
    var shareCardDialog: ShareCardDialogFragment? = ShareCardDialogFragment()

    override fun getLayoutId(): Int = R.layout.activity_jalribex_details

    override fun initView() {
        val time = intent.getLongExtra(EXTRA_TIME, System.currentTimeMillis())
        isEditMode = intent.getLongExtra(EXTRA_ID, 0L) != 0L
        val entry = intent.getSerializableExtra(EXTRA_FOOD) as DiaryEntry? ?: DiaryEntry.create(time)
        entry.timestamp = if (isEditMode) intent.getLongExtra(EXTRA_ID, time) else time
        entry.statusCode = intent.getIntExtra(INT_EXTRA_KEY, entry.statusCode)
        currentFood = entry
        findViewById<TextView>(R.id.tv_food_name).text = entry.name
        scrollView.value.setOnScrollChangeListener(app.jalribex.ScrollChangeListener(this))
        // The page's controls, handed the first commit's handlers of this page.
        moreArrow.value.setOnClickListener { NavigationActionHandler(this, 0).invoke(it) }
        findViewById<View>(R.id.tv_more_photo).setClickHandler(ClickActionHandler(this, 0))
        findViewById<View>(R.id.tv_more_delete).setClickHandler(ViewActionHandler(this, 1))
        findViewById<View>(R.id.tv_more_share).setClickHandler(ClickHandler(this, 0))
        findViewById<View>(R.id.tv_more_report).setClickHandler(app.jalribex.ViewActionHandler(this, 0))
        findViewById<View>(R.id.tv_meal_type_select).setOnClickListener(ClickDispatcher2(this, 0))
        cl_select_view.setClickHandler(ClickHandler2(this, 1))
        favoriteIv.setClickHandler(WidgetActionHandler(this, 1))
        toggleView.value.setClickHandler(ToggleClickAction(this, 0))
        findViewById<View>(R.id.tv_details_save).setClickHandler(ActionInvoker(this, 0))
        mealTypeSelectView.mealTypeAdapter.onPick = { type ->
            selectedMealType = type
            currentFood?.statusCode = type
            cl_select_view.visibility = View.GONE
        }
    }

    /** Marks the food as not liked ([animate]: with the mark's animation; the page has none); the like mark goes off. */
    fun selectSecondary(animate: Boolean) {
        renderPrimary(false)
        renderSecondary(true, animate)
        isPrimarySelected = false
        isSecondarySelected = true
    }

    /** Shows the like mark on (full) or off (faded), and keeps the state in its tag. */
    fun renderPrimary(on: Boolean) {
        toggleView.value.tag = on
        toggleView.value.alpha = if (on) 1f else 0.4f
    }

    /** Shows the not-liked mark on (full) or off (faded) ([animate]: with the mark's animation; the page has none). */
    fun renderSecondary(on: Boolean, animate: Boolean) {
        secondaryView.value.tag = on
        secondaryView.value.alpha = if (on) 1f else 0.4f
    }

    /** The first opening of the meal-type list is tracked for new entries only. */
    fun shouldTrackExpand(): Boolean = !isEditMode

    fun foodHelper(): FoodPhotoHelper = photoHelper

    /**
     * Uploads the food's photo [file] (the first commit's JalriBexImageUploader): into file storage, else to
     * the food server, whose address is a hidden string.
     */
    suspend fun uploadFoodImg(file: File): FoodNetworkApi.UploadMeta? = withContext(Dispatchers.IO) {
        (JalriBexImageUploader(this@JalriBexDetailsActivity, file, null) as suspend CoroutineScope.() -> Any?)(this) as FoodNetworkApi.UploadMeta?
    }

    /** The picked photo, made a JPEG file and uploaded, becomes the food's photo (its storage name, kept in storage). */
    suspend fun savePickedPhoto() {
        val uri = pickedPhoto ?: return
        val entry = currentFood ?: return
        try {
            val file = withContext(Dispatchers.IO) { FoodNetworkApi.compressImage(this@JalriBexDetailsActivity, uri) } ?: return
            val meta = uploadFoodImg(file) ?: return
            entry.brand = meta.bucket
            entry.mode = 0
            pickedPhoto = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Saves the shown food with the meal type picked and closes the screen. */
    fun saveCurrentFood() {
        val entry = currentFood ?: return
        selectedMealType?.let { entry.statusCode = it }
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ID, entry.timestamp).putExtra(INT_EXTRA_KEY, entry.statusCode))
        finish()
    }

    /** Copies the image at [uri] into the device's picture gallery. */
    suspend fun saveImageFileToGallery(uri: Uri): Uri? = withContext(Dispatchers.IO) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "food_" + System.currentTimeMillis() + ".jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        val target = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return@withContext null
        try {
            val copied = contentResolver.openInputStream(uri)?.use { input ->
                contentResolver.openOutputStream(target)?.use { output -> input.copyTo(output) }
            } != null
            if (!copied) {
                contentResolver.delete(target, null, null)
                return@withContext null
            }
        } catch (e: Exception) {
            contentResolver.delete(target, null, null)
            throw e
        }
        target
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            val uri = data?.data ?: return
            shape_upload_img.value.setImageURI(uri)
            pickedPhoto = uri
            imageUri = uri
        }
    }

    /** Whether the first opening of the meal-type list was reported. */
    class ExpandEventState {
        var reported: Boolean = false
        var enabled: Boolean = true
    }

    /** Opens the photo picker for the food's picture. */
    class FoodPhotoHelper {
        fun open(activity: Activity) {
            val intent = Intent(Intent.ACTION_PICK).setType("image/*")
            activity.startActivityForResult(intent, REQUEST_PICK_PHOTO)
        }
    }

    /** The meal-type drop-down list. */
    class MealTypeSelectView(recyclerView: RecyclerView) {
        val mealTypeAdapter = MealTypeAdapter()

        init {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = mealTypeAdapter
        }
    }

    /** Rows of the meal types; the selected one is marked. */
    class MealTypeAdapter : RecyclerView.Adapter<MealTypeAdapter.Holder>() {
        var selectedType: Int = 0
        var onPick: ((Int) -> Unit)? = null
        private val names = intArrayOf(R.string.breakfast, R.string.lunch, R.string.dinner, R.string.snack)

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.tv_meal_type)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_meal_type_select, parent, false))

        override fun getItemCount(): Int = names.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.name.setText(names[position])
            holder.itemView.isSelected = position == selectedType
            holder.itemView.setOnClickListener {
                selectedType = holder.bindingAdapterPosition
                notifyDataSetChanged()
                onPick?.invoke(selectedType)
            }
        }
    }

    companion object {
        const val EXTRA_TIME = "jalribex_details_time"
        const val EXTRA_ID = "jalribex_details_id"
        const val EXTRA_KEY = "jalribex_details_from"
        const val INT_EXTRA_KEY = "jalribex_details_meal_type"
        const val EXTRA_FOOD = "jalribex_details_food"
        const val REQUEST_PICK_PHOTO = 1601

        /** Opens the details of the food logged at [id] (0 for a new one) on the day of [time]. */
        fun start(activity: Activity, time: Long, id: Long, from: String) {
            val intent = Intent(activity, JalriBexDetailsActivity::class.java)
            intent.putExtra(EXTRA_TIME, time)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_KEY, from)
            activity.startActivity(intent)
        }

        /**
         * Opens the details of [food] (a favourite, app/jalribex/FoodDetailsClickAction) to log it anew on the day
         * of [time] ([id] 0: a new log) for the page's meal [mealType] (null: the food's own).
         */
        fun start(activity: Activity, time: Long, id: Long, food: DiaryEntry, from: String, mealType: Int?) {
            val intent = Intent(activity, JalriBexDetailsActivity::class.java)
            intent.putExtra(EXTRA_TIME, if (time == 0L) System.currentTimeMillis() else time)
            if (id != 0L) intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_KEY, from)
            intent.putExtra(EXTRA_FOOD, food)
            if (mealType != null) intent.putExtra(INT_EXTRA_KEY, mealType)
            activity.startActivity(intent)
        }

        /** Opens the food logged at [editTime] for editing, for the meal [mealType] of [time]. */
        fun launch(context: Context, editTime: Long, time: Long, source: String, mealType: Int) {
            val intent = Intent(context, JalriBexDetailsActivity::class.java)
            intent.putExtra(EXTRA_TIME, time)
            intent.putExtra(EXTRA_ID, editTime)
            intent.putExtra(EXTRA_KEY, source)
            intent.putExtra(INT_EXTRA_KEY, mealType)
            context.startActivity(intent)
        }
    }
}
