/*
 * Puts a one-entry zip in file storage at the path CacheDirs gives for insight 7, version 2, then
 * starts CacheDirs' download for it. It waits on the main looper until FeedbackPrefs lists "7_2",
 * then checks the unpacked file and that the download counter rose by exactly one.
 */
package insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import com.google.firebase.storage.FirebaseStorage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An insight's download from the file storage (CacheDirs.startDownload, its result handled by the first
 * commit's DownloadCompleteListener): a fetched archive is unpacked into the insight's folder and its version
 * kept.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadCompleteListenerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aFetchedInsightIsUnpackedAndItsVersionKept() throws Exception {
        File zip = new File(app.getCacheDir(), "upload.zip");
        // The archive holds one file, article.json, containing "{}", which the download must
        // unpack.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("article.json"));
            out.write("{}".getBytes("UTF-8"));
            out.closeEntry();
        }
        // getRemotePath(7, 2) puts the upload where startDownload for the same insight and version
        // looks.
        FirebaseStorage.getInstance().getReference().child(CacheDirs.INSTANCE.getRemotePath(7, 2)).putFile(Uri.fromFile(zip));
        // The counter is static and survives across tests, so the test compares against its value
        // before the call rather than against a fixed number.
        int before = CacheDirs.downloadCount.get();

        CacheDirs.INSTANCE.startDownload(app, 7, 2, true);

        File unpacked = new File(CacheDirs.INSTANCE.getRootPath(app) + CacheDirs.INSTANCE.getFilePath(7, 2), "article.json");
        // Up to 500 rounds of idling and 10 ms sleeps, about five seconds, let the download work
        // posted to the paused main looper run. The loop stops once "7_2" is recorded.
        for (int i = 0; i < 500 && !FeedbackPrefs.Companion.getInstance().getLocalVersions(app).contains("7_2"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(FeedbackPrefs.Companion.getInstance().getLocalVersions(app).contains("7_2"));
        assertTrue(unpacked.isFile());
        assertEquals(before + 1, CacheDirs.downloadCount.get());
    }
}
