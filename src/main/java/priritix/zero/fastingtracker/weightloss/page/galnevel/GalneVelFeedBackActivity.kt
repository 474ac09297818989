/*
 * Collects a feedback made of free text, option tags picked from a list and up to six attached
 * images, and lets the user leave with a confirmation when something would be lost. Images arrive
 * from a system picker started with request code 2201 or through the permission helper, and every
 * route ends in addImage, which checks the count, a combined size limit and the content type
 * before appending or replacing the slot chosen in selectedIndex. updateSubmitState recomputes the
 * submit button's activation whenever text, tags or images change. onSaveInstanceState writes the
 * form, onCreate reads it back into the fields, and onRestoreInstanceState then pushes it into the
 * adapters. The companion's start methods build the launching intent with the prefill, source and
 * new-feedback extras.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import base.BaseActivity

import priritix.zero.fastingtracker.weightloss.R

import data.AppStatus
import data.UserSettings

import dialogs.ConfirmDialog

import app.galnevel.SelectableStringAdapter as FeedbackOptionAdapter
import app.galnevel.SearchTextWatcher as FeedbackTextWatcher
import feedback.LoadingAnimationListener
import feedback.PhotoAdapter
import feedback.PhotoListListener
import feedback.PhotoListScrollRunnable

import image.ImageUtils

import app.listeners.InsetsListener

import codec.StringDecoder

import utils.ClickUtils
import utils.DeviceInfo
import utils.PhotoPermissionHelper
import app.ui2.PreferenceStore
import utils.ScreenInfo
import app.ui2.StatusBarUtils

import android.app.Activity
import app.model.DiaryEntry
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import kotlinx.coroutines.launch

class GalneVelFeedBackActivity : BaseActivity() {
    /**
     * Each view is looked up on first access and then cached, so the first access must come after
     * the layout is set.
     */
    val inputField: EditText by lazy { findViewById<EditText>(R.id.etFeedback) }
    val submitButton: TextView by lazy { findViewById<TextView>(R.id.tvSubmit) }
    val scrollView: NestedScrollView by lazy { findViewById<NestedScrollView>(R.id.scrollView) }
    val rootLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.clContent) }
    val photoList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rvPhotos) }
    val emptyView: View by lazy { findViewById<View>(R.id.viewEmpty) }
    val titleView: View by lazy { findViewById<View>(R.id.tvTitle) }
    val headerView: View by lazy { findViewById<View>(R.id.viewHeader) }
    val backButton: View by lazy { findViewById<View>(R.id.btnBack) }
    val loadingView: View by lazy { findViewById<View>(R.id.viewLoading) }
    val tipView: View by lazy { findViewById<View>(R.id.tvTip) }
    /**
     * Replaced in initViews: six labels for an earlier feedback, nine for a new one.
     */
    var optionLabels: ArrayList<String> = ArrayList()
    /**
     * Holds the images in photo-list order; addImage stops additions at six, while replacing a
     * slot is still allowed when full.
     */
    val imageUris: ArrayList<Uri> = arrayListOf()
    var isNewFeedback: Boolean = true
    /**
     * Read from the intent only when the feedback is not new; in that case a missing extra becomes
     * an empty string.
     */
    var sourceTag: String? = null

    /**
     * Insertion-ordered, so saving and restoring keep the tag order; updateSubmitState counts any
     * entry as content.
     */
    val selectedTags: MutableSet<String> = linkedSetOf()
    /**
     * Mirrors submitButton.isActivated so updateSubmitState writes the button only when the state
     * flips.
     */
    var submitEnabled: Boolean = false
    /**
     * The image attached from the prefill extra; confirmExit treats a list holding only this image
     * as empty.
     */
    var pendingUri: Uri? = null
    /**
     * Keeps the input field activated even while its text is empty.
     */
    var alwaysActive = false
    /**
     * -1 means the next picked image is appended; a value in 0 until imageUris.size means it
     * replaces that slot. The photo adapter's replace callback sets it, and it is reset after a
     * replacement, after a size rejection and when the picker returns without success.
     */
    var selectedIndex: Int = -1
    /**
     * When true, the next onStop finishes the page once and clears the flag; initViews starts it
     * as false.
     */
    var finishOnStop = false
    /**
     * Its first callback attaches a uri without marking it pending, and its second opens the
     * picker; its state is saved and restored with the page's, and it receives activity results
     * this page does not consume.
     */
    val permissionHelper =
        PhotoPermissionHelper(
            { uri -> addImage(uri, false) },
            { openImagePicker() }
        )

    // total size limit of all attached images
    val maxTotalBytes: Long = 20 * 1024 * 1024L
    /**
     * Reads the length from an asset descriptor; a null descriptor or any exception yields 0, so
     * an unreadable file counts as nothing toward the size limit.
     */
    fun getFileSize(uri: Uri): Long {
        return try {
            contentResolver.openAssetFileDescriptor(uri, StringDecoder.decode("", ""))?.use { it.length } ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
    /**
     * Example against the 20 MiB (20,971,520 bytes) limit: with three 5 MiB images, replacing slot
     * 1 with an 8 MiB image sums the other two (10 MiB) plus 8 MiB, which is 18 MiB and accepted,
     * while appending the same image gives 15 + 8 = 23 MiB and is rejected.
     */
    fun addImage(uri: Uri, setAsPending: Boolean) {
        val isAdd = selectedIndex < 0
        val currentCount = imageUris.size
        if (isAdd && currentCount >= 6) return

        // index of item being replaced (ignore for size calc)
        val replaceIndex = selectedIndex.takeIf { it in 0 until imageUris.size } ?: -1

        // Build a list of “other” uris for limit calculation
        val others = if (replaceIndex in 0 until imageUris.size) {
            imageUris.filterIndexed { i, _ -> i != replaceIndex }
        } else imageUris

        val currentTotalBytes = others.fold(0L) { acc, u -> acc + getFileSize(u) }
        val newImageSize = getFileSize(uri)

        if (currentTotalBytes + newImageSize > maxTotalBytes) {
            // Clearing the selection makes the next pick an append rather than a retry of the
            // rejected replacement.
            selectedIndex = -1
            Toast.makeText(this@GalneVelFeedBackActivity,
                getString(R.string.no_enough_space, StringDecoder.decode("", "")),
                Toast.LENGTH_LONG).show()
            return
        }

        // The uri is accepted when either check passes; a failing type lookup counts as a miss
        // rather than an error.
        val isImage = ImageUtils.isImage(this@GalneVelFeedBackActivity, uri)
        val isImageType =
            try {
                val type = contentResolver.getType(uri)
                type?.startsWith(StringDecoder.decode("", "")) == true
            } catch (_: Exception) {
                false
            }
        if (!isImage && !isImageType) return

        if (isAdd) {
            imageUris += uri
            if (setAsPending) pendingUri = uri
        } else if (selectedIndex in imageUris.indices) {
            imageUris[selectedIndex] = uri
        }

        selectedIndex = -1
        updateSubmitState()
        imageAdapter.setItems(imageUris)
        if (isAdd) {
            val count = photoList.adapter?.itemCount ?: 0
            if (count > 0) {
                // Posted so the scroll runs after the adapter has laid out the new item; the
                // runnable receives the item count.
                photoList.post(PhotoListScrollRunnable(photoList, count))
            }
        }
    }
    /**
     * Read once when the activity object is built and handed to PhotoAdapter in initViews.
     */
    val isFeatureEnabled = UserSettings.getInstance(this).isFeatureEnabled()

    /** Another name of [addImage] (the first commit's UiCallbackFunction's last kind hands it a picked image so). */
    fun onImageSelected(uri: Uri, setAsPending: Boolean) = addImage(uri, setAsPending)

    /**
     * On SDK 27 to 35 it first asks the package manager whether any activity resolves an intent
     * aimed at the external images collection. If none does, it uses a category-based intent;
     * otherwise it uses that intent with the media uri. Other SDKs use the category-based form
     * with an extra string array. Every form uses request code 2201, which onActivityResult
     * handles, and AppStatus.isExternalPageOpen is set until the result comes back. If building or
     * starting the intent throws, the category-based form is tried once more without setting the
     * flag.
     */
    fun openImagePicker() {
        try {
            val sdk = Build.VERSION.SDK_INT

            when {
                sdk in 27..35 -> {
                    val mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    val testIntent = Intent(StringDecoder.decode("", ""), mediaUri)
                    val resolveInfos = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY)

                    val intent = if (resolveInfos.isEmpty()) {
                        Intent(StringDecoder.decode("", "")).addCategory(StringDecoder.decode("", ""))
                    } else {
                        Intent(StringDecoder.decode("", ""), mediaUri)
                    }

                    intent.type = StringDecoder.decode("", "")
                    startActivityForResult(intent, 2201)

                    AppStatus.isExternalPageOpen = true
                }

                else -> {
                    val intent = Intent(StringDecoder.decode("", "")).addCategory(StringDecoder.decode("", ""))
                    intent.type = StringDecoder.decode("", "")
                    intent.putExtra(StringDecoder.decode("", ""), arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
                    startActivityForResult(intent, 2201)

                    AppStatus.isExternalPageOpen = true
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent = Intent(StringDecoder.decode("", "")).addCategory(StringDecoder.decode("", ""))
                intent.type = StringDecoder.decode("", "")
                intent.putExtra(StringDecoder.decode("", ""), arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
                startActivityForResult(intent, 2201)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Assigned in initViews; addImage, the remove callback and onRestoreInstanceState use it, so
     * reaching them before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var imageAdapter: PhotoAdapter

    override fun initInsets() {
        // The manufacturer is cached in DeviceInfo the first time it is needed.
        if (DeviceInfo.manufacturer.isEmpty()) DeviceInfo.manufacturer = Build.MANUFACTURER

        // Compared after trimming and ignoring case.
        if (DeviceInfo.manufacturer.trim().equals("samsung", true)) {
            var insetMode = ScreenInfo.insetMode
            // A cached value of -2 or lower means the mode is not loaded yet, so it is read from
            // preferences (default -1) and cached.
            if (insetMode <= -2) {
                insetMode = PreferenceStore.getInstance(this).getInt("pi_idfo", -1)
                ScreenInfo.insetMode = insetMode
            }
            // Mode 0 places the top bar by hand at the status bar height plus a dimension, for
            // example 24 px + 16 px = 40 px top margin; any other mode uses fitStatusBar.
            if (insetMode == 0) {
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
                val topMargin = getResources().getDimensionPixelSize(R.dimen.dp_ai_feedback_title)
                findViewById<View>(R.id.layoutLlTopAiFeedBack).run {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        this.topMargin = statusBarHeight + topMargin
                    }
                }
            } else fitStatusBar(R.id.layoutLlTopAiFeedBack)
        } else {
            fitStatusBar(R.id.layoutLlTopAiFeedBack)
        }

        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, InsetsListener(this))

        // initViews picks the option labels from this flag.
        isNewFeedback = intent.getBooleanExtra(EXTRA_IS_NEW, true)
        if (!isNewFeedback) {
            sourceTag = intent.getStringExtra(EXTRA_SOURCE).orEmpty()
        }
    }

    /**
     * Runs after onCreate has refilled imageUris and selectedTags; it re-binds the images,
     * replaces the option adapter's selection with the saved tags, refreshes every row, then
     * recomputes the submit state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        imageAdapter.setItems(imageUris)

        findViewById<RecyclerView>(R.id.rvOptions).adapter?.let { adapter ->
            // restore the selected option tags
            if (adapter is FeedbackOptionAdapter) {
                val tags: Set<String> = selectedTags
                val selected = adapter.selected
                selected.clear(); selected.addAll(tags)

                adapter.notifyDataSetChanged()
            }
        }

        updateSubmitState()
    }

    override fun initViews() {
        // Focus goes to the root layout rather than the input so the keyboard does not open on
        // entry.
        if (isNormalLaunch) {
            rootLayout.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            // Posted so the scroll happens after the content has been measured.
            scrollView.post {
                scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }

        finishOnStop = false

        // Back presses go through the same check as the back icon, so unsaved content is never
        // dropped without a prompt.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmExit()
            }
        })

        val animationView = findViewById<LottieAnimationView>(R.id.animationLoadingView)
        animationView.setAnimation(StringDecoder.decode("", ""))
        animationView.repeatCount = 0
        // The animation plays once; it is started only when it has neither finished nor is already
        // running, which avoids replaying it.
        if (animationView.progress < 1.0f && !animationView.isAnimating) {
            animationView.addAnimatorListener(LoadingAnimationListener(animationView))
            animationView.playAnimation()
        }
        optionLabels = if (!isNewFeedback) {
            arrayListOf(
                getString(R.string.layout),
                getString(R.string.performance),
                getString(R.string.update_log),
                getString(R.string.recommendation),
                getString(R.string.feature_request),
                getString(R.string.other)
            )
        } else {
            arrayListOf(
                getString(R.string.added_value_breakdown),
                getString(R.string.nutrition_accuracy),
                getString(R.string.results_too_slow),
                getString(R.string.results_confusing),
                getString(R.string.details_actions_confusing),
                getString(R.string.ai_food_feedback_tag_noisy),
                getString(R.string.ai_food_feedback_tag_differ),
                getString(R.string.feature_request),
                getString(R.string.other)
            )
        }
        val rvOptions = findViewById<RecyclerView>(R.id.rvOptions)
        rvOptions.layoutManager = LinearLayoutManager(this)
        // Each selection change in the option list recomputes the submit state.
        rvOptions.adapter = FeedbackOptionAdapter(optionLabels) {
            updateSubmitState()
        }
        inputField.addTextChangedListener(FeedbackTextWatcher(this))

        // When the input grows or moves down and the scroll view is already at the top, it is
        // pinned back to the top 100 ms later.
        inputField.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom > oldBottom || top > oldTop) {
                if (!scrollView.canScrollVertically(-1)) {
                    scrollView.postDelayed({
                        scrollView.scrollTo(0, 0)
                    }, 100)
                }
            }
        }
        val headerLayout = findViewById<View>(R.id.headerLayout)
        // A tap on the header clears the input's focus; the single-click helper filters rapid
        // repeats.
        ClickUtils.setOnSingleClickListener(headerLayout) {
            inputField.clearFocus()
        }
        findViewById<View>(R.id.ivBack).setOnClickListener { confirmExit() }

        photoList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // No item animator, so replacing the list with setItems redraws without animation.
        photoList.itemAnimator = null
        photoList.addItemDecoration(PhotoListListener(this))

        // The callbacks open the picker to append, set selectedIndex and open it to replace a
        // slot, or remove the first matching uri and refresh both the list and the submit state.
        imageAdapter = PhotoAdapter(
            this.isFeatureEnabled,
            { openImagePicker() },
            { index ->
                selectedIndex = index
                openImagePicker()
            },
            { uri ->
                imageUris.remove(uri)
                updateSubmitState()
                imageAdapter.setItems(imageUris)
            }
        )
        photoList.adapter = imageAdapter
        imageAdapter.setItems(imageUris)

        if (isNormalLaunch) {
            // The prefill extra is parsed as a uri and attached as the pending image, and the
            // submit button is activated straight away.
            val prefill = intent.getStringExtra(EXTRA_PREFILL_TEXT)
            if (!prefill.isNullOrEmpty()) {

                submitButton.isActivated = true

                lifecycleScope.launch {
                    addImage(Uri.parse(prefill), true)
                }
            }
        }
    }

    /**
     * Example: no text and no tags but one image enables the button; removing that last image
     * disables it again.
     */
    fun updateSubmitState() {

        val hasText = !inputField.text.isNullOrEmpty()

        val hasChips = selectedTags.isNotEmpty()

        val hasImages = imageUris.isNotEmpty()
        val shouldEnable = hasText || hasChips || hasImages

        when {
            shouldEnable && !submitEnabled -> {
                submitButton.isActivated = true
                submitEnabled = true
            }
            !shouldEnable && submitEnabled -> {
                submitButton.isActivated = false
                submitEnabled = false

            }
        }
    }
    override fun onStop() {
        super.onStop()
        // Finishes once and clears the flag so a later stop does not finish again.
        if (finishOnStop) {
            finishOnStop = false
            finish()
        }
    }

    /** The input's look, under the name the first commit's text watcher ([FeedbackTextWatcher]) calls. */
    /** Sends the feedback: the first commit's submit, DispatchingClickListener's last kind. */
    fun submitFeedback() = app.fasting.plans.DispatchingClickListener(this, 6).onClick(submitButton)

    /**
     * Delegates to updateInputActivated.
     */
    fun refreshInputState() = updateInputActivated()

    /** The submit button's state, under the name the first commit's text watcher calls. */
    fun refreshActionState() = updateSubmitState()

    /** The attached photos and the refresh after one is removed, under the names `app/galnevel/FeedBackItemRemover` reads. */
    val imageList: ArrayList<Uri>
        get() = imageUris

    /**
     * Only recomputes the submit state; the photo list itself is re-bound by its callers.
     */
    fun updateImageViews() = updateSubmitState()

    fun updateInputActivated() {
        inputField.isActivated = alwaysActive || !inputField.text.isNullOrEmpty()
    }

    override fun getLayoutId(): Int = R.layout.activity_ai_food_feedback

    /**
     * The list and set are copied into new ArrayLists for the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        permissionHelper.onSaveState(outState)
        outState.putString(STATE_TEXT, inputField.text?.toString() ?: "")

        outState.putParcelableArrayList(STATE_IMAGE_URIS, ArrayList(imageUris))

        outState.putStringArrayList(STATE_TAGS, ArrayList(selectedTags))

        outState.putString(STATE_SOURCE, sourceTag)

        outState.putBoolean(STATE_IS_NEW, isNewFeedback)

        outState.putParcelable(STATE_PENDING_URI, pendingUri)
        outState.putInt(STATE_SELECTED_INDEX, selectedIndex)
    }

    /**
     * Saved state overrides the defaults: isNew falls back to true and selectedIndex to -1, and
     * the image and tag collections are replaced only when their keys are present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHelper.onRestoreState(savedInstanceState)
        savedInstanceState?.let {
            isNewFeedback = it.getBoolean(STATE_IS_NEW, true)
            sourceTag = it.getString(STATE_SOURCE)

            pendingUri = it.getParcelable(STATE_PENDING_URI)
            selectedIndex = it.getInt(STATE_SELECTED_INDEX, -1)

            val savedImageUris = it.getParcelableArrayList<Uri>(STATE_IMAGE_URIS)
            savedImageUris?.let { uris ->
                imageUris.clear()
                imageUris.addAll(uris)
            }

            val savedTags = it.getStringArrayList(STATE_TAGS)
            savedTags?.let { tags ->
                selectedTags.clear()
                selectedTags.addAll(tags)
            }
            inputField.setText(it.getString(STATE_TEXT, ""))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful pick goes through addImage, which appends or replaces according to
        // selectedIndex.
        if (requestCode == 2201 && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri -> addImage(uri, setAsPending = false) }

            AppStatus.isExternalPageOpen = false
            return
        }
        // A cancelled or failed pick drops any pending replacement so the next pick appends.
        if (requestCode == 2201) {
            if (selectedIndex >= 0) selectedIndex = -1

            AppStatus.isExternalPageOpen = false
            return
        }

        // Request 1111 is handled here only when it fails; a successful 1111 and every other code
        // go to the permission helper.
        if (requestCode == 1111 && resultCode != Activity.RESULT_OK) {
            if (selectedIndex >= 0) selectedIndex = -1
            AppStatus.isExternalPageOpen = false
            return
        }
        permissionHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * Posted so the decor view exists; light bar icons are used in day mode and dark ones in night
     * mode.
     */
    override fun onResume() {
        super.onResume()

        window.decorView.post {
            val isNightMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            WindowCompat.getInsetsController(window, window.decorView).apply {
                isAppearanceLightStatusBars = !isNightMode
                isAppearanceLightNavigationBars = !isNightMode
            }
        }
    }
    /** The companion's type as the first commit's Java listeners name it. */
    open class FeedBackCompanion

    /** What a feedback is about (app/jalribex/ViewActionHandler kind 0: a food of the food database). */
    enum class FeedBackMode { DB_FOOD }

    /**
     * Extends FeedBackCompanion so the companion field can expose the companion under that type.
     */
    companion object : FeedBackCompanion() {
        /** The companion, under the static name some Java listeners read. */
        @JvmField
        val companion: FeedBackCompanion = this

        /**
         * Keys shared by the launching intent extras and the saved instance state.
         */
        val EXTRA_PREFILL_TEXT = StringDecoder.decode("", "")
        val EXTRA_IS_NEW = StringDecoder.decode("", "")
        val EXTRA_SOURCE = StringDecoder.decode("", "")
        val STATE_TAGS = StringDecoder.decode("", "")
        val STATE_SOURCE = StringDecoder.decode("", "")
        val STATE_IS_NEW = StringDecoder.decode("", "")

        val STATE_TEXT = StringDecoder.decode("", "")
        val STATE_PENDING_URI = StringDecoder.decode("", "")
        val STATE_IMAGE_URIS = StringDecoder.decode("", "")
        val STATE_SELECTED_INDEX = StringDecoder.decode("", "")
        val EXTRA_DRAFT = StringDecoder.decode("", "")

        /**
         * Opens the feedback page for [requestCode] about a [mode] (its source), as an earlier feedback (not new),
         * about the [food]; [prefillText] is the address of a picture that the page attaches first.
         */
        fun start(activity: Activity, prefillText: String?, mode: FeedBackMode, requestCode: Int, food: DiaryEntry?) {
            // Always opens as an earlier (not new) feedback whose source is the mode's name.
            activity.startActivityForResult(
                Intent(activity, GalneVelFeedBackActivity::class.java).apply {
                    prefillText?.let { putExtra(EXTRA_PREFILL_TEXT, it) }
                    putExtra(EXTRA_SOURCE, mode.name)
                    putExtra(EXTRA_IS_NEW, false)
                },
                requestCode
            )
        }

        /** Opens the feedback page for a result. */
        fun start(
            context: GalneVelDetailsActivity,
            prefillText: String?,
            isNew: Boolean,
            source: String?
        ) {
            // Uses request code 1106; the source is written only for a non-new feedback, matching
            // initInsets, which reads it only then.
            context.startActivityForResult(
                Intent(context, GalneVelFeedBackActivity::class.java).apply {
                    prefillText?.let { putExtra(EXTRA_PREFILL_TEXT, it) }
                    if (!isNew) {
                        source?.let { putExtra(EXTRA_SOURCE, it) }
                    }

                    putExtra(EXTRA_IS_NEW, isNew)
                },
                1106
            )
        }
    }
    fun confirmExit(
    ) {
        // Example: a single prefilled image and no text counts as empty and finishes directly,
        // while a second image or any typed text shows the confirmation dialog first.
        val onlyEmpty = (imageUris.size == 1 && pendingUri != null && imageUris[0] == pendingUri) || imageUris.isEmpty()
        if (!inputField.text.isNullOrEmpty() || !onlyEmpty) {
            val text = resources.getString(R.string.unsaved_content_notice)
            val listener = object : ConfirmDialog.Listener {
                // Confirming finishes the page; dismissing leaves it open unchanged.
                override fun onConfirm() {

                    finish()
                }
                override fun onDismiss() {

                }
            }
            ConfirmDialog().apply {
                content = text
                this.listener = listener
                showDialog(supportFragmentManager)
            }
        } else finish()
    }

}
