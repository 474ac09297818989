/*
 * Draws the water widget from a static WidgetState shared by the whole process. Platform update
 * callbacks go to refreshWidgets, which runs a WaterWidgetUpdater at once when the state is
 * already set, and otherwise asks WaterHistoryRepository to load it, passing a WidgetLoadCallback
 * that holds the updater. updateWidget turns the state into RemoteViews (progress bar, cup icon,
 * drink count, formatted goal) and wires two taps that open MainActivity with a page number extra.
 * The views are pushed by ComponentName, so every placed instance of this provider gets the same
 * content.
 */
package priritix.zero.fastingtracker.weightloss.page.water;

import app.repository.WaterHistoryRepository;

import util.ActivityHelper;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;

import widget.WidgetLoadCallback;

/**
 * Implementation of App Widget functionality.
 */
public class WaterAppWidget extends AppWidgetProvider {
    /**
     * Key for the page number extra that createPendingIntent puts on each launch intent.
     */
    private static final String EXTRA_PAGE = ActivityHelper.decode("", "");
    private static final Handler UI = new Handler(Looper.getMainLooper());

    /**
     * Null until something assigns it; while null, refreshWidgets starts a load and updateWidget
     * draws nothing.
     */
    public static WidgetState widgetState;

    /**
     * PendingIntent matching ignores extras, so the requestCode is what keeps the two click
     * intents apart; FLAG_UPDATE_CURRENT replaces the extra on an existing match and
     * FLAG_IMMUTABLE stops the host from changing it.
     */
    public static PendingIntent createPendingIntent(Context context, int requestCode, int number) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_PAGE, number);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public final void onEnabled(Context context) {
    }

    public static final class WidgetState {
        /**
         * Drawn against a maximum of 100, so it is read as a percent of the goal.
         */
        public int progress;
        public int drinkGoal = 0;
        public int drinkCount = 0;
        /**
         * Not used as a drawable id directly; updateWidget maps it through getIconResId.
         */
        public int cupResId;
    }

    /**
     * What a water widget draws: today's intake and goal (in the user's unit), the plan's cup icon and
     * the percent of the goal reached (the renderers read them as amount, goal, iconIndex and percent).
     */
    public static final class WaterInfo {
        public int current;
        public int target;
        public int cupType;
        public int progress;

        public int getAmount() {
            return current;
        }

        public int getGoal() {
            return target;
        }

        public int getIconIndex() {
            return cupType;
        }

        public int getPercent() {
            return progress;
        }
    }

    /**
     * Returns on a null context; with cached state the updater runs on the calling thread,
     * otherwise it is handed over inside the load callback.
     */
    public static void refreshWidgets(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        final WaterWidgetUpdater updater = new WaterWidgetUpdater(context, appWidgetManager, appWidgetIds);

        if (context == null) {
            // 如果 context 为空
            return;
        }

        if (widgetState != null) {
            updater.run();
        } else {
            // 数据加载回调
            WaterHistoryRepository.Companion.getInstance(context).loadWaterState(context, false, new WidgetLoadCallback(context, updater));
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Guards before super, whose dispatch to onUpdate and the other callbacks would otherwise
        // receive null.
        if (context == null || intent == null) {
            return;
        }
        super.onReceive(context, intent);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // newOptions is ignored; updateWidget rereads the options itself and redraws from the
        // current state.
        updateWidget(context, appWidgetManager, appWidgetId);
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Without state or a manager this draws nothing and starts no load; only refreshWidgets
        // loads.
        if (widgetState == null || appWidgetManager == null) {
            return;
        }

        // An id with no provider info is not a bound widget, so it is skipped.
        if (appWidgetManager.getAppWidgetInfo(appWidgetId) == null) {
            return;
        }

        // 读取的选项值未被使用
        BaseBundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        options.getInt(ActivityHelper.decode("", ""));
        options.getInt(ActivityHelper.decode("", ""));
        options.getInt(ActivityHelper.decode("", ""));
        options.getInt(ActivityHelper.decode("", ""));

        // Reads the static once so every field below comes from the same object even if
        // widgetState is replaced meanwhile.
        WidgetState state = widgetState;

        //比较大的widget
        RemoteViews bigViews = new RemoteViews(context.getPackageName(), R.layout.widget_water);
        // 进度条
        bigViews.setProgressBar(R.id.progress_bar, 100, state.progress, false);
        // 水杯
        WaterHistoryRepository.Companion.getInstance(context);
        bigViews.setImageViewResource(R.id.iv_cup_view, WaterHistoryRepository.Companion.getIconResId(state.cupResId));
        // 喝水次数
        bigViews.setTextViewText(R.id.tv_drink_num, "" + state.drinkCount);
        // 水走起
        bigViews.setTextViewText(R.id.tv_drink_water, context.getString(R.string.water));
        // 喝水按钮
        bigViews.setTextViewText(R.id.tv_bt_drink, context.getString(R.string.drink));
        // 目标
        WaterHistoryRepository.Companion.getInstance(context);
        // The goal reaches formatCapacity as text, e.g. drinkGoal 2000 is passed as "2000".
        bigViews.setTextViewText(R.id.tv_drink_goal,  WaterHistoryRepository.Companion.formatCapacity(context,"" + state.drinkGoal));
        // 新建 Intent，用于启动对应的应用界面
        bigViews.setOnClickPendingIntent(R.id.tv_bt_drink, createPendingIntent(context, 2, 103));
        // The drink button uses request code 2 and page 103, the rest of the layout code 1 and
        // page 102, so the two taps keep separate intents.
        bigViews.setOnClickPendingIntent(R.id.app_widget_layout, createPendingIntent(context, 1, 102));

        // 将自定义视图应用到 AppWidget
        appWidgetManager.updateAppWidget(new ComponentName(context, WaterAppWidget.class), bigViews);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        refreshWidgets(context, appWidgetManager, appWidgetIds);
    }
}
