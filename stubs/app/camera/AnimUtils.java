// Stand-in for CameraX's capture pipeline task (obfuscated into the app's package; CameraX is served
// only by Google's own repository, not by the registry this build uses): the task whose result waiter
// the app's capture wait (app/camera/CameraDelayTask kind 0) blocks on. No camera runs in this build, so
// no capture result comes and a wait ends at its deadline.
package app.camera;

import capture.CaptureStates;

public class AnimUtils {
    public static class CaptureTask {
        public final Awaiter awaiter = new Awaiter();
    }

    public static class Awaiter {
        /** Waits for a capture result that meets [condition] until [deadline] (epoch ms): none comes in this build. */
        public synchronized boolean waitUntil(long deadline, CaptureStates.Condition condition) {
            while (true) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) return false;
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
    }
}
