package priritix.zero.fastingtracker.weightloss.page.jalribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.ViewGroup;
import java.io.File;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import app.model.DiaryEntry;
import app.repository.FoodLogDatabaseTest;
import manager.FoodLogManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The food log page, opened as the app opens it for a meal. A food found by the search is keyed by a
 * digest whose algorithm name is a hidden string, so that step stops there; a food of the recent list is
 * made a log for the page's meal and stored through the food log database, whose table SQL is hidden, so
 * the store stops there (as the food log's other saves and reads do, see app.repository.FoodLogDatabaseTest).
 */
@RunWith(RobolectricTestRunner.class)
public class FoodLogTest {
    /** The food log's store is a process-wide singleton: each test's application gets its own. */
    @Before
    public void freshFoodLogStore() throws Exception {
        java.lang.reflect.Field instance = FoodLogManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        FoodLogManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * The search page's one first-commit opener: the offer sheet's search button (app/ui/callbacks/ClickHandler kind 4)
     * opens it and closes the sheet. No first-commit code shows that sheet, so the sheet is shown here.
     */
    @Test
    public void offerSheetsSearchButtonOpensTheFoodSearchPage() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        app.dialog.BottomSheetActivity sheet = new app.dialog.BottomSheetActivity(from);
        sheet.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the controls' double-tap guard
        sheet.findViewById(R.id.action_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(JalriBexSearchActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void recentFoodIsLoggedAgainAndItsStoreStopsAtTheHiddenTableSql() throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JalriBexSearchActivity.Companion.start(from, "", 2, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        JalriBexSearchActivity page = Robolectric.buildActivity(JalriBexSearchActivity.class, intent).setup().get();

        DiaryEntry recent = new DiaryEntry();
        recent.setName("Apple");
        recent.setCalories(95.0);
        recent.setStatusCode(1);
        recent.setTimestamp(1000L);
        recent.setAnalysisKey("scan");
        FoodLogDatabaseTest.assertStopsAtHiddenTableSql("app.repository.AddFoodLogTask", () -> page.addRecentFood(null, recent, false, false, false, true));
        assertTrue(page.getAddedLogIds().isEmpty());
        assertEquals(1, recent.getStatusCode()); // the log for the page's meal is a new one
    }

    /**
     * A favourite's row runs the first commit's row handler (FoodDetailsClickAction): its tap opens the food's details
     * for the page's meal (its add button, FoodAddClickAction, logs it through addRecentFood, the path of the test
     * above). The favourites table's SQL is hidden, so the favourite is put into the list here.
     */
    @Test
    public void favouriteRowOpensItsDetailsForThePagesMeal() throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JalriBexSearchActivity.Companion.start(from, "", 2, null);
        JalriBexSearchActivity page = Robolectric.buildActivity(JalriBexSearchActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        DiaryEntry favourite = new DiaryEntry();
        favourite.setName("Apple");
        favourite.setCalories(95.0);
        favourite.setTimestamp(1000L);
        search.FavoriteFoodAdapter adapter = page.getFavoritesAdapter();
        adapter.getItems().add(favourite);
        search.FavoriteFoodAdapter.ViewHolder row = adapter.onCreateViewHolder(page.getSlideList(), 0);
        adapter.onBindViewHolder(row, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the controls' double-tap guard

        row.itemView.performClick();
        Intent details = shadowOf(page).getNextStartedActivity();
        JalriBexDetailsActivity shown = Robolectric.buildActivity(JalriBexDetailsActivity.class, details).setup().get();
        assertEquals("Apple", ((android.widget.TextView) shown.findViewById(R.id.tv_food_name)).getText().toString());
        assertEquals(2, shown.currentFood.getStatusCode());
    }

    /**
     * A found food's row runs the first commit's JalriBexItemClickCoroutine (the search list's row tap): the food is
     * made a log for the page's day (JalriBexLogModelCoroutine, convertToFoodLog) before its details open; that stops
     * at the digest of the food's id, whose algorithm name is a hidden string, so no details page opens.
     */
    @Test
    public void foundFoodsRowStopsAtTheHiddenDigestNameOfItsId() throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JalriBexSearchActivity.Companion.start(from, "", 2, null);
        JalriBexSearchActivity page = Robolectric.buildActivity(JalriBexSearchActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        app.model.Item found = app.model.Item.ItemFactory.create("preset-1");
        found.setItemKey("Apple");
        search.SearchFoodAdapter adapter = page.getSearchAdapter();
        adapter.getItems().add(found);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(page.getSearchResultList(), 0);
        adapter.onBindViewHolder(row, 0);

        Throwable[] caught = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> caught[0] = e);
        try {
            row.itemView.performClick();
            long end = System.currentTimeMillis() + 60000L; // ends as soon as the work is done; long for a loaded machine
            while (caught[0] == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10L);
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertTrue(String.valueOf(caught[0]), caught[0] instanceof java.security.NoSuchAlgorithmException);
        assertFalse(page.detailsOpened);
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    /** Opens a logged food's details for editing as the app opens them (for its meal type). */
    private JalriBexDetailsActivity openLoggedFood(long logId, int mealType) {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JalriBexDetailsActivity.Companion.launch(from, logId, 1000L, "", mealType);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(JalriBexDetailsActivity.class, intent).setup().get();
    }

    /** A new food (id 0), opened as the search page's handler app/binding/ActionLambda3 kind 1 opens it, is saved at its day's time. */
    @Test
    public void newFoodIsSavedAtItsDaysTime() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JalriBexDetailsActivity.Companion.start(from, 7000L, 0L, "");
        JalriBexDetailsActivity page = Robolectric.buildActivity(JalriBexDetailsActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the controls' double-tap guard
        page.findViewById(R.id.tv_details_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
        assertEquals(7000L, shadowOf(page).getResultIntent().getLongExtra(JalriBexDetailsActivity.EXTRA_ID, -1L));
    }

    @Test
    public void loggedFoodsMealTypeIsPickedFromTheListAndSaved() {
        JalriBexDetailsActivity page = openLoggedFood(5000L, 0);

        page.findViewById(R.id.tv_meal_type_select).performClick();
        assertEquals(View.VISIBLE, page.getCl_select_view().getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.rv_meal_type);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(View.GONE, page.getCl_select_view().getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the controls' double-tap guard
        page.findViewById(R.id.tv_details_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(5000L, result.getLongExtra(JalriBexDetailsActivity.EXTRA_ID, 0L));
        assertEquals(2, result.getIntExtra(JalriBexDetailsActivity.INT_EXTRA_KEY, -1));
    }

    /**
     * The more window's delete, confirmed, runs the first commit's delete (FinishWithResultCoroutine,
     * SyncHelper.launchSync, DeleteFoodLogAction): the log is marked deleted on the food log database
     * (SignDeleteFoodLogFunction, the first commit's signDeleteFoodLogModel), whose table SQL is hidden, so it
     * stops there and the page stays open.
     */
    @Test
    public void loggedFoodsDeleteFromTheMoreWindowStopsAtTheHiddenTableSql() throws Exception {
        JalriBexDetailsActivity page = openLoggedFood(6000L, 1);

        page.moreArrow.getValue().performClick();
        assertEquals(View.VISIBLE, page.getMoreWindow().getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the controls' double-tap guard
        page.findViewById(R.id.tv_more_delete).performClick();
        assertEquals(View.GONE, page.getMoreWindow().getVisibility());
        FoodLogDatabaseTest.assertStopsAtHiddenTableSql("app.repository.SignDeleteFoodLogFunction",
                () -> ShadowDialog.getLatestDialog().findViewById(R.id.cancelChoiceTextView).performClick());
        assertFalse(page.isFinishing());
    }

    /**
     * A photo picked through the more window's photo item (album choice) is made a JPEG and uploaded by the
     * first commit's JalriBexImageUploader when the food is saved: it lands in the file storage replacement,
     * and the food keeps its storage name as its photo.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPhotoIsUploadedToStorageWhenTheFoodIsSaved() throws Exception {
        JalriBexDetailsActivity page = openLoggedFood(8000L, 2);
        File picture = new File(page.getCacheDir(), "plate.png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", picture);

        page.moreArrow.getValue().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the controls' double-tap guard
        page.findViewById(R.id.tv_more_photo).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        ViewGroup options = (ViewGroup) ((ViewGroup) choice.findViewById(android.R.id.content)).getChildAt(0);
        options.getChildAt(0).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.tv_details_save).performClick();
        long end = System.currentTimeMillis() + 60000L; // ends as soon as the work is done; long for a loaded machine
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }

        assertTrue(page.isFinishing());
        DiaryEntry food = page.currentFood;
        assertEquals(0, food.getMode());
        File stored = new File(new File(page.getFilesDir(), "firebase_storage"), food.getBrand());
        byte[] head = new byte[2];
        try (java.io.FileInputStream in = new java.io.FileInputStream(stored)) {
            assertEquals(2, in.read(head));
        }
        assertEquals((byte) 0xFF, head[0]); // a JPEG
        assertEquals((byte) 0xD8, head[1]);
    }

    /**
     * The more window's share item runs the first commit's ClickHandler kind 0: the share card shows the food
     * with its photo, and the more window closes.
     */
    @Test
    public void moreWindowsShareShowsTheFoodsShareCard() {
        JalriBexDetailsActivity page = openLoggedFood(9000L, 1);
        Uri photo = Uri.parse("file:///plate.jpg");
        page.imageUri = photo;

        page.moreArrow.getValue().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the controls' double-tap guard
        page.findViewById(R.id.tv_more_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        app.dialog.ShareCardDialogFragment card = page.shareCardDialog;
        assertTrue(card.isAdded());
        assertEquals(9000L, card.getEntry().getTimestamp());
        assertEquals(photo, card.getImageUri());
        assertEquals(View.GONE, page.getMoreWindow().getVisibility());
    }

    /**
     * The share card's share button (DialogShowAction kind 1) runs the first commit's ShareFoodImageJob: the card's
     * picture goes to the share chooser, and the card closes.
     */
    @Test
    public void shareCardsShareButtonOffersTheCardsPicture() throws Exception {
        JalriBexDetailsActivity page = openLoggedFood(9100L, 1);
        page.moreArrow.getValue().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the controls' double-tap guard
        page.findViewById(R.id.tv_more_share).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.dialog.ShareCardDialogFragment card = page.shareCardDialog;

        card.requireView().findViewById(R.id.btn_share).performClick();
        Intent chooser = null;
        long end = System.currentTimeMillis() + 60000L; // the picture is saved off the main thread
        while (chooser == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(page).getNextStartedActivity();
            Thread.sleep(10L);
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        assertTrue(!card.isAdded());
    }

    /**
     * The more window's report item runs the first commit's app/jalribex/ViewActionHandler kind 0: the food is
     * marked as not liked, the more window closes and the feedback page opens for its result (request 1106).
     */
    @Test
    public void moreWindowsReportOpensTheFeedbackPage() {
        JalriBexDetailsActivity page = openLoggedFood(9500L, 2);

        page.moreArrow.getValue().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the controls' double-tap guard
        page.findViewById(R.id.tv_more_report).performClick();

        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity.class.getName(),
                started.intent.getComponent().getClassName());
        assertEquals(1106, started.requestCode);
        assertTrue(page.isSecondarySelected());
        assertEquals(View.GONE, page.getMoreWindow().getVisibility());
    }

    /**
     * The like mark runs the first commit's app/jalribex/ToggleClickAction kind 0: a tap marks the food liked and
     * clears the not-liked mark that the report set; the next tap takes the like back.
     */
    @Test
    public void likeMarkTogglesAndClearsTheNotLikedMark() {
        JalriBexDetailsActivity page = openLoggedFood(9700L, 1);
        page.selectSecondary(false);
        View like = page.findViewById(R.id.iv_like);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the controls' double-tap guard
        like.performClick();
        assertTrue(page.isPrimarySelected());
        assertFalse(page.isSecondarySelected());
        assertEquals(Boolean.FALSE, page.findViewById(R.id.iv_dislike).getTag());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        like.performClick();
        assertFalse(page.isPrimarySelected());
        assertEquals(Boolean.FALSE, like.getTag());
    }

    /** The favourite mark goes through the favourite foods database, whose table SQL is a hidden string. */
    @Test
    public void favouriteMarkStopsAtTheFavouriteDatabasesHiddenTableSql() throws Exception {
        JalriBexDetailsActivity page = openLoggedFood(7000L, 0);
        Throwable[] caught = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> caught[0] = e);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the controls' double-tap guard
            page.getFavoriteIv().performClick();
            long end = System.currentTimeMillis() + 60000L; // ends as soon as the work is done; long for a loaded machine
            while (caught[0] == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10L);
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertTrue(caught[0] instanceof SQLiteException);
    }
}
