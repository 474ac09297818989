package app.camera;

/**
 * Stand-in for a camera library internal (scrambled app.camera.J_2; the library is not on the build path): its
 * nested g_2 is the screen-flash notification that app.listeners.ScrollFlashListener's future is resolved for.
 * No camera runs in this build.
 */
public final class J_2 {
    private J_2() {
    }

    public static final class g_2 {
    }
}
