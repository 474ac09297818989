// Stand-in for an obfuscated internal class of the CameraX library (served only by Google's own
// repository, not by the registry this build uses): the members the app's preview-surface task touches.
// No camera runs in this build.
package O;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import java.util.concurrent.Executor;

/** The preview surface processor: its frame counter, GL state, executor, handler and the two input textures. */
public class k_2 implements SurfaceTexture.OnFrameAvailableListener {
    public int e;
    public c_2 a = new c_2();
    public Executor c;
    public Handler d;
    public SurfaceTexture i;
    public SurfaceTexture j;

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
