/*
 * Runs a feedback form made of a text box, a flexbox list of reason chips and a three-column photo
 * grid, themed light or dark from intent extras. Photos come from the camera, through a
 * FileProvider file, or from the document picker. Both paths end in onActivityResult, where
 * PhotoCheckTask runs on a new thread before selectedUris is changed and the grid is refreshed.
 * updateViewState recomputes which OK button shows after each text, reason or photo change. OK
 * hands the form to the companion submitter p, and a later onStop with a submit pending finishes
 * the page as a success.
 */
package androidx.appcompat.widget.alpha.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.alpha.utils.FbFileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R
import callback.BackClickListener
import callback.PhotoCheckTask
import callback.PhotoItemDecoration
import callback.PhotoSelectListener
import callback.ReasonListRunnable
import callback.ReasonTextWatcher
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import androidx.core.content.FileProvider as FileUriProvider
import feedback.FeedbackConfig
import feedback.PhotoAdapter
import app.feedback4.FeedbackReasonAdapter as ReasonAdapter
import feedback.ReasonItem
import app.feedback.FeedbackRequest
import java.io.File
import org.json.JSONArray
import java.util.Locale
import kotlin.concurrent.thread
import listener.OneClickListener
import androidx.core.app.ActivityCompat as PermissionRequester
import ui.SelectPhotoDialog

class FeedbackActivity : BaseActivity() {
    /**
     * FeedbackProvider URI of the file the camera app writes into; the capture result carries no
     * data, so this field, also saved in instance state, is the only way to find the photo.
     */
    private var takePhotoUri: Uri? = null
    /**
     * Set by the first OK tap and never cleared there, so repeated taps send nothing more; onStop
     * reads it to decide a successful finish.
     */
    private var submitPending = false
    /**
     * Built by reflection from the Class in the "adapter" extra using its no-arg constructor; a
     * failing constructor or a class that is not a FeedbackConfig falls back to a plain
     * FeedbackConfig.
     */
    val config: FeedbackConfig by lazy {
        val cls = intent.getSerializableExtra("adapter") as Class<*>
        val instance = try {
            cls.getConstructor().newInstance() as? FeedbackConfig
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        instance ?: FeedbackConfig()
    }
    private val isDark: Boolean by lazy {
        intent.getBooleanExtra("isDark", false)
    }
    private val inputReason: EditText by lazy {
        findViewById(R.id.input_reason)
    }
    private val okButton: TextView by lazy {
        findViewById<TextView>(R.id.bt_ok)
    }
    private val okNoClickButton: TextView by lazy {
        findViewById<TextView>(R.id.bt_ok_noclick)
    }
    private val reasonRecycler: RecyclerView by lazy {
        findViewById(R.id.rv_reason)
    }
    /**
     * Reasons come from the serialized "reasonList" extra; their selected flags are read at submit
     * time and saved across recreation.
     */
    private val reasonAdapter: ReasonAdapter by lazy {
        ReasonAdapter(
            isRtl,
            intent.getSerializableExtra("reasonList") as ArrayList<ReasonItem>,
            ReasonClickCallback(this)
        )
    }
    private val photoRecycler: RecyclerView by lazy {
        findViewById(R.id.photo_recyclerview)
    }

    /**
     * Receives selectedUris and config; the grid is redrawn with notifyDataSetChanged after
     * selectedUris changes.
     */
    private val photoAdapter: PhotoAdapter by lazy {
        PhotoAdapter(
            this,
            isDark,
            isRtl,
            selectedUris,
            6,
            config,
            PhotoClickCallback(this)
        )
    }
    /**
     * True only for the language codes ar, fa, iw and ur after lowercasing; any exception while
     * reading the locale counts as false.
     */
    private val isRtlLanguage: Boolean by lazy {
        try {
            val language =
                resources.configuration.locale.language.lowercase(Locale.getDefault())
            language == "ar" || language == "fa" || language == "iw" || language == "ur"
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }
    /**
     * Whether the manifest sets supportsRtl, i.e. whether the system mirrors layouts itself.
     */
    private val hasRtlFlag: Boolean by lazy {
        ((this as Context).applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL
    }
    /**
     * Mirroring by hand happens only when the language is right-to-left and the app lacks
     * supportsRtl; an Arabic locale with supportsRtl set gives false, so the normal layout is
     * used.
     */
    val isRtl: Boolean get() = isRtlLanguage && !hasRtlFlag

    /**
     * Index of the photo being replaced, or -1 when adding; written by setSelectedIndex before the
     * camera or picker starts and read back in onActivityResult.
     */
    internal var selectedIndex = -1
    internal val selectedUris = ArrayList<Uri>()
    /**
     * Wraps the context with localeWrapper when one is set; a null result from the wrapper keeps
     * the original context.
     */
    override fun attachBaseContext(newBase: Context) {
        var base = newBase
        localeWrapper?.let { base = it(newBase) ?: newBase }
        super.attachBaseContext(base)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes without the success result and reports the key as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishFeedback(false)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val feedbackConfig = config
        val themeId =
            if (isDark) R.style.fb_DarkTheme else R.style.fb_LightTheme
        // Must come before super.onCreate and setContentView so the views are inflated with the
        // chosen theme.
        setTheme(themeId)
        super.onCreate(savedInstanceState)
        setContentView(if (isRtl) R.layout.fb_activity_feedback_rtl else R.layout.fb_activity_feedback)
        try {
            // Values are read by index in the order of this attribute array: background, status
            // text colour, navigation bar colour; any failure leaves the window colours untouched.
            val array = obtainStyledAttributes(
                themeId,
                intArrayOf(
                    R.attr.fb_pagebgcolor,
                    R.attr.fb_isStatusTextBlack,
                    R.attr.fb_navigationBarColor
                )
            )
            val bgColor = array.getColor(0, Color.TRANSPARENT)
            val statusTextBlack = array.getBoolean(1, false)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = bgColor
            // Dark status icons only when the theme asks for black status text; otherwise just the
            // stable-layout flag is set.
            window.decorView.systemUiVisibility =
                if (statusTextBlack) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.navigationBarColor = array.getColor(2, Color.TRANSPARENT)
            array.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared on each creation so a recreated page accepts a new submit.
        submitPending = false
        inputReason.hint = feedbackConfig.getInputHint(this)

        inputReason.addTextChangedListener(ReasonTextWatcher(this))
        reasonRecycler.run {
            layoutManager = FlexboxLayoutManager(this@FeedbackActivity).apply {
                flexDirection = 0
                justifyContent =
                    if (this@FeedbackActivity.isRtl) JustifyContent.FLEX_END else JustifyContent.FLEX_START
            }
            adapter = reasonAdapter
            // Posted so the runnable runs after the recycler has been attached and laid out.
            post(ReasonListRunnable(this@FeedbackActivity, 0))
        }
        val gridLayoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        photoRecycler.run {
            layoutManager = gridLayoutManager
            photoRecycler.addItemDecoration(PhotoItemDecoration(this@FeedbackActivity))
            adapter = photoAdapter
        }
        // Buttons get their first state here, before the early exit below can close the page.
        updateViewState()
        // localeWrapper is a static that finishFeedback nulls, so a page started after an earlier
        // one finished, or after the process restarted, closes at once unless the opener set it
        // again.
        if (localeWrapper == null) {
            finishFeedback(false)
            return
        }
        okButton.setOnClickListener(object : OneClickListener() {
            override fun onOneClick(v: View?) {
                if (submitPending) {
                    return
                }
                submitPending = true
                // Sends through the submitter that the page's opener set (FeedbackUtil): the text,
                // the pictures and one 0 or 1 per reason in list order, as FeedbackHelper.submitFeedback does.
                p?.let { submitter ->
                    val reasonSelect = JSONArray(reasonAdapter.reasons.map { if (it.selected) 1 else 0 }).toString()
                    // The photo list is copied so later edits to selectedUris do not change the
                    // request being sent.
                    submitter.submit(this@FeedbackActivity, FeedbackRequest(ArrayList(selectedUris), this@FeedbackActivity, submitter, inputReason.text.toString(), reasonSelect) {})
                }
            }
        })
        findViewById<TextView>(R.id.feedback_desc).text = feedbackConfig.getDescription(this)
        findViewById<ImageView>(R.id.back_iv).setOnClickListener(
            BackClickListener(
                this,
                0
            )
        )
    }

    /**
     * Config decides from reasons, photos and text; ordinal 0 hides both buttons, 1 shows only
     * okNoClickButton and 2 shows only the clickable okButton.
     */
    internal fun updateViewState() {
        val isOk = config.getSubmitState(this, reasonAdapter.reasons, selectedUris, inputReason)
        when (isOk.ordinal) {
            1 -> {
                okNoClickButton.visibility = View.VISIBLE
                okButton.visibility = View.GONE
            }
            2 -> {
                okNoClickButton.visibility = View.GONE
                okButton.visibility = View.VISIBLE
            }
            0 -> {
                okNoClickButton.visibility = View.GONE
                okButton.visibility = View.GONE
            }
        }
    }

    /**
     * The runtime check applies only when CAMERA is declared in the manifest; if it is declared
     * but not granted, permission is requested with code 40 and the method returns, otherwise the
     * capture intent starts directly.
     */
    fun launchCamera(editIndex: Int) {
        val hasCameraPermission = try {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_PERMISSIONS
            ).requestedPermissions
                ?.contains(Manifest.permission.CAMERA)
                ?: false
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
        if (hasCameraPermission && checkPermission(
                Manifest.permission.CAMERA,
                Process.myPid(),
                Process.myUid()
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            try {
                @Suppress("DEPRECATION")
                PermissionRequester.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 40)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return
        }
        var imagTempUri: Uri? = null
        try {
            // Photos go to fb_image_cache under the storage context's files directory; mkdirs is
            // tried again when the first call left no directory.
            val storageDir =
                File(FbFileProvider.getStorageContext(this).filesDir.absolutePath + "/fb_image_cache/")
            if (!storageDir.exists()) {
                storageDir.mkdirs()
                if (!storageDir.isDirectory) {
                    storageDir.mkdirs()
                }
            }
            // Named by the current time in milliseconds, e.g. "<millis>.jpg", so each capture gets
            // a new file.
            val timeStamp = System.currentTimeMillis().toString() + ".jpg"
            val image = File(storageDir.absolutePath, timeStamp)
            // The authority must match the provider declared as the package name plus
            // ".fb.fileprovider", or getUriForFile throws and the catch below skips the capture.
            imagTempUri =
                FileUriProvider.getUriForFile(this, "${applicationInfo.packageName}.fb.fileprovider", image)

            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The write grant lets the camera app write into this app-private file through the
            // URI.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            takePictureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileUriProvider.getUriForFile(this, "${applicationInfo.packageName}.fb.fileprovider", image)
            )
            try {
                // A valid editIndex selects the edit code so the result replaces that photo; an
                // invalid one resets selectedIndex to -1 and adds.
                val requestCode = if (setSelectedIndex(editIndex)) REQUEST_EDIT_PHOTO else REQUEST_ADD_PHOTO
                startActivityForResult(takePictureIntent, requestCode)
            } catch (anfe: ActivityNotFoundException) {
                anfe.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stored after the attempt; it stays null when building the URI failed, and
        // onActivityResult then ignores the capture.
        takePhotoUri = imagTempUri
    }

    /**
     * Camera codes read takePhotoUri, picker codes read the returned data URI; an unknown code or
     * a null URI ends here without changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val uri = when (requestCode) {
                REQUEST_ADD_PHOTO, REQUEST_EDIT_PHOTO -> takePhotoUri
                REQUEST_ADD_PHOTO_ALBUM, REQUEST_EDIT_PHOTO_ALBUM -> data?.data
                else -> return
            } ?: return
            val isEditPhoto = requestCode == REQUEST_EDIT_PHOTO || requestCode == REQUEST_EDIT_PHOTO_ALBUM
            // E.g. with 3 photos, editing index 1 passes; index 3 falls back to adding.
            val hasValidEditIndex = isEditPhoto && selectedIndex in 0 until selectedUris.size
            // When replacing, the check runs on a copy without the old photo, so swapping one
            // photo is not counted as adding one.
            val urisList = if (hasValidEditIndex) ArrayList(selectedUris) else selectedUris
            if (hasValidEditIndex) {
                urisList.removeAt(selectedIndex)
            }
            val resultUri = uri
            thread(block = PhotoCheckTask(
                this,
                urisList,
                resultUri
            ) {
                // The check's verdict: true stores the URI, false shows fb_exceed_x_limit
                // formatted with "20".
                if (it) {
                    if (hasValidEditIndex) {
                        val currentIndex = selectedIndex
                        // Rechecked at callback time because selectedUris can change while the
                        // check runs, e.g. through removePhoto; a stale index appends instead.
                        if (currentIndex in 0 until selectedUris.size) {
                            selectedUris[currentIndex] = resultUri
                        } else {
                            selectedUris.add(resultUri)
                        }
                    } else {
                        selectedUris.add(resultUri)
                    }
                    photoAdapter.notifyDataSetChanged()
                    updateViewState()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.fb_exceed_x_limit, "20"),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
        } else {
            // A cancelled or failed pick clears the pending edit index.
            setSelectedIndex(-1)
        }
    }

    /**
     * E.g. with 2 photos, index 1 returns true and stores 1; index 2 or -1 returns false and
     * stores -1.
     */
    internal fun setSelectedIndex(index: Int): Boolean {
        var isValid = index >= 0 && index < selectedUris.size
        selectedIndex = if (isValid) index else -1
        return isValid
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 40 is the code used in launchCamera; an empty result array, as from an interrupted
        // request, does nothing.
        if (requestCode == 40) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Relaunches with -1, so a capture begun as an edit is added after the
                    // permission is granted.
                    launchCamera(-1)
                } else {
                    val permission: String = permissions[0]
                    // When the system will no longer show the prompt, the app's settings page is
                    // opened so the user can grant the permission there.
                    if (!shouldShowRequestPermissionRationale(permission)
                    ) {
                        startActivity(Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            data = Uri.fromParts("package", packageName, null)
                        })
                    }
                }
            }
        }
    }

    /**
     * Saves reason states, photo URIs and the pending camera URI; onRestoreInstanceState runs
     * after onCreate, so these replace the freshly built lists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(
            "reasonStateList",
            reasonAdapter.reasons
        )
        outState.putParcelableArrayList("uriList", selectedUris)
        takePhotoUri?.let {
            outState.putParcelable("takePhotoUri", it)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getSerializable("reasonStateList")?.let {
            try {
                reasonAdapter.reasons = ArrayList(it as ArrayList<ReasonItem>)
                reasonAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        savedInstanceState.getParcelableArrayList<Uri>("uriList")?.let {
            try {
                // Cleared before refilling so restored URIs are not appended to the ones already
                // there.
                photoAdapter.uriList.clear()
                photoAdapter.uriList.addAll(it as ArrayList<Uri>)
                photoAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        savedInstanceState.getParcelable<Uri>("takePhotoUri")?.let {
            takePhotoUri = it
        }
        // Buttons are recomputed because reasons and photos may differ from what onCreate saw.
        updateViewState()
    }

    /**
     * Result code 602 is set only on success; localeWrapper is cleared so the next page closes
     * itself unless the opener sets it again.
     */
    fun finishFeedback(submitSuc: Boolean) {
        if (submitSuc) {
            setResult(602)
        }
        localeWrapper = null
        finish()
    }

    override fun onStop() {
        super.onStop()
        // Reset first so the successful finish happens once per submit.
        if (submitPending) {
            submitPending = false
            finishFeedback(true)
        }
    }

    companion object {
        /** What sends the feedback of the page being opened (set by its opener, e.g. FeedbackUtil). */
        @JvmField
        var p: app.feedback3.FeedbackSubmitter? = null

        /**
         * Hides the keyboard, then offers camera, document picker, cancel and, when didSetPhoto is
         * true, delete; editIndex decides whether the chosen photo replaces an existing one or is
         * added.
         */
        fun showPhotoOptionsDialog(activity: FeedbackActivity, didSetPhoto: Boolean, editIndex: Int) {
            val inputView: View? = activity.inputReason
            try {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(inputView?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            PhotoSelectListener(activity, editIndex).run {
                val dialog = SelectPhotoDialog(activity, this)
                LayoutInflater.from(dialog.context).inflate(
                    R.layout.fb_dialog_select,
                    null
                ).also { view ->
                    view.findViewById<TextView>(R.id.tv_capture)?.setOnClickListener {
                        dialog.dismiss()
                        activity.launchCamera(editIndex)
                    }

                    view.findViewById<TextView>(R.id.tv_browser)?.setOnClickListener {
                        dialog.dismiss()
                        // The picker result arrives in onActivityResult under an album request
                        // code.
                        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "image/*"
                            try {
                                var requestCode = REQUEST_ADD_PHOTO_ALBUM
                                if (activity.setSelectedIndex(editIndex)) {
                                    requestCode = REQUEST_EDIT_PHOTO_ALBUM
                                }
                                activity.startActivityForResult(this, requestCode)
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    view.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
                        dialog.dismiss()
                    }
                    view.findViewById<TextView>(R.id.tv_delete).run {
                        visibility = if (didSetPhoto) View.VISIBLE else View.GONE
                        if (didSetPhoto) {
                            setOnClickListener {
                                dialog.dismiss()
                                removePhoto(activity, editIndex)
                            }
                        } else {
                            // With no photo, the divider above the delete entry is hidden along
                            // with it.
                            view.findViewById<View>(R.id.delete_line)?.visibility = View.GONE
                        }
                    }
                }.let {
                    dialog.setView(it)
                }
                dialog.show()
            }
        }

         /**
          * An out-of-range index is ignored; otherwise the photo is removed, the grid redrawn and
          * the buttons recomputed.
          */
         fun removePhoto(activity: FeedbackActivity, index: Int) {
            if (index >= 0 && index < activity.selectedUris.size) {
                activity.selectedUris.removeAt(index)
                activity.photoAdapter.notifyDataSetChanged()
                activity.updateViewState()
            }
        }

        /**
         * Set by the opener before starting the page; read in attachBaseContext and required in
         * onCreate.
         */
        var localeWrapper: ((Context) -> Context?)? = null
        /**
         * Camera and picker each have an add and an edit code; onActivityResult uses them to
         * choose the URI source and whether to replace.
         */
        private const val REQUEST_ADD_PHOTO = 1001
        private const val REQUEST_ADD_PHOTO_ALBUM = 1002
        private const val REQUEST_EDIT_PHOTO = 1003
        private const val REQUEST_EDIT_PHOTO_ALBUM = 1004
        var bottomDialogTheme = R.style.fb_BottomDialogLight
    }

    /** Told that the photo list's trailing add slot was tapped (MenuClickListener's last kind). */
    interface b {
        fun a()
    }
}
