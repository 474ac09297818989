// Stand-in for an obfuscated internal class of the CameraX library (served only by Google's own
// repository, not by the registry this build uses): the members the app's preview-surface task touches.
// No camera runs in this build.
package O;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Told when a provided surface is no longer used (releases the texture and the surface). */
public class j_2 {
    public j_2(k_2 processor, SurfaceTexture texture, Surface surface) {
    }
}
