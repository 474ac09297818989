package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/**
 * The food scanner page: the camera frame with its scan modes (photo, barcode, label). The
 * running page is kept in [current] so that reminders stay quiet while the user scans.
 */
class CameraScanFoodActivity3 : AppCompatActivity() {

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

    fun selectMode(mode: Int) {
        this.mode = mode
    }

    companion object {
        /** The scanner page now open, if any. */
        @JvmField
        var current: CameraScanFoodActivity3? = null
    }
}
