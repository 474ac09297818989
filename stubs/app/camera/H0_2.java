// Stand-in for an obfuscated internal class of the CameraX library (served only by Google's own
// repository, not by the registry this build uses, and named into the app's package by the
// obfuscator): a processing capture session, whose processor a posted task (app/mine/MainThreadTask
// kind 1) closes. No camera runs in this build.
package app.camera;

public class H0_2 {
    /** The session's image processor. */
    public Processor a = new Processor();

    /** An image processor that can be closed. */
    public static class Processor {
        public boolean closed;

        /** Closes the processor. */
        public void c() {
            closed = true;
        }
    }
}
