/*
 * Zoom implementation whose minimum and maximum come from the camera's CONTROL_ZOOM_RATIO_RANGE,
 * read once at construction. Each request built through addZoomOptions gets a zoom ratio of 1,
 * plus a settings override on API 34 and later when the camera lists that override. Capture
 * results and reset are ignored.
 */
package app.camera

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Range
import compat.CharacteristicsCompat
import options.RequestOptions

class ZoomRangeState(characteristics: CharacteristicsCompat) : ZoomControl.ZoomImpl {

    @JvmField
    val zoomRatioRange: Range<Float>
    @JvmField
    var overrideSupported = false

    override fun addZoomOptions(builder: RequestOptions.Builder) {
        builder.setOption(CaptureRequest.CONTROL_ZOOM_RATIO, 1f)
        // Both checks are needed: the flag comes from the camera, and CONTROL_SETTINGS_OVERRIDE
        // only exists from API 34.
        if (overrideSupported && Build.VERSION.SDK_INT >= 34) {
            builder.setOption(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1)
        }
    }

    override fun getMaxZoom(): Float = zoomRatioRange.upper

    override fun getMinZoom(): Float = zoomRatioRange.lower

    override fun onCaptureResult(totalCaptureResult: TotalCaptureResult) {}

    override fun reset() {}

    init {
        // Fixes the bounds returned by getMaxZoom and getMinZoom for the life of this object.
        zoomRatioRange = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
        var supported = false
        if (Build.VERSION.SDK_INT >= 34) {
            // Settings override value 1 is the zoom override
            val overrides = characteristics.impl.characteristics.get(
                CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES
            ) as IntArray?
            if (overrides != null) {
                // A null array, or one without value 1, leaves the override off.
                for (value in overrides) {
                    if (value == 1) {
                        supported = true
                        break
                    }
                }
            }
        }
        overrideSupported = supported
    }
}
