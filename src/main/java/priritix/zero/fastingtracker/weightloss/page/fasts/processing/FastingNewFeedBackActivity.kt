/*
 * Collects a feedback entry made of text, a set of tags and up to six images, and keeps the Done
 * button's activated state in step with whether any of them is present. Images come back from a
 * picker launched with request code 2202 and go through addUri, which checks a combined-size cap
 * and an image-type test before updating the horizontal photo adapter. A non-negative
 * selectedIndex turns the next pick into a replacement of that slot instead of an append. Text,
 * URIs, tags, primaryUri and selectedIndex are written in onSaveInstanceState, read back in
 * onCreate and pushed to the adapters in onRestoreInstanceState.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import app.jalribex.ActionInvoker

import app.galnevel.ImageGridAdapter

import ad.helper.AdHelper

import analytics.EventTracker

import base.BaseActivity as ActivityHost

import app.listeners.ViewFadeRunnable
import app.ui.lookup.ViewSupplier9

import app.dialog.ActionDialogFragment

import app.fasting.handlers.FastingActionHandler
import fasting.PhotoItemHandler

import feedback.ConfirmListener
import feedback.FeedbackPhotoCallback
import app.listeners.InsetsAndPickerListener
import app.listeners.LabelToggleHandler
import feedback.LayoutChangeListener
import feedback.ScrollToBottomRunnable
import feedback.ScrollTracker
import app.listeners.SelectableTextAdapter
import feedback.SpacingDecoration
import feedback.TextChangeWatcher

import app.food.coroutines.FoodNetworkApi as ImageHelper

import media.PhotoHelperCallback

import app.text.Strings

import utils.DisplayCutoutHelper
import app.ui2.InstallDateHelper
import utils.PermissionUtil
import app.ui2.StatusBarUtils
import app.ui2.setClickHandler

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.core.widget.NestedScrollView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import priritix.zero.fastingtracker.weightloss.R

import com.google.android.flexbox.FlexboxLayoutManager

import kotlinx.coroutines.launch

class FastingNewFeedBackActivity : ActivityHost() {
    companion object {
        @JvmField val KEY_TEXT: String = Strings.decode("", "")
        @JvmField val KEY_URIS: String = Strings.decode("", "")
        @JvmField val KEY_TAGS: String = Strings.decode("", "")
        @JvmField val KEY_PRIMARY_URI: String = Strings.decode("", "")
        @JvmField val KEY_SELECTED_INDEX: String = Strings.decode("", "")

        @JvmField val EXTRA_SOURCE: String = Strings.decode("", "")
        @JvmField val EXTRA_INITIAL_TEXT: String = Strings.decode("", "")

        /**
         * Starts the screen with request code 1108, so the launching activity can match the result
         * by that code, and records a tracking event first.
         */
        fun start(activity: FragmentActivity) {
            val intent = Intent(activity, FastingNewFeedBackActivity::class.java)
            EventTracker.track(activity, Strings.decode("", ""))
            activity.startActivityForResult(intent, 1108)
        }
    }
    val titleView by lazy { this.findViewById<TextView>(R.id.title_textview) }
    /**
     * Order here is the order the photo adapter shows; in add mode the list is capped at six
     * entries.
     */
    val selectedUris = ArrayList<Uri>()
    var options = ArrayList<String>()
    /**
     * Combined cap of 20 × 1024 × 1024 = 20,971,520 bytes over all selected images.
     */
    val maxTotalBytes = 20 * 1024 * 1024L
    /**
     * -1 means the next picked image is appended; a value inside the list means that slot is
     * replaced. It returns to -1 after a successful pick, an over-size pick or a cancelled picker.
     */
    var selectedIndex = -1
    /**
     * onBackAction treats a list holding only this URI as empty, so it does not trigger the
     * discard prompt; addUri sets it only when shouldToast is true.
     */
    var primaryUri: Uri? = null
    lateinit var photoAdapter: ImageGridAdapter
    /**
     * Size comes from the provider's asset descriptor; a null descriptor or any exception yields
     * 0, so such an image adds nothing toward maxTotalBytes.
     */
    fun getFileSize(uri: Uri): Long {
        return try {
            contentResolver.openAssetFileDescriptor(uri, Strings.decode("", ""))
                ?.use { afd -> afd.length } ?: 0L
        } catch (_: Exception) {
            0L
        }
    }

    val editText by lazy<EditText> { this.findViewById<EditText>(R.id.feedback_edittext) }
    /**
     * True for right-to-left layouts; handed to ImageGridAdapter.
     */
    val flexEnabled by lazy<Boolean> {
        resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
    /**
     * Linked set ignores duplicate tags and keeps insertion order, which is also the order saved
     * to the bundle.
     */
    val selectedTags = linkedSetOf<String>()
    val scrollView by lazy<NestedScrollView> { this.findViewById<NestedScrollView>(R.id.scrollView) }
    val rootLayout by lazy<ConstraintLayout> { this.findViewById<ConstraintLayout>(R.id.root_layout) }
    val optionalView by lazy<View> { this.findViewById<View>(R.id.optional) }
    val recyclerView by lazy<RecyclerView> { this.findViewById<RecyclerView>(R.id.optional_rv) }
    val doneButton by lazy<TextView> { this.findViewById<TextView>(R.id.done) }
    val bannerView by lazy<View> { this.findViewById<View>(R.id.banner_layout) }
    val headerView by lazy<View> { this.findViewById<View>(R.id.header_bg_view) }
    val counterView by lazy<View> { this.findViewById<View>(R.id.counter_tv) }
    val toolbarView by lazy<View> { this.findViewById<View>(R.id.toolbar_layout) }
    val footerView by lazy<View> { this.findViewById<View>(R.id.footer) }

    // For the insets listener (InsetsAndPickerListener): the bottom bar is kept above the keyboard,
    // the spacer at the end of the scrolling content grows by the keyboard's height.
    val keyboardAnchorLazy: Lazy<View> = lazy { footerView }
    val spacerLazy: Lazy<View> = lazy { this.findViewById<View>(R.id.keyboard_spacer) }
    val panelLazy: Lazy<View> = lazy { footerView }
    /**
     * Example: four images of 5 MiB already total 20 MiB, so appending any non-empty image exceeds
     * the cap, while replacing one of them counts only the other three (15 MiB) and accepts a new
     * image of up to 5 MiB.
     */
    fun addUri(uri: Uri, shouldToast: Boolean) {
        val isAddMode = selectedIndex < 0
        // A seventh image in add mode is dropped with no message.
        if (isAddMode && selectedUris.size >= 6) return
        val sizeBefore = selectedUris.size
        // An out-of-range selectedIndex gives -1 here, so every current image counts toward the
        // cap and the replace step below changes nothing.
        val editIndex = if (selectedIndex in 0 until sizeBefore) selectedIndex else -1
        // When replacing an image, the replaced one does not count towards the size limit
        val totalExcludingEdited = if (editIndex in 0 until selectedUris.size) {
            selectedUris.filterIndexed { index, _ -> index != editIndex }
        } else selectedUris
        val currentTotal = totalExcludingEdited.fold(0L) { acc, item -> acc + getFileSize(item) }
        val newSize = getFileSize(uri)
        // Rejection also drops edit mode, so the next pick appends.
        if (currentTotal + newSize > maxTotalBytes) {
            selectedIndex = -1
            Toast.makeText(
                this, getString(R.string.fuis_bug_maxuploadsize_toast_text, Strings.decode("", "")), Toast.LENGTH_LONG
            ).show()
            return
        }
        val isImageFromProvider = ImageHelper.isImageUri(this, uri)
        val isImageType = try {
            contentResolver.getType(uri)?.startsWith(Strings.decode("", "")) == true
        } catch (_: Exception) {
            false
        }
        // The image is kept if either check passes; a getType exception counts as no match. On
        // rejection selectedIndex keeps its value.
        if (!isImageFromProvider && !isImageType) {
            return
        }
        if (isAddMode) {
            selectedUris.add(uri)
            if (shouldToast) primaryUri = uri
        } else {
            if (editIndex in 0 until selectedUris.size) {
                selectedUris[editIndex] = uri
            }
        }
        // Back to add mode before refreshing, so the Done state and the adapter see the updated
        // list.
        selectedIndex = -1
        updateDoneButton()
        photoAdapter.setImages(selectedUris)
        if (isAddMode) {
            val rv = recyclerView
            val itemCount = rv.adapter?.itemCount ?: 0
            // Posted so the scroll runs after the adapter's new items have been laid out.
            if (itemCount > 0) rv.post { rv.smoothScrollToPosition(itemCount) }
        }
    }

    /**
     * Receives the forwarded onCreate, permission results, unhandled activity results and saved
     * state below.
     */
    val mPermissionUtil = PermissionUtil(PhotoHelperCallback(this, 1), FeedbackPhotoCallback(this, 0))
    /**
     * On API levels above 26 through VANILLA_ICE_CREAM, the first intent form is used when some
     * activity resolves for the external images collection, otherwise the second form. Other
     * levels use the form with extra MIME types. Any exception retries that form once, and a
     * second failure is only logged. Results arrive in onActivityResult under 2202.
     */
    fun pickImage() {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val resolved = packageManager.queryIntentActivities(
                    Intent(
                        Strings.decode("", ""), imageUri
                    ), PackageManager.MATCH_DEFAULT_ONLY
                )
                val intent = if (resolved.isNotEmpty()) {
                    Intent(
                        Strings.decode("", ""), imageUri
                    ).apply { type = Strings.decode("", "") }
                } else {
                    Intent(Strings.decode("", "")).apply {
                        addCategory(Strings.decode("", ""))
                        type = Strings.decode("", "")
                    }
                }
                startActivityForResult(intent, 2202)
                AdHelper.isExternalActivityOpen = true
            } else {
                val intent = Intent(Strings.decode("", "")).apply {
                    addCategory(Strings.decode("", ""))
                    type = Strings.decode("", "")
                    putExtra(
                        Strings.decode("", ""), arrayOf(Strings.decode("", ""), Strings.decode("", ""))
                    )
                }
                startActivityForResult(intent, 2202)
                AdHelper.isExternalActivityOpen = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent = Intent(Strings.decode("", "")).apply {
                    addCategory(Strings.decode("", ""))
                    type = Strings.decode("", "")
                    putExtra(
                        Strings.decode("", ""), arrayOf(Strings.decode("", ""), Strings.decode("", ""))
                    )
                }
                startActivityForResult(intent, 2202)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Mirrors the Done button's activated state so it flips only on transitions, not on every text
     * change.
     */
    var hasContent = false
    fun updateDoneButton() {
        val hasText = !editText.text.isNullOrEmpty()
        val hasAny = hasText || selectedTags.isNotEmpty() || selectedUris.isNotEmpty()
        if (hasAny && !hasContent) {
            doneButton.isActivated = true
            hasContent = true
        } else if (!hasText && selectedTags.isEmpty() && selectedUris.isEmpty() && hasContent) {
            doneButton.isActivated = false
            hasContent = false
        }
    }

    /**
     * Example: no text, no tags and a single image equal to primaryUri counts as empty and
     * finishes at once; anything more shows the confirmation dialog, whose choice ConfirmListener
     * handles.
     */
    fun onBackAction() {
        val onlyMainImage =
            selectedUris.size == 1 && primaryUri != null && selectedUris[0] == primaryUri
        val currentlyEmpty =
            (editText.text.isNullOrEmpty() && (onlyMainImage || selectedUris.isEmpty()) && selectedTags.isEmpty())
        if (!currentlyEmpty) {
            val prompt = resources.getString(R.string.fuis_op_prompt_text)
            ActionDialogFragment().apply {
                this.content = prompt
                this.listener = ConfirmListener(this@FastingNewFeedBackActivity)
            }.show(supportFragmentManager)
        } else {
            finish()
        }
    }

    /**
     * Read by updateEditTextState to keep the field activated even when it is empty.
     */
    var forceActive = false
    /**
     * When set, the next onStop clears it and finishes the activity; initViews resets it to false.
     */
    var finishOnStop = false
    override fun getLayoutResId(): Int = R.layout.fuis_op_fragment

    /**
     * With InstallDateHelper enabled and no display cutout, the toolbar gets a top margin of
     * status bar height plus dp_8; otherwise the base class's status-bar padding is used.
     */
    override fun initInsets() {
        if (InstallDateHelper.isEnabled() && DisplayCutoutHelper.getCutoutHeight(this) == 0) {
            val notchHeight = StatusBarUtils.getStatusBarHeight(this)
            val offset = resources.getDimensionPixelSize(R.dimen.dp_8)
            val targetView = findViewById<View>(R.id.toolbar_layout)
            val lp = targetView.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = notchHeight + offset
            targetView.layoutParams = lp
        } else {
            setStatusBarPadding(R.id.toolbar_layout)
        }
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, InsetsAndPickerListener(this))
        titleView.text = getString(R.string.fuis_op_head_text)
    }

    override fun initViews() {
        // Focus goes to the root layout on first launch, so the text field is not focused when the
        // screen opens; the scroll is posted to run after layout.
        if (isFirstLaunch) {
            rootLayout.isFocusable = true
            rootLayout.isFocusableInTouchMode = true
            rootLayout.requestFocus()
            scrollView.post(ScrollToBottomRunnable(this, 0))
        }
        finishOnStop = false
        // Every back press is routed through onBackAction so unsaved content is confirmed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackAction()
            }
        })
        // Six tag labels; this order is the order the tag adapter receives.
        options = arrayListOf(
            getString(R.string.fuis_op_tag_metabullding_text),
            getString(R.string.fuis_op_tag_defatengy_text),
            getString(R.string.fuis_op_tag_muspreserve_text),
            getString(R.string.fuis_op_tag_genhealth_text),
            getString(R.string.fuis_op_tag_curosity_text),
            getString(R.string.fuis_op_tag_personengy_text)
        )
        findViewById<RecyclerView>(R.id.tag_rv).apply {
            layoutManager = FlexboxLayoutManager(this@FastingNewFeedBackActivity)
            addItemDecoration(SpacingDecoration(resources.getDimensionPixelSize(R.dimen.dp_3)))
            adapter = SelectableTextAdapter(options, LabelToggleHandler(this@FastingNewFeedBackActivity))
        }
        editText.addTextChangedListener(TextChangeWatcher(this@FastingNewFeedBackActivity))
        editText.addOnLayoutChangeListener(LayoutChangeListener(this@FastingNewFeedBackActivity))
        findViewById<View>(R.id.tag_more).setClickHandler(ViewFadeRunnable(this@FastingNewFeedBackActivity, 2))
        findViewById<View>(R.id.counter_tv).setClickHandler(FastingActionHandler(this@FastingNewFeedBackActivity, 1))
        recyclerView.layoutManager = LinearLayoutManager(this@FastingNewFeedBackActivity, LinearLayoutManager.HORIZONTAL, false)
        // A null animator disables item animations when setImages replaces the list.
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(ScrollTracker(this@FastingNewFeedBackActivity))
        photoAdapter = ImageGridAdapter(flexEnabled, ViewSupplier9(this@FastingNewFeedBackActivity, 4), PhotoItemHandler(this@FastingNewFeedBackActivity, 1), ActionInvoker(this@FastingNewFeedBackActivity, 1))
        recyclerView.adapter = photoAdapter
        photoAdapter.setImages(selectedUris)
        if (isFirstLaunch) {
            // Only on first launch, so text restored from the bundle is not overwritten by the
            // initial extra; Done is activated directly and the text is set in a lifecycleScope
            // coroutine.
            intent.getStringExtra(EXTRA_INITIAL_TEXT)?.takeIf { it.isNotEmpty() }?.let { init ->
                doneButton.isActivated = true
                lifecycleScope.launch {
                    editText.setText(init)
                    editText.setSelection(init.length)
                }
            }
        }
    }

    fun updateEditTextState() {
        // Active when forced or when the field holds any text.
        editText.isActivated = forceActive || !editText.text.isNullOrEmpty()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permissions array is cast to Array<String> before handing it to mPermissionUtil.
        mPermissionUtil.onRequestPermissionsResult(this, requestCode, permissions as Array<String>, grantResults)
    }

    /**
     * Checked in order: picker success adds the image without touching primaryUri; any other 2202
     * result leaves edit mode; a failed 1111 result also leaves edit mode. Everything else,
     * including a successful 1111, goes to mPermissionUtil.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2202 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) addUri(uri, shouldToast = false)
            AdHelper.isExternalActivityOpen = false
            return
        }
        if (requestCode == 2202) {
            if (selectedIndex >= 0) selectedIndex = -1
            AdHelper.isExternalActivityOpen = false
            return
        }
        if (requestCode == 1111 && resultCode != Activity.RESULT_OK) {
            if (selectedIndex >= 0) selectedIndex = -1
            AdHelper.isExternalActivityOpen = false
            return
        }
        mPermissionUtil.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets mPermissionUtil save its own state into the same bundle before this screen's keys
        // are added.
        mPermissionUtil.onSaveInstanceState(outState)
        val inputText = editText.text?.toString().orEmpty()
        outState.putString(KEY_TEXT, inputText)
        // Copied into new ArrayLists so the bundle holds lists of the types its put methods
        // accept.
        outState.putParcelableArrayList(KEY_URIS, ArrayList(selectedUris))
        outState.putStringArrayList(KEY_TAGS, ArrayList(selectedTags))
        outState.putParcelable(KEY_PRIMARY_URI, primaryUri)
        outState.putInt(KEY_SELECTED_INDEX, selectedIndex)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // onCreate has already refilled selectedUris and selectedTags; this pushes them to the
        // photo adapter and replaces the tag adapter's selection, then recomputes Done.
        photoAdapter.setImages(selectedUris)
        (findViewById<RecyclerView>(R.id.tag_rv).adapter as? SelectableTextAdapter)?.apply {
            selected.clear()
            selected.addAll(selectedTags)
            notifyDataSetChanged()
        }
        updateDoneButton()
    }

    override fun onStop() {
        super.onStop()
        // Cleared before finishing so the flag does not carry into a later stop.
        if (finishOnStop) {
            finishOnStop = false
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPermissionUtil.onCreate(savedInstanceState)
        // Restores the state onSaveInstanceState wrote; each list is cleared first so restored
        // values replace any existing entries instead of being appended.
        if (savedInstanceState != null) {
            primaryUri = savedInstanceState.getParcelable(KEY_PRIMARY_URI)
            selectedIndex = savedInstanceState.getInt(KEY_SELECTED_INDEX, -1)
            savedInstanceState.getParcelableArrayList<Uri>(KEY_URIS)?.let {
                selectedUris.clear(); selectedUris.addAll(it)
            }
            savedInstanceState.getStringArrayList(KEY_TAGS)?.let {
                selectedTags.clear(); selectedTags.addAll(it)
            }
            editText.setText(savedInstanceState.getString(KEY_TEXT, ""))
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted so the reset to the top runs after the pending layout pass.
        window.decorView.post { window.decorView.scrollTo(0, 0) }
    }
}
