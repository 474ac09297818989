package app.core;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A failed capture's task (kind 0) goes on when its request has one callback, and stops when it has both. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @Test
    public void aRequestWithOneCallbackPassesTheCheck() {
        new TaskRunnable(request(new Object(), null), null).run();
        new TaskRunnable(request(null, new Object()), null).run();
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(request(new Object(), new Object()), null).run());
    }

    private static CaptureRequest request(Object file, Object memory) {
        return new CaptureRequest() {
            @Override
            public Object fileCallback() {
                return file;
            }

            @Override
            public Object memoryCallback() {
                return memory;
            }
        };
    }
}
