/*
 * Runs the backup archive task synchronously with a context whose files directory changes after
 * its first lookup and a loading view that records the error message; the task must return null
 * and must have reported an error.
 */
package app.ui3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The backup's upload file can't be made once the archive is packed: the task shows an error and stops. */
@RunWith(RobolectricTestRunner.class)
public class ZipBackupTaskTest {

    @Test
    public void anUploadFileThatCantBeMadeShowsAnError() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File plain = new File(app.getCacheDir(), "plain");
        plain.createNewFile();
        int[] calls = {0};
        Context context = new ContextWrapper(app) {
            @Override
            public File getFilesDir() {
                // The first call returns the real files directory, and each later call returns a
                // path under the ordinary file plain, which cannot hold a directory, so making the
                // upload file there fails.
                return calls[0]++ == 0 ? app.getFilesDir() : new File(plain, "files");
            }
        };
        String[] error = {null};
        LoadingView view = new LoadingView() {
            public Context getContext() { return context; }
            public void hideLoading() {}
            public void showError(String message) { error[0] = message; }
            public void showLoading() {}
        };
        // doInBackground is called directly on the test thread, with no executor, so its result
        // and the recorded error can be checked at once.
        assertNull(new ZipBackupTask("user", view).doInBackground());
        assertNotNull(error[0]);
    }
}
