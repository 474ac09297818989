package app.camera;

/**
 * Stand-in for a camera library internal (scrambled app.camera.p0_2, a capture session; the library is not on the
 * build path): the lock, state, session config and repeat-request step that app.click.handlers.ViewScrollListener's
 * flush reads. No camera runs in this build: no session is ever opened, and the step does nothing.
 */
public final class p0_2 {
    public final Object a = new Object();
    public a_2 i = a_2.INITIALIZED;
    public Object f;

    public void p(Object config) {
    }

    public enum a_2 {
        INITIALIZED, OPENED
    }
}
