package priritix.zero.fastingtracker.weightloss.page.galnevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import device.camera.DeviceCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import priritix.zero.fastingtracker.weightloss.R;

/** The scanner page: a picture that the camera hands over is read as a barcode or sent to food recognition. */
@RunWith(RobolectricTestRunner.class)
public class FoodScanTest {

    /** An EAN-13 code drawn black on white, two pixels a module, with a quiet zone. */
    private static Bitmap ean13(String code) throws Exception {
        BitMatrix matrix = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, 0, 0);
        int scale = 2, margin = 20, height = 80;
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth() * scale + 2 * margin, height + 2 * margin, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 0; x < matrix.getWidth(); x++) {
            if (!matrix.get(x, 0)) continue;
            for (int dx = 0; dx < scale; dx++) {
                for (int y = 0; y < height; y++) bitmap.setPixel(margin + x * scale + dx, margin + y, Color.BLACK);
            }
        }
        return bitmap;
    }

    /**
     * The barcode tab (its first-commit handler) picks barcode mode; the shutter (the first commit's
     * FoodActionHandler kind 7: a camera scan, source 141) takes the picture, which is then read.
     */
    @Test
    public void barcodeInTheCamerasPictureIsRead() throws Exception {
        CameraScanFoodActivity3 page = Robolectric.buildActivity(CameraScanFoodActivity3.class).setup().get();
        page.findViewById(R.id.tv_scan_mode_barcode).performClick();
        assertEquals(1, page.getMode());
        DeviceCamera.show(ean13("5901234123457"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click handler's 500 ms guard
        page.findViewById(R.id.scan_photo).performClick();
        assertEquals(141, page.getIntent().getIntExtra(CameraScanFoodActivity3.EXTRA_SOURCE, -1));
        assertEquals(1, page.getBarcodes().size());
        assertEquals("5901234123457", page.getBarcodes().get(0).getText());
        assertEquals(scan.model.BarcodeFormat.EAN_13, page.getBarcodes().get(0).getCodeFormat());
        assertEquals("5901234123457", ((TextView) page.findViewById(R.id.tv_scan_result)).getText().toString());
    }

    /** "Enter barcode" opens the typing page for a result; the code typed there is shown on the scanner. */
    @Test
    public void barcodeTypedByHandIsShown() throws Exception {
        CameraScanFoodActivity3 page = Robolectric.buildActivity(CameraScanFoodActivity3.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click handler's 500 ms guard
        page.findViewById(R.id.tv_enter_barcode).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(EnterBarcodeActivity.class.getName(), asked.intent.getComponent().getClassName());
        EnterBarcodeActivity typing = Robolectric.buildActivity(EnterBarcodeActivity.class, asked.intent).setup().get();
        typing.barcodeInput().setText("5901234123457");
        typing.findViewById(R.id.tv_done).performClick();
        ShadowActivity typed = shadowOf(typing);
        shadowOf(page).receiveResult(asked.intent, typed.getResultCode(), typed.getResultIntent());
        assertEquals("5901234123457", ((TextView) page.findViewById(R.id.tv_scan_result)).getText().toString());
    }

    /**
     * A logged food's details page (opened as the recent foods list opens it) scans its food again: its
     * Retake control (the first commit's ViewClickHandler kind 5) opens the scanner for a result, for the
     * entry's meal, with the entry's record time as the scan's request.
     */
    @Test
    public void foodDetailsRetakeOpensTheScanner() throws Exception {
        Activity recent = Robolectric.buildActivity(Activity.class).setup().get();
        GalneVelDetailsActivity.Companion.launch(recent, 1_700_000_000_000L, "", 1_700_000_000_000L, false, 0, 2, 0);
        GalneVelDetailsActivity details = Robolectric.buildActivity(GalneVelDetailsActivity.class, shadowOf(recent).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.tv_rescan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(CameraScanFoodActivity3.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(111103, scan.requestCode);
        assertEquals(2, scan.intent.getIntExtra(CameraScanFoodActivity3.EXTRA_MEAL_TYPE, -1));
        assertEquals(1_700_000_000_000L, CameraScanFoodActivity3.Companion.getScanRequest().recordTime);
        assertEquals(2, CameraScanFoodActivity3.Companion.getScanRequest().kind);
        CameraScanFoodActivity3 page = Robolectric.buildActivity(CameraScanFoodActivity3.class, scan.intent).setup().get();
        assertEquals(page, CameraScanFoodActivity3.current);
    }

    @Test
    public void pictureWithoutACodeReadsNothing() throws Exception {
        CameraScanFoodActivity3 page = Robolectric.buildActivity(CameraScanFoodActivity3.class).setup().get();
        page.selectMode(1);
        Bitmap blank = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        DeviceCamera.show(blank);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.scan_photo).performClick();
        assertTrue(page.getBarcodes().isEmpty());
        assertEquals("", ((TextView) page.findViewById(R.id.tv_scan_result)).getText().toString());
    }

    /**
     * A food photo from the gallery is compressed and uploaded (to the storage stand-in's local bucket);
     * the recognition request then stops at the food server's address, a hidden string, and the page
     * takes pictures again.
     */
    @Test
    public void foodPhotoIsCompressedUploadedThenStopsAtTheHiddenServerAddress() throws Exception {
        CameraScanFoodActivity3 page = Robolectric.buildActivity(CameraScanFoodActivity3.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(page.getCacheDir(), "meal.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        page.recognizeFood(Uri.fromFile(file));
        for (int i = 0; i < 50 && page.isProcessing; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(false, page.isProcessing);
        assertNotNull(page.getFoodImage());
        assertTrue(page.getFoodImage().getFile().length() > 0);
        // uploaded through FoodNetworkApi.uploadFile and its FileUploadListener into the storage stand-in's bucket
        File[] stored = new File(page.getFilesDir(), "firebase_storage").listFiles(
                f -> f.getName().endsWith(page.getFoodImage().getFile().getName()));
        assertEquals(1, stored.length);
        assertEquals(page.getFoodImage().getFile().length(), stored[0].length());
        assertTrue(page.getRecognitionError() instanceof IllegalArgumentException);
        assertTrue(page.getRecognitionError().getMessage().contains("URL scheme"));
        assertNull(page.getRecognition());
    }
}
