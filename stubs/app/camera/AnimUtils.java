// Stand-in for CameraX's capture pipeline task (obfuscated into the app's package; CameraX is served
// only by Google's own repository, not by the registry this build uses): the task whose result waiter
// the app's capture wait (app/camera/CameraDelayTask kind 0) blocks on. The waiter holds the capture
// results that the camera hands it; no camera runs in this build, so a wait ends at its deadline.
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import capture.CaptureStates;

public class AnimUtils {
    public static class CaptureTask {
        public final Awaiter awaiter = new Awaiter();
    }

    public static class Awaiter {
        private TotalCaptureResult last;

        /** Hands over a capture result and wakes the waits. */
        public synchronized void onCaptureResult(TotalCaptureResult result) {
            last = result;
            notifyAll();
        }

        /** Waits until [condition] holds for a capture result or [deadline] (epoch ms) passes; true if it held. */
        public synchronized boolean waitUntil(long deadline, CaptureStates.Condition condition) {
            while (last == null || !condition.check(last)) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) return false;
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            return true;
        }
    }
}
