/*
 * Offers two execution paths. execute2 hands work to a ResultUtils wrapping the ExecutorService
 * given at construction. mainExecutor posts runnables to a Handler on the main looper, so those
 * tasks run on the main thread in the order they were posted.
 */
package app.concurrent;

import app.serial.ResultUtils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class MainDispatchExecutor implements CalculateNutritional {
    public final ResultUtils executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor mainExecutor = new Executor() {
        @Override
        public final void execute(Runnable command) {
            mainHandler.post(command);
        }
    };

    public MainDispatchExecutor(final ExecutorService executorService) {
        executor = new ResultUtils(executorService);
    }

    @Override
    public final void execute2(final Runnable command) {
        executor.execute(command);
    }
}
