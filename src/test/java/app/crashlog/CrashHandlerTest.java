/*
 * Robolectric tests of the crash logging that the app sets up at start: the default
 * uncaught-exception handler, the log folder under the configured base path, the size limit of
 * CrashReporter.write, and the crash page's dialog. Each log file holds an 8-byte length followed
 * by that many bytes of UTF-8 text, and the first test reads logs back in that layout. Before each
 * test, setup waits for the app's start task on the crash executor and then cuts the handler chain
 * at this app's own handlers.
 */
package app.crashlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import gc.CrashExecutors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.crash.CrashCatchActivity;

/** The crash screen: the handler that the app installs saves an uncaught exception's log, and the crash page shows its dialog. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private static File logDir() {
        // Both the handler and CrashReporter.write put their logs in the kvContent folder under
        // the configured base path.
        return new File(AppConfigHolder.getConfig().getBasePath(), "kvContent");
    }

    /**
     * The JVM's default handler outlives each test: the app's handler hands on to the one that an earlier test's app
     * installed, which may stem from another sandbox (its own log folder, where a hidden log name made a file of the
     * folder). Here the chain ends at this app's own handlers.
     */
    @Before
    public void noEarlierTestsHandler() throws Exception {
        // Waits up to 10 seconds for the queued countdown to run, and the test fails if it never
        // does.
        CountDownLatch started = new CountDownLatch(1); // the app's start task (its log setup) runs first
        CrashExecutors.executor.execute(started::countDown);
        assertTrue(started.await(10, TimeUnit.SECONDS));
        Field inner = CrashHandler.class.getDeclaredField("defaultHandler");
        inner.setAccessible(true);
        // Reads the handler that the installed CrashHandler wraps, then clears its systemHandler
        // so an uncaught exception is not passed on to an older handler.
        Object appHandler = inner.get(Thread.getDefaultUncaughtExceptionHandler());
        Field earlier = appHandler.getClass().getDeclaredField("systemHandler");
        earlier.setAccessible(true);
        earlier.set(appHandler, null);
    }

    @Test
    public void uncaughtExceptionIsWrittenToItsLog() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        File[] before = logDir().listFiles();
        // listFiles() returns null while the folder does not exist, and that case is counted as
        // zero logs.
        int known = before == null ? 0 : before.length;

        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom in the test"));

        File[] logs = logDir().listFiles();
        assertNotNull(logs);
        assertTrue(logs.length > known);
        String found = null;
        for (File log : logs) {
            try (RandomAccessFile in = new RandomAccessFile(log, "r")) {
                // readLong reads the 8-byte big-endian length prefix, so the file must be exactly
                // 8 bytes longer than the payload.
                long length = in.readLong();
                assertEquals(log.length(), length + 8);
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                String text = new String(payload, StandardCharsets.UTF_8);
                // Keeps the file name together with its text, so the checks below can test both
                // the activity_ prefix and the thread line.
                if (text.contains("boom in the test")) found = log.getName() + "\n" + text;
            }
        }
        assertNotNull(found);
        assertTrue(found.startsWith("activity_"));
        // The log names the crashing thread by its name and id, joined by an underscore and
        // followed by ==>.
        assertTrue(found.contains("Thread:" + Thread.currentThread().getName() + "_" + Thread.currentThread().getId() + "==>"));
        assertTrue(found.contains("IllegalStateException"));
    }

    @Test
    public void appStartSetsUpTheProcessLogFolder() {
        AppLogConfig config = AppConfigHolder.getConfig();
        assertTrue(config.getBasePath().endsWith("/log/"));
        File current = config.getCacheDirectory();
        assertNotNull(current);
        assertTrue(current.exists());
        // The current cache directory must sit directly inside the folder named by the log tag.
        assertEquals(new File(config.getLogTag()).getAbsolutePath(), current.getParentFile().getAbsolutePath());
    }

    @Test
    public void payloadOverTheBufferIsNotWritten() {
        // Builds bufferSize + 1 'x' characters by replacing the nul chars of a new array.
        String big = new String(new char[AppConfigHolder.getConfig().getBufferSize() + 1]).replace('\0', 'x');
        assertEquals(false, CrashReporter.write(big, "too_big", "activity"));
        // File.length() is also 0 for a missing file, so this passes whether the write left no
        // file or an empty one.
        assertTrue(new File(logDir(), "activity_too_big").length() == 0);
    }

    @Test
    public void crashPageShowsItsDialog() {
        CrashCatchActivity page = Robolectric.buildActivity(CrashCatchActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());
        assertEquals(page.getString(R.string.crash_restart),
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
