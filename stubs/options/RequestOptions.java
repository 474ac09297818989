// Stand-in for CameraX's capture request options (obfuscated name; CameraX is served only by Google's
// own repository, not by the registry this build uses): the builder that the app's zoom range state
// (app/camera/ZoomRangeState) fills. It keeps each option under its capture request key.
package options;

import android.hardware.camera2.CaptureRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestOptions {
    public static class Builder {
        public final Map<CaptureRequest.Key<?>, Object> options = new LinkedHashMap<>();

        public <T> Builder setOption(CaptureRequest.Key<T> key, T value) {
            options.put(key, value);
            return this;
        }
    }
}
