// Stand-in for an obfuscated internal class of the CameraX library (served only by Google's own
// repository, not by the registry this build uses): the member the app's posted camera task touches.
// No camera runs in this build.
package w;

import android.hardware.camera2.CameraDevice;

public class p_2 {
    /** A camera state callback handed on to run later: the callback it wraps. */
    public static class b_2 {
        public CameraDevice.StateCallback a;
    }
}
