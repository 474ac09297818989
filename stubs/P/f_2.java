// Stand-in for an obfuscated internal class of the CameraX library (served only by Google's own
// repository, not by the registry this build uses): the members the app's preview-surface task touches.
// No camera runs in this build.
package P;

/** GL helpers: check the GL display (d) and the GL thread (c). */
public final class f_2 {
    public static void d(Object display, boolean initialized) {
    }

    public static void c(Object thread) {
    }
}
