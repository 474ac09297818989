package app.food.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A food photo's upload (FoodNetworkApi.uploadFile, as the scan page calls it) through the first commit's
 * FileUploadListener: into the file storage replacement, else to the food server, whose address is hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void storedPhotoIsHandedBackWithItsStorageAddressAndLocalFile() throws Exception {
        File photo = new File(app.getCacheDir(), "lunch.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3, 4});
        }

        FoodNetworkApi.UploadMeta meta = (FoodNetworkApi.UploadMeta) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FoodNetworkApi.INSTANCE.uploadFile(app, photo, continuation));

        assertEquals(photo.getAbsolutePath(), meta.getObjectPath());
        assertEquals("lunch.jpg", meta.getFileName());
        assertTrue(meta.getBucket().endsWith("lunch.jpg"));
        File stored = new File(new File(app.getFilesDir(), "firebase_storage"), meta.getBucket());
        assertEquals(4L, stored.length());
    }

    /** When storage refuses the photo the listener sends it to the food server, whose address is a hidden string. */
    @Test
    public void failedStorageUploadFallsBackToTheServerAndStopsAtItsHiddenAddress() throws Exception {
        File missing = new File(app.getCacheDir(), "gone.jpg");
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FoodNetworkApi.INSTANCE.uploadFile(app, missing, continuation));
            fail("the server upload has no address");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("URL scheme"));
        }
    }
}
