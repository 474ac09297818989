package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.repository.CloudChallengeRepository;
import app.repository.PresetFoodDbManager;
import insight.FeedbackPrefs;
import androidx.fragment.app.FragmentActivity;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGoalActivity;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIntroActivity;
import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start's cloud downloads (a challenge, a recipe) through the file storage replacement: the
 * server address is a hidden string, so that source fails and the storage copy is used.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDownloadsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void challengeComesFromStorageIntoItsFolderAndIsRecorded() throws Exception {
        ChallengeManager manager = ChallengeManager.ChallengeUtils.getInstance(app);
        ChallengeManager.ChallengeEntry entry = new ChallengeManager.ChallengeEntry(7, 2);
        storeZip(entry.getKey() + "aHoxcA==", "challenge.json", "{\"days\":21}");
        manager.getListeners().add(entry);

        runToEnd((scope, continuation) -> DownloadCoroutineKt.downloadCoroutine(app, entry, manager, continuation));

        File folder = new File(ChallengeManager.ChallengeUtils.getBaseDir(app) + entry.getKey());
        assertTrue(new File(folder, "challenge.json").isFile());
        assertEquals("{\"7\":2}", CloudChallengeRepository.PrefsStore.Companion.getInstance(app).getString(""));
        assertFalse(manager.getListeners().contains(entry));
    }

    /**
     * The guide's offer page (opened by the guide as a plain intent) starts the challenge and recipe
     * refreshes: a recipe id waiting in memory that remote config no longer lists and that no folder
     * holds is dropped, and the challenge record is written anew from the ids still wanted (none). Its continue
     * control (the first commit's FeedbackClickListener kind 1) then ends the guide on the main page.
     */
    @Test
    public void guideOfferPageRefreshesTheChallengeAndRecipeLists() throws Exception {
        RecipeCache cache = RecipeCache.Companion.getInstance(app);
        cache.getIdConfigs().add(new RecipeCache.ConfigEntry(4, 1));
        CloudChallengeRepository.PrefsStore.Companion.getInstance(app).putString("", "{\"9\":1}");
        // A refresh that an earlier test started skips this one while it runs; one left waiting for that test's
        // main looper (which Robolectric resets between tests) never ends, so its flag is cleared after a while.
        long idle = System.currentTimeMillis() + 10000L;
        while (cache.getSyncing() && System.currentTimeMillis() < idle) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }
        cache.setSyncing(false);

        YGuideIapActivity page = Robolectric.buildActivity(YGuideIapActivity.class).setup().get();

        long end = System.currentTimeMillis() + 60000L;
        while (!cache.getIdConfigs().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }
        assertTrue(cache.getIdConfigs().isEmpty());
        assertEquals("{}", CloudChallengeRepository.PrefsStore.Companion.getInstance(app).getString(""));

        page.findViewById(priritix.zero.fastingtracker.weightloss.R.id.y_guide_iap_continue).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void challengeMissingFromBothSourcesIsDropped() throws Exception {
        ChallengeManager manager = ChallengeManager.ChallengeUtils.getInstance(app);
        ChallengeManager.ChallengeEntry entry = new ChallengeManager.ChallengeEntry(8, 1);
        manager.getListeners().add(entry);

        runToEnd((scope, continuation) -> DownloadCoroutineKt.downloadCoroutine(app, entry, manager, continuation));

        assertFalse(new File(ChallengeManager.ChallengeUtils.getBaseDir(app) + entry.getKey()).exists());
        assertFalse(CloudChallengeRepository.PrefsStore.Companion.getInstance(app).getString("").contains("\"8\""));
        assertFalse(manager.getListeners().contains(entry));
    }

    /**
     * The recipe's files reach the recipe cache from storage; the names of its content folders are
     * hidden strings, so the completeness check finds none and the recipe is not recorded.
     */
    @Test
    public void recipeComesFromStorageIntoTheCache() throws Exception {
        RecipeCache cache = RecipeCache.Companion.getInstance(app);
        RecipeCache.ConfigEntry entry = new RecipeCache.ConfigEntry(5, 3);
        storeZip(entry.cacheKey(), "content.json", "{\"steps\":[]}");
        cache.getPending().add(entry);

        runToEnd((scope, continuation) -> new DownloadCoroutine2(app, entry, cache).download(continuation));

        assertTrue(new File(RecipeCache.Companion.getCacheDir(app), "content.json").isFile());
        assertFalse(cache.getIdConfigs().contains(entry));
        assertFalse(cache.getPending().contains(entry));
    }

    /**
     * The guide intro page's login line starts the start's downloads (StartupHelper.startup): the insight
     * folders that the stored versions no longer list are cleared (remote config lists no newer insight or
     * preset food database, and the challenge pictures' download stops at its hidden names).
     */
    @Test
    public void guideIntroLoginTapRunsTheStartup() throws Exception {
        resetStartupRun();
        File stale = new File(app.getFilesDir(), "insight/5_1");
        File kept = new File(app.getFilesDir(), "insight/3_2");
        assertTrue(stale.mkdirs() && kept.mkdirs());
        FeedbackPrefs.getInstance().setLocalVersions(app, "3_2");
        YGuideIntroActivity intro = Robolectric.buildActivity(YGuideIntroActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        intro.getLoginText().performClick();

        long end = System.currentTimeMillis() + 60000L;
        while (stale.exists() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }
        assertFalse(stale.exists());
        assertTrue(kept.isDirectory());
        awaitStartupEnd();
    }

    /**
     * The guide's goal page, opened as the guide's health page opens it, starts the same run when it shows
     * (StartupHelper.guideGoalShow, the first commit's GuideGoalShowAction): the stale insight folder goes, and the
     * challenge that remote config lists (the values kept on the device) comes from storage into its folder and is recorded.
     */
    @Test
    public void guideGoalPageRunsTheStartupWhenItShows() throws Exception {
        resetStartupRun();
        File stale = new File(app.getFilesDir(), "insight/6_1");
        assertTrue(stale.mkdirs());
        FeedbackPrefs.getInstance().setLocalVersions(app, "");
        ChallengeManager.ChallengeEntry listed = new ChallengeManager.ChallengeEntry(11, 1);
        storeZip(listed.getKey() + "aHoxcA==", "challenge.json", "{\"days\":7}");
        java.nio.file.Files.write(new File(app.getFilesDir(), "firebase_remote_config.json").toPath(),
                "{\"remote_config_cloud_challenge_id_config\":\"{\\\"11\\\":1}\"}".getBytes("UTF-8"));
        File challenge = new File(ChallengeManager.ChallengeUtils.getBaseDir(app) + listed.getKey(), "challenge.json");
        CloudChallengeRepository.PrefsStore record = CloudChallengeRepository.PrefsStore.Companion.getInstance(app);
        String recordBefore = record.getString("");
        FragmentActivity health = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YGuideGoalActivity.Companion.start(1, health, true);
        Robolectric.buildActivity(YGuideGoalActivity.class, shadowOf(health).getNextStartedActivity()).setup();

        long end = System.currentTimeMillis() + 60000L;
        while ((stale.exists() || !record.getString("").contains("\"11\":1")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }
        assertFalse(stale.exists());
        assertTrue(record.getString("").contains("\"11\":1"));
        assertTrue(challenge.isFile());
        // the recorded list outlives the test (singletons): the challenge leaves it again
        java.lang.reflect.Field recorded = ChallengeManager.class.getDeclaredField("challenges");
        recorded.setAccessible(true);
        ((java.util.List<?>) ((kotlin.Lazy<?>) recorded.get(ChallengeManager.ChallengeUtils.getInstance(app))).getValue()).remove(listed);
        record.putString("", recordBefore);
    }

    /**
     * Lets the started run end (its last step is the recipe refresh, which ends on the main looper) before the
     * test does, so that no later test meets it half done.
     */
    private void awaitStartupEnd() throws InterruptedException {
        RecipeCache cache = RecipeCache.Companion.getInstance(app);
        boolean seen = false;
        long end = System.currentTimeMillis() + 60000L;
        while (!(seen && !cache.getSyncing()) && System.currentTimeMillis() < end) {
            seen |= cache.getSyncing();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5L);
        }
    }

    /** The run happens once a process; each test that starts it begins a new one. */
    private static void resetStartupRun() throws Exception {
        java.lang.reflect.Field initialized = StartupHelper.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
    }

    /** The preset food database comes from storage, is unpacked beside its archive and its version is kept. */
    @Test
    public void presetFoodDatabaseComesFromStorageAndItsVersionIsKept() throws Exception {
        storeZip("preset_food_en_1.zip", "preset_food_en_1.db", "foods");

        runToEnd((scope, continuation) -> new app.repository.DownloadDbFileContinuation(app, 1).invokeSuspend(continuation));

        long end = System.currentTimeMillis() + 60000L;
        while (PresetFoodDbManager.INSTANCE.getLocalDbVersion(app) != 1 && System.currentTimeMillis() < end) {
            Thread.sleep(10L);
        }
        assertEquals(1, PresetFoodDbManager.INSTANCE.getLocalDbVersion(app));
        assertTrue(new File(app.getFilesDir(), "presetFoodDb/preset_food_en_1.db").isFile());
    }

    /** A recipe refresh cancelled where it hands its recipes to the main thread does not block the next one. */
    @Test
    public void aCancelledRecipeRefreshLetsTheNextOneRun() throws Exception {
        RecipeCache cache = new RecipeCache(app);
        runToEnd((scope, continuation) -> {
            CoroutineScopeKt.cancel(scope, null);
            return cache.refresh(app, false, continuation);
        });
        assertFalse(cache.getSyncing());
    }

    /** Puts a zip holding one file ({@code entryName}: {@code text}) at {@code path} in the storage bucket. */
    private void storeZip(String path, String entryName, String text) throws Exception {
        File stored = new File(new File(app.getFilesDir(), "firebase_storage"), path);
        stored.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(stored))) {
            zip.putNextEntry(new ZipEntry(entryName));
            zip.write(text.getBytes("UTF-8"));
            zip.closeEntry();
        }
    }

    /** Runs a download on the IO threads while the main looper runs what it hands back to the main thread. */
    static void runToEnd(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) throws InterruptedException {
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
        long end = System.currentTimeMillis() + 60000L;
        while (!job.isCompleted() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }
        assertEquals(true, job.isCompleted());
    }
}
