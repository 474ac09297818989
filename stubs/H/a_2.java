package H;

import java.util.concurrent.Executor;

/**
 * Stand-in for the camera library's executor holder (scrambled H.a_2; the library is not on the build path):
 * d() is the executor that the screen-flash step (app.listeners.ScrollFlashListener's future) runs its task on;
 * here it runs the task at once on the calling thread.
 */
public final class a_2 {
    private a_2() {
    }

    public static Executor d() {
        return Runnable::run;
    }
}
