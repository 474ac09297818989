package androidx.camera.core;

/**
 * Stand-in for an obfuscated internal class of the CameraX library (served only by Google's own
 * repository, not by the registry this build uses): the one call the app posts to it. No camera runs in this build, so it does nothing.
 */
public class f_2 {
    public void b() {
    }
}
