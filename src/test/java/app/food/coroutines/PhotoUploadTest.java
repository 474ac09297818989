package app.food.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import app.galnevel.FoodRecentAdapter;
import app.model.DiaryEntry;
import java.io.File;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A food photo's upload (FoodNetworkApi.uploadFile, as the scan page calls it) through the first commit's
 * FileUploadListener: into the file storage replacement (page/galnevel/FoodScanTest, whose scan page uploads its
 * photo there), else to the food server, whose address is hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * A logged food's photo that the device lacks is shown in its row of the recent foods page: the first
     * commit's LoadImageCoroutine fetches it from the file storage replacement under the food's image name
     * and its ImageLoadCallback puts it into the row's image.
     */
    @Test
    public void loggedFoodsPhotoComesFromStorageIntoItsRow() throws Exception {
        File stored = new File(new File(app.getFilesDir(), "firebase_storage"), "soup_photo.jpg");
        stored.getParentFile().mkdirs();
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 256; i++) {
            picture.setRGB(i % 16, i / 16, i * 65599);
        }
        javax.imageio.ImageIO.write(picture, "png", stored);
        priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelRecentActivity page =
                Robolectric.buildActivity(priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelRecentActivity.class).setup().get();
        RecyclerView list = page.findViewById(priritix.zero.fastingtracker.weightloss.R.id.rv_recent);
        FoodRecentAdapter adapter = (FoodRecentAdapter) list.getAdapter();
        DiaryEntry soup = new DiaryEntry();
        soup.setName("Soup");
        soup.setNote("Tomato soup");
        soup.setBrand("soup_photo.jpg");
        soup.setMode(0);
        adapter.getItems().add(soup);
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        FoodRecentAdapter.FoodViewHolder row = (FoodRecentAdapter.FoodViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Tomato soup", row.getTvTitle().getText().toString()); // its title, not its photo's name
        String key = String.valueOf(row.getIvImage().hashCode());

        File local = new File(FoodNetworkApi.INSTANCE.getAppFilesPath(app), "soup_photo.jpg");
        long end = System.currentTimeMillis() + 60000L; // ends as soon as the work is done; long for a loaded machine
        while ((FoodNetworkApi.INSTANCE.getImageTags().containsKey(key) || !(row.getIvImage().getDrawable() instanceof BitmapDrawable))
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }
        assertFalse(FoodNetworkApi.INSTANCE.getImageTags().containsKey(key));
        assertEquals(stored.length(), local.length());
        assertTrue(row.getIvImage().getDrawable() instanceof BitmapDrawable);
    }

    /** A photo whose file the device can't make (its folder is missing) ends its load: no later load of it waits on it. */
    @Test
    public void photoWhoseFileCantBeMadeLeavesNoLoadWaiting() throws Exception {
        DiaryEntry meal = new DiaryEntry();
        meal.setBrand("no_such_folder/meal.jpg");
        meal.setMode(0);
        android.widget.ImageView view = new android.widget.ImageView(app);
        FoodNetworkApi.INSTANCE.setImageTag(view, meal.getBrand());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new LoadImageCoroutine(app, meal, view, 0, null).invoke(continuation));
        assertFalse(FoodNetworkApi.INSTANCE.getPendingCallbacks().containsKey(meal.getBrand()));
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
