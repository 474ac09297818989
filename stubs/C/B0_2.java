// Stand-in for an obfuscated internal class of the CameraX library (served only by Google's own
// repository, not by the registry this build uses): the members the app's preview-surface task touches.
// No camera runs in this build.
package C;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/** A request for a preview surface: whether it is the primary one, its size, and how a surface is handed over. */
public class B0_2 {
    public boolean e;
    public Size b;

    public void a(Surface surface, Executor executor, Object listener) {
    }
}
