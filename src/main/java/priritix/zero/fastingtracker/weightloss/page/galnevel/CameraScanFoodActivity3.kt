package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.click.handlers.FoodActionHandler
import app.fasting.dispatch.UiActionFunction
import app.food.coroutines.CompressedImage
import app.model.FastingSession
import app.listeners.ClickDispatcher
import app.mine.DispatchClickListener
import app.ui.listeners.DispatchClickListener2
import app.ui.listeners.ViewClickListener
import app.ui2.setClickHandler
import app.food.coroutines.FoodNetworkApi
import base.BaseActivity
import barcode.scan.BarcodeScanner
import device.camera.DeviceCamera
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import scan.model.ScanResultModel

/**
 * The food scanner page: the camera frame with its scan modes (photo, barcode, label). The
 * running page is kept in [current] so that reminders stay quiet while the user scans.
 */
class CameraScanFoodActivity3 : BaseActivity() {

    /** A scan is being processed (mode switches wait for it). */
    @JvmField
    var isProcessing = false

    /** The scan mode picked (0 photo, 1 barcode, 2 label). */
    var mode = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_scan_food3)
        current = this
        // The first commit's handlers of the page's controls: the shutter (a scan from the camera, source 141),
        // the mode tabs, the flash toggle and the hand-typed barcode (EnterBarcodeActivity, for request 1501).
        findViewById<View>(R.id.scan_photo).setClickHandler(FoodActionHandler(this, 7))
        findViewById<View>(R.id.tv_scan_mode_photo).setOnClickListener(ViewClickListener(this, 9))
        findViewById<View>(R.id.tv_scan_mode_barcode).setOnClickListener(DispatchClickListener(this, 5))
        findViewById<View>(R.id.tv_scan_mode_label).setOnClickListener(ClickDispatcher(this, 5))
        flashView().setOnClickListener(DispatchClickListener2(this, 12))
        findViewById<View>(R.id.tv_enter_barcode).setClickHandler(UiActionFunction(this, 8))
    }

    /** The barcode typed on EnterBarcodeActivity is shown as a read one is. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val code = data?.getStringExtra(EnterBarcodeActivity.EXTRA_BARCODE)
        if (requestCode == 1501 && resultCode == RESULT_OK && code != null) {
            findViewById<TextView>(R.id.tv_scan_result).text = code
        }
    }

    /** The codes read from the last picture in barcode mode. */
    var barcodes: List<ScanResultModel> = emptyList()
        private set

    /** The last food photo as compressed for recognition, and the server's answer (null: none). */
    var foodImage: CompressedImage? = null
        private set
    var recognition: Any? = null
        private set

    /** Where the last food photo's recognition stopped, if it failed. */
    var recognitionError: Exception? = null
        private set

    /** The shutter: the camera's picture is read in the scan mode picked. */
    fun takePicture() {
        if (isProcessing) return
        val picture = DeviceCamera.takePicture() ?: return
        if (mode == 1) {
            barcodes = BarcodeScanner(this).scanBarcodes(picture)
            findViewById<TextView>(R.id.tv_scan_result).text = barcodes.firstOrNull()?.text ?: ""
        } else {
            FoodNetworkApi.saveBitmapToUri(this, picture)?.let { recognizeFood(it) }
        }
    }

    /** A food photo (from the camera or the gallery) is compressed, uploaded and recognised. */
    fun recognizeFood(uri: Uri) {
        isProcessing = true
        recognitionError = null
        lifecycleScope.launch {
            try {
                val image = withContext(Dispatchers.IO) { FoodNetworkApi.processImage(this@CameraScanFoodActivity3, uri) }
                foodImage = image
                if (image != null) {
                    val address = (FoodNetworkApi.uploadFile(this@CameraScanFoodActivity3, image.file) as FoodNetworkApi.UploadMeta?)?.bucket
                    if (address != null) {
                        recognition = FoodNetworkApi.recognizeFood(this@CameraScanFoodActivity3, address, "", false)
                    }
                }
            } catch (e: Exception) {
                recognitionError = e
            } finally {
                isProcessing = false
            }
        }
    }

    /** Whether the camera can take a picture now (no scan is being processed). */
    fun isCameraReady(): Boolean = !isProcessing

    /** The barcode's answer line, which dispatch.MultiTaskRunnable's last kind hides before [resumeScanning]. */
    val group_barcode_error: View
        get() = findViewById(R.id.tv_scan_result)

    /** The camera takes pictures again (the scan in hand is given up). */
    fun resumeScanning() {
        isProcessing = false
    }

    /** Scans anew for [source] (as [start] names where a scan is for); [fromGallery] false: with the camera. */
    fun handleAction(source: Int, fromGallery: Boolean) {
        intent.putExtra(EXTRA_SOURCE, source)
        if (!fromGallery) takePicture()
    }

    override fun onDestroy() {
        if (current === this) current = null
        super.onDestroy()
    }

    /** The view the scan guide points at (the scan button), if shown. */
    fun getGuideAnchorView(): View? = findViewById(R.id.scan_photo)

    /** Where the scan guide's highlight was last centred. */
    @JvmField
    var lastGuidePoint: android.graphics.PointF? = null

    /** The scan guide's mask over the camera frame. */
    @JvmField
    val guideMaskViewLazy: Lazy<View> = lazy { findViewById<View>(R.id.scan_guide_mask) }

    /** The flash toggle of the camera frame (selected: torch on). */
    fun flashView(): View = findViewById(R.id.iv_flash)

    /** The torch state asked for by the flash toggle. */
    var torchOn = false
        private set

    fun setTorch(on: Boolean) {
        torchOn = on
    }

    /** Picks the scan mode; the tab handlers then mark the tab picked, so every tab is shown unpicked here. */
    fun selectMode(mode: Int) {
        this.mode = mode
        for (id in intArrayOf(R.id.tv_scan_mode_photo, R.id.tv_scan_mode_barcode, R.id.tv_scan_mode_label)) {
            val tab = findViewById<ShapeTextView>(id)
            tab.isSelected = false
            tab.setTextColor(0xFF9E9E9E.toInt())
            tab.setSolidColor(0)
        }
    }

    /** The companion's type as the first commit's Java view finders name it. */
    open class CameraScanCompanion

    companion object : CameraScanCompanion() {
        /** The companion, under the static name some Java view finders read. */
        @JvmField
        val companion: Companion = this

        /** The scanner page now open, if any. */
        @JvmField
        var current: CameraScanFoodActivity3? = null

        /** What the scan about to open is for (set by its caller before [start]; a rescan of a food's details). */
        @JvmStatic
        var scanRequest: FastingSession? = null

        const val EXTRA_SOURCE = "camera_scan_source"
        const val EXTRA_MEAL_TYPE = "camera_scan_meal_type"
        const val EXTRA_SOURCE_PAGE = "camera_scan_source_page"

        /** Opens the scanner for [requestCode]: [source] says where from, [mealType] the meal to log the food to. */
        fun start(activity: Activity, requestCode: Int, source: Int, mealType: Int?, sourcePage: Int?) {
            val intent = Intent(activity, CameraScanFoodActivity3::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            mealType?.let { intent.putExtra(EXTRA_MEAL_TYPE, it) }
            sourcePage?.let { intent.putExtra(EXTRA_SOURCE_PAGE, it) }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
