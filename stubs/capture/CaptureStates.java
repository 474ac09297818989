// Stand-in for CameraX's capture pipeline states (obfuscated name; CameraX is served only by Google's
// own repository, not by the registry this build uses): the condition that a capture wait
// (app/camera/CameraDelayTask kind 0) waits for, checked against each capture result.
package capture;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureStates {
    private CaptureStates() {
    }

    public interface Condition {
        boolean check(TotalCaptureResult result);
    }
}
