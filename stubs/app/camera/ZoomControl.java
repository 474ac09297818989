// Stand-in for CameraX's zoom control (obfuscated into the app's package; CameraX is served only by
// Google's own repository, not by the registry this build uses): the zoom implementation type that
// the app's zoom range state (app/camera/ZoomRangeState) implements. No camera runs in this build.
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import options.RequestOptions;

public class ZoomControl {
    public interface ZoomImpl {
        void addZoomOptions(RequestOptions.Builder builder);

        float getMaxZoom();

        float getMinZoom();

        void onCaptureResult(TotalCaptureResult totalCaptureResult);

        void reset();
    }
}
