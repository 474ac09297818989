package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a camera library internal (scrambled app.camera.O_2; the library is not on the build path): the task
 * that starts the screen flash for a J_2.g_2 and completes the future. No camera runs in this build: it completes the
 * future with nothing.
 */
public final class O_2 implements Runnable {
    private final CallbackToFutureAdapter.Completer<Object> completer;

    public O_2(J_2.g_2 notify, AtomicReference<?> listener, CallbackToFutureAdapter.Completer<Object> completer, int kind) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
