package priritix.zero.fastingtracker.weightloss.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.BitmapDrawable;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import app.fasting.widget.VelmeVioWidgetInfo;
import app.fasting.widget.WidgetDispatchTask;
import app.repository.FoodLogDatabaseTest;
import app.repository.WaterHistoryRepository;
import lanredor.dao.WaterRecord;
import lanredor.dao.WaterRecordDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import app.model.WeightUnit;
import app.repository.AppPreferences2;
import app.repository.FastingManager;
import app.repository.WeightRepository;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository;

/** Home-screen widgets: when the app updates them, each provider draws the fasting timer into its views. */
@RunWith(RobolectricTestRunner.class)
public class FastingWidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    /** The fasting timer's state is the app's one FastingManager: each test starts with none. */
    @Before
    public void newFastingManager() {
        FastingManager.instance = null;
    }


    /** Placed on the home screen with no fast running, the 4x2 widget shows the timer at zero (hours:minutes) and the ready state's title. */
    @Test
    public void original4x2WidgetDrawsTheReadyState() {
        int id = widgets.createWidget(Original4x2WidgetProvider.class, R.layout.widget_original_4x2);
        shadowOf(Looper.getMainLooper()).idle();
        View view = widgets.getViewFor(id);
        assertEquals("00:00", ((TextView) view.findViewById(R.id.tvTimer)).getText().toString());
        assertEquals(app.getString(2131822824), ((TextView) view.findViewById(R.id.tvTimerValue)).getText().toString());
    }

    /** The small fasting widget shows the whole timer (hours:minutes:seconds) and the ready state's title. */
    @Test
    public void smallFastingWidgetDrawsTheReadyState() {
        int id = widgets.createWidget(FastingProgressSmallWidgetProvider.class, R.layout.widget_fasting_progress_small);
        shadowOf(Looper.getMainLooper()).idle();
        View view = widgets.getViewFor(id);
        assertEquals("00:00:00", ((TextView) view.findViewById(R.id.tvTimer)).getText().toString());
        assertEquals(app.getString(2131822824), ((TextView) view.findViewById(R.id.tvTimerValue)).getText().toString());
    }

    /**
     * The medium fasting widget, placed after the guide with no plan running, draws the ready state of the first
     * commit's VelmeVioWidgetStateUpdater: its texts, the ring's background and the icon in the ring.
     */
    @Test
    public void mediumFastingWidgetDrawsTheReadyState() {
        AppPreferences2 prefs = AppPreferences2.InstanceProvider.get(app);
        prefs.setShowedGuidePage(true);
        try {
            FastingManager.Companion.getInstance(app);
            int id = widgets.createWidget(FastingProgressMediumWidgetProvider.class, R.layout.widget_fasting_progress_medium);
            shadowOf(Looper.getMainLooper()).idle();
            View view = widgets.getViewFor(id);
            assertEquals(app.getString(2131821035), ((TextView) view.findViewById(R.id.text_time)).getText().toString());
            assertEquals(app.getString(2131821507), ((TextView) view.findViewById(R.id.text_title)).getText().toString());
            assertEquals(app.getString(2131822645), ((TextView) view.findViewById(R.id.text_prompt)).getText().toString());
            assertNotNull(view.findViewById(R.id.image_progress).getBackground());
            assertNotNull(((android.widget.ImageView) view.findViewById(R.id.refresh_button)).getDrawable());
        } finally {
            prefs.setShowedGuidePage(false);
        }
    }

    /**
     * Two updates of the medium widget in a row, the second with another ring: the first update, posted later,
     * still draws its own ring, not a recycled bitmap.
     */
    @Test
    public void mediumWidgetsQueuedUpdateKeepsItsRing() {
        AppPreferences2 prefs = AppPreferences2.InstanceProvider.get(app);
        prefs.setShowedGuidePage(true);
        try {
            FastingManager.Companion.getInstance(app);
            int id = widgets.createWidget(FastingProgressMediumWidgetProvider.class, R.layout.widget_fasting_progress_medium);
            shadowOf(Looper.getMainLooper()).idle();
            FastingProgressMediumWidgetProvider.Companion.updateWidget(app, types.FastingState.NONE);
            FastingProgressMediumWidgetProvider.Companion.updateWidget(app, types.FastingState.CUSTOM);
            shadowOf(Looper.getMainLooper()).runOneTask();
            ImageView ring = widgets.getViewFor(id).findViewById(R.id.image_progress);
            assertFalse(((BitmapDrawable) ring.getDrawable()).getBitmap().isRecycled());
        } finally {
            prefs.setShowedGuidePage(false);
        }
    }

    /** Ahead of the guide on Android 10 and older, the medium widget posts its layout to its widgets (WidgetDispatchTask). */
    @Test
    public void mediumWidgetsPostedLayoutReachesItsWidgets() {
        int id = widgets.createWidget(FastingProgressMediumWidgetProvider.class, R.layout.widget_fasting_progress_medium);
        RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.widget_fasting_progress_medium);
        views.setTextViewText(R.id.text_title, "posted");
        new WidgetDispatchTask(AppWidgetManager.getInstance(app), new int[] {id}, views).invoke();
        assertEquals("posted", ((TextView) widgets.getViewFor(id).findViewById(R.id.text_title)).getText().toString());
    }

    /** The weight widget shows the current weight against the goal, in the user's unit, and "complete" once the goal is reached. */
    @Test
    public void weightWidgetShowsWeightAgainstGoal() {
        UserDataRepository.getInstance(app).setUnit(app, WeightUnit.KG);
        assertEquals(" 80.5 ", weightText(80.5f, 70f, R.id.tv_weight_value));
        assertEquals(" / " + app.getString(R.string.weight_loss_goal, "70.0"), weightText(80.5f, 70f, R.id.tv_weight_goal));
        assertEquals(app.getString(R.string.goal_complete), weightText(69f, 70f, R.id.tv_weight_goal));
        assertEquals(" -- ", weightText(0f, 70f, R.id.tv_weight_value));
        UserDataRepository.getInstance(app).setUnit(app, WeightUnit.LB);
        assertEquals(" 141.1 ", weightText(64f, 70f, R.id.tv_weight_value));
    }

    private String weightText(float current, float goal, int viewId) {
        RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.widget_weight_progress_small);
        new WeightSmallWidgetUpdater().applyLayout(app, views, new WeightProgressSmallWidgetProvider.WeightParam(current, goal, 1f, false));
        View view = views.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(viewId)).getText().toString();
    }

    /**
     * The fasting and water widget draws today's water from the water log (FastingWaterProgressWidgetUpdater):
     * the amount drunk, with its unit, against the day's goal.
     */
    @Test
    public void waterWidgetShowsTodaysWaterAgainstTheGoal() throws Exception {
        UserDataRepository.getInstance(app).setWaterUnit(app, WeightUnit.KG);
        WaterHistoryRepository water = WaterHistoryRepository.Companion.getInstance(app);
        water.setCachedState(null);
        Thread worker = new Thread(() -> drink(water.getRecordDao(), 300)); // as the app does, off the main thread
        worker.start();
        worker.join();

        int id = widgets.createWidget(FastingWaterProgressWidgetProvider.class, R.layout.widget_fasting_water_progress);
        TextView goal = widgets.getViewFor(id).findViewById(R.id.water_goal_tv);
        for (int i = 0; i < 500 && goal.getText().length() == 0; i++) { // the water log is read off the main thread
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            goal = widgets.getViewFor(id).findViewById(R.id.water_goal_tv);
        }
        View view = widgets.getViewFor(id);
        assertEquals(" / " + WaterHistoryRepository.Companion.formatCapacity(app, "2000"), goal.getText().toString());
        String total = ((TextView) view.findViewById(R.id.water_total_tv)).getText().toString();
        assertEquals("300" + WaterHistoryRepository.Companion.formatCapacity(app, ""), total);
    }

    /** The small water widget (WaterWidgetRenderer) shows today's water from the water log and the day's goal. */
    @Test
    public void smallWaterWidgetShowsTodaysWaterAndGoal() throws Exception {
        UserDataRepository.getInstance(app).setWaterUnit(app, WeightUnit.KG);
        WaterHistoryRepository water = WaterHistoryRepository.Companion.getInstance(app);
        water.setCachedState(null);
        Thread worker = new Thread(() -> drink(water.getRecordDao(), 500));
        worker.start();
        worker.join();

        int id = widgets.createWidget(WaterProgressSmallWidgetProvider.class, R.layout.widget_water_progress_small);
        TextView goal = widgets.getViewFor(id).findViewById(R.id.tv_goal);
        for (int i = 0; i < 500 && goal.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            goal = widgets.getViewFor(id).findViewById(R.id.tv_goal);
        }
        assertEquals(app.getString(R.string.water_goal) + ": 2000 ml", goal.getText().toString());
        assertEquals("500", text(widgets.getViewFor(id), R.id.tv_target));
    }

    /**
     * The fasting, meal and water widget draws the fasting timer (no fast running: the timer at zero and the ready
     * state's title) and today's water from the water log.
     */
    @Test
    public void mealWaterWidgetShowsTimerAndTodaysWater() throws Exception {
        UserDataRepository.getInstance(app).setWaterUnit(app, WeightUnit.KG);
        WaterHistoryRepository water = WaterHistoryRepository.Companion.getInstance(app);
        water.setCachedState(null);
        Thread worker = new Thread(() -> drink(water.getRecordDao(), 250));
        worker.start();
        worker.join();

        int id = widgets.createWidget(FastingMealWaterWidgetProvider.class, R.layout.widget_fasting_meal_water);
        for (int i = 0; i < 500 && text(widgets.getViewFor(id), R.id.water_total_tv).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View view = widgets.getViewFor(id);
        assertEquals("250" + WaterHistoryRepository.Companion.formatCapacity(app, ""), text(view, R.id.water_total_tv));
        assertEquals("00:00", text(view, R.id.tvTimer));
        assertEquals(app.getString(2131822824), text(view, R.id.tvTimerValue));
    }

    /**
     * The widgets that show the user's weights read the current weight from the weigh-in table of the main Room
     * database, whose table SQL is a hidden string: placing one stops there, before anything is posted.
     */
    @Test
    public void weightWidgetsStopAtTheWeighInTablesHiddenSql() {
        WeightRepository.instance = null;
        assertThrows(SQLiteException.class, () -> widgets.createWidget(FastingWeightProgressWidgetProvider.class, R.layout.widget_fasting_weight_progress));
        assertThrows(SQLiteException.class, () -> widgets.createWidget(FastingMealWaterWeightWidgetProvider.class, R.layout.widget_fasting_meal_water_weight));
    }

    /**
     * The calorie widgets read today's calories through the food log's day query (FoodLogsByDayQuery), whose
     * database stops at its hidden table SQL, before anything is drawn or posted.
     */
    @Test
    public void calorieWidgetsStopAtTheFoodLogsHiddenSql() throws Exception {
        String query = "app.repository.FoodLogsByDayQuery";
        FoodLogDatabaseTest.assertStopsAtHiddenTableSql(query, () -> widgets.createWidget(FastingVelmeVioWidgetProvider.class, R.layout.widget_fasting_timer_velme_vio));
        FoodLogDatabaseTest.assertStopsAtHiddenTableSql(query, () -> widgets.createWidget(VelmeVioSmallWidgetProvider.class, R.layout.widget_fasting_velme_vio));
        FoodLogDatabaseTest.assertStopsAtHiddenTableSql(query, () -> widgets.createWidget(VelmeVioMediumWidgetProvider.class, R.layout.widget_fasting_velme_vio));
    }

    private static void drink(WaterRecordDao dao, int ml) {
        dao.clearAll();
        long now = System.currentTimeMillis();
        WaterRecord drink = new WaterRecord();
        drink.identity = now;
        drink.recordDate = now;
        drink.recordTime = now;
        drink.capacityVolume = ml;
        dao.insert(drink);
    }

    /**
     * The calorie widget's renderer (FastingVelmeVioWidgetUpdater) shows the calories left, or eaten, under the
     * ring, split into the label's first word and the rest, and only the amount over budget once it is passed.
     */
    @Test
    public void calorieWidgetShowsCaloriesLeftEatenOrOver() {
        View left = calories(new VelmeVioWidgetInfo(0.4f, 900, false, false, 600));
        assertEquals("900", text(left, R.id.tvCalValue));
        assertEquals("Calories", text(left, R.id.tvTimerLabel3));
        assertEquals("left", text(left, R.id.tvTimerLabel2));
        View eaten = calories(new VelmeVioWidgetInfo(0.4f, 900, false, true, 600));
        assertEquals("600", text(eaten, R.id.tvCalValue));
        assertEquals("Eaten", text(eaten, R.id.tvTimerLabel2));
        View over = calories(new VelmeVioWidgetInfo(1f, -150, false, true, 2150));
        assertEquals(View.GONE, over.findViewById(R.id.tvTimerLabel).getVisibility());
        assertEquals(View.VISIBLE, over.findViewById(R.id.tvTimerLabel4).getVisibility());
        assertEquals("150", text(over, R.id.tvTimerValue2));
        assertEquals("over", text(over, R.id.tvTimerLabel5));
    }

    /** Each widget receiver of the manifest names its appwidget-provider info, whose first layout shows on a home screen. */
    @Test
    public void eachWidgetProviderHasItsInfo() throws Exception {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(13, receivers.size());
        for (ResolveInfo receiver : receivers) {
            String name = receiver.activityInfo.name;
            assertNotNull(name, receiver.activityInfo.metaData);
            int info = receiver.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
            XmlResourceParser xml = app.getResources().getXml(info);
            while (xml.getEventType() != XmlPullParser.START_TAG) xml.next();
            assertEquals(name, "appwidget-provider", xml.getName());
            int layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
            assertNotNull(name, new RemoteViews(app.getPackageName(), layout).apply(app, new FrameLayout(app)));
        }
    }

    private View calories(VelmeVioWidgetInfo info) {
        RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.widget_fasting_velme_vio);
        new FastingVelmeVioWidgetUpdater().applyLayout(app, views, info);
        return views.apply(app, new FrameLayout(app));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The medium widget's root opens the result page while that page is on top and the transit page otherwise,
     * both with request code 110: once the result page's intent was made, the transit page's intent opens the
     * transit page, not the result page kept from before.
     */
    @Test
    public void anotherPageWithTheSameRequestCodeGetsItsOwnIntent() {
        widgetkit.WidgetBuilder builder = new widgetkit.WidgetBuilder();
        builder.createPendingIntent(app, priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity.class, 24576, 110, false);
        android.app.PendingIntent tap = builder.createPendingIntent(
                app, priritix.zero.fastingtracker.weightloss.page.start.StartTransitActivity.class, 24576, 110, false);
        assertEquals(priritix.zero.fastingtracker.weightloss.page.start.StartTransitActivity.class.getName(),
                shadowOf(tap).getSavedIntent().getComponent().getClassName());
    }
}
