/*
 * Screen for editing a weekly fasting plan one calendar day at a time. On open, buildDayItems
 * turns the plan config's start date, entries and end date into one DayItem per day, each holding
 * a start and end offset in milliseconds from midnight or a custom flag, unless items saved in the
 * instance state are restored instead. The adapter holds the edited list; savePlan walks it in
 * order, merges spans that cross midnight back into timed PlanEntry objects, writes them into the
 * config, posts change events and leaves. Leaving goes through exitPage, which may show a
 * confirmation dialog when the screen was opened from home.
 */
package priritix.zero.fastingtracker.weightloss.page.plan;

import adapter.BackDialogListener;
import adapter.WeekEditAdapter;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcore.AppSettings;
import settings.TimeMath;
import purchase.SubscriptionHelper;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

import dateutil.DayUtils;

import c3.DescriptionPostRunnable;
import dialog.FinishDialogListener;
import dialog.OnSavePlanClick;
import dialog.OnTvSaveClick;
import dialog.SaveBottomDialog;

import events.PlanChangedEvent;
import events.PlanConstants;
import event.PlanSavedEvent;

import tools.Analytics;
import util.ViewClickHelper;

import app.security.SignatureVerifier;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.text.Charsets;

import listener.CloseClickListener;
import listener.DefaultPlanClickListener;

import model.PlanSegmentType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import plandata.DayItem;
import plandata.PlanConfig;
import plandata.PlanEntry;

import statusbar.StatusBarHelper;

import store.AdLauncher;

import util.ActivityHelper;
import kotlin.LazyKt;

public final class WeekEditDetailsActivity extends BaseActivity {
    /**
     * Static, so it is shared by all instances; onResume closes the screen without a prompt when
     * it is 1 on a first launch, then resets it to 0.
     */
    public static int pendingFlag;
    /**
     * Bundle key under which onSaveInstanceState stores the adapter items and onCreate reads them
     * back.
     */
    public static final String STATE_ITEMS = ActivityHelper.decode("", "");
    public static final Companion companion = new Companion();
    /**
     * Limits the opened-from-home dialog in onResume to the first resume of this instance.
     */
    public boolean shownOnce;
    /**
     * Items restored from saved state; when non-null, initView shows them instead of rebuilding
     * the list from the config.
     */
    public ArrayList<DayItem> savedItems;
    /**
     * Each Lazy below computes its value on the first getValue and caches it, so the config parse
     * and each view lookup happen once, on first use.
     */
    public final Lazy planConfig;
    public final Lazy openedFromHome;
    public final Lazy initialDate;
    public final Lazy dateFormat;
    public final Lazy recyclerView;
    public final Lazy defaultView;
    public final Lazy tvSave;
    public final Lazy adapter;

    public WeekEditDetailsActivity() {
        super();
        final class PlanConfigProvider extends Lambda implements Function0 {
            public PlanConfigProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                PlanConfig config;
                // Reads the config through AdLauncher and reparses its JSON; if parsing throws, a
                // new PlanConfig is used instead, so the screen still opens.
                JSONObject json = AdLauncher.companion.getInstance().getConfig(WeekEditDetailsActivity.this).toJson();
                try {
                    PlanConfig.companion.getClass();
                    config = PlanConfig.Companion.fromJson(json);
                } catch (Exception e) {
                    config = new PlanConfig(null, 63);
                }
                return config;
            }
        }
        planConfig = LazyKt.lazy(new PlanConfigProvider());

        final class FromHomeProvider extends Lambda implements Function0 {
            public FromHomeProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return getIntent().getBooleanExtra(ActivityHelper.decode("", ""), false);
            }
        }
        openedFromHome = LazyKt.lazy(new FromHomeProvider());

        final class InitialDateProvider extends Lambda implements Function0 {
            public InitialDateProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // 0 when the extra is absent; initView posts its runnable only when this is
                // positive.
                return Long.valueOf(getIntent().getLongExtra(ActivityHelper.decode("", ""), 0L));
            }
        }
        initialDate = LazyKt.lazy(new InitialDateProvider());

        final class DateFormatProvider extends Lambda implements Function0 {
            public DateFormatProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                String text = ActivityHelper.decode("", "");
                String text2 = ActivityHelper.decode("", "");
                AppCompatActivity context = WeekEditDetailsActivity.this;
                Intrinsics.checkNotNullParameter(context, text2);
                Locale locale;
                // API 24 added a locale list, so the first entry is used there; older versions
                // expose only the single configuration locale.
                if (Build.VERSION.SDK_INT >= 24) {
                    locale = context.getResources().getConfiguration().getLocales().get(0);
                } else {
                    locale = context.getResources().getConfiguration().locale;
                }
                Intrinsics.checkNotNullExpressionValue(locale, ActivityHelper.decode("", ""));
                return new SimpleDateFormat(text, locale);
            }
        }
        dateFormat = LazyKt.lazy(new DateFormatProvider());

        final class RecyclerViewProvider extends Lambda implements Function0 {
            public RecyclerViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (RecyclerView) findViewById(priritix.zero.fastingtracker.weightloss.R.id.recycler_view);
            }
        }
        recyclerView = LazyKt.lazy(new RecyclerViewProvider());

        final class DefaultViewProvider extends Lambda implements Function0 {
            public DefaultViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_default);
            }
        }
        defaultView = LazyKt.lazy(new DefaultViewProvider());

        final class SaveViewProvider extends Lambda implements Function0 {
            public SaveViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_save);
            }
        }
        tvSave = LazyKt.lazy(new SaveViewProvider());

        final class AdapterProvider extends Lambda implements Function0 {
            public AdapterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                WeekEditDetailsActivity activity = WeekEditDetailsActivity.this;
                return new WeekEditAdapter(activity, activity.themeType);
            }
        }
        adapter = LazyKt.lazy(new AdapterProvider());
    }

    // millis since midnight of the given time
    public static long timeOfDay(long j) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j);
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE; seconds and millis are dropped, so 13:45:30
        // gives 13*3600000 + 45*60000 = 49500000.
        long hours = calendar.get(11) * 3600000L;
        return calendar.get(12) * 60000L + hours;
    }

    // dayKey is yyyyMMdd, offset is millis since midnight
    public static long toMillis(long j, long j2) {
        // Splits the key by decimal digits: 12340506 gives day 6, month index 4 (Calendar months
        // start at 0) and year 1234.
        int day = (int) (j % 100);
        int month = (int) (j / 100 % 100) - 1;
        int year = (int) (j / 10000 % 10000);
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so seconds and millis of the current time don't leak
        // into the result.
        calendar.clear();
        calendar.set(year, month, day);
        ActivityHelper.decode("", "");
        // An offset of 86400000 sets hour 24, which the lenient Calendar rolls over to midnight of
        // the next day; that is how a span ending at the end of a day is expressed.
        calendar.set(11, (int) (j2 / 3600000L));
        calendar.set(12, (int) (j2 % 3600000L / 60000L));
        return calendar.getTimeInMillis();
    }

    /**
     * Converts the adapter's day items into PlanEntry spans in list order and replaces the
     * config's entries with them. A span reaching 86400000 on one day followed by one starting at
     * 0 on the next is merged into one entry: 20:00 to 24:00 then 00:00 to 08:00 yields a single
     * fast ending at 08:00 on the second day. With z true the saved plan is also logged and
     * PlanSavedEvent posted; then PlanChangedEvent is posted, result 912 set and exitPage(true)
     * called.
     */
    public static final void savePlan(WeekEditDetailsActivity activity, boolean z) {
        activity.getClass();
        AdLauncher.AdLauncherCompanion launcher = AdLauncher.companion;
        PlanConfig config = launcher.getInstance().getConfig(activity);
        ArrayList<PlanEntry> entries = new ArrayList<>();
        Iterator<DayItem> it = activity.getAdapter().items.iterator();
        // an entry ending at midnight stays open so the next day can extend it
        PlanEntry planEntry = null;
        while (it.hasNext()) {
            DayItem next = it.next();
            long dayKey = next.dayKey;
            // A custom day closes any open entry and becomes its own whole-day entry, which is
            // added right away at the bottom of the loop.
            if (next.custom) {
                if (planEntry != null) {
                    entries.add(planEntry);
                }
                planEntry = new PlanEntry(PlanSegmentType.CUSTOM_DAY, FastingPlanType.WEEKLY_PLAN_USER_CUSTOM, toMillis(dayKey, 0L), toMillis(dayKey, 86400000L));
            } else {
                long startOffset = next.startOffset;
                long endOffset = next.endOffset;
                // No fasting time on this day (equal offsets, or 24:00 to 00:00): nothing new is
                // added, but an entry still open from the day before is closed at the bottom of
                // the loop.
                if (startOffset == endOffset || (endOffset == 0L && startOffset == 86400000L)) {
                    if (planEntry == null) {
                        continue;
                    }
                } else if (startOffset > endOffset) {
                    if (planEntry == null) {
                        planEntry = new PlanEntry(PlanSegmentType.FASTING, FastingPlanType.WEEKLY_PLAN_USER_CUSTOM, toMillis(dayKey, 0L), toMillis(dayKey, next.endOffset));
                    } else {
                        planEntry.endTime = toMillis(dayKey, endOffset);
                    }
                    entries.add(planEntry);
                    planEntry = new PlanEntry(PlanSegmentType.FASTING, FastingPlanType.WEEKLY_PLAN_USER_CUSTOM, toMillis(dayKey, next.startOffset), toMillis(dayKey, 86400000L));
                    continue;
                } else if (planEntry != null && startOffset == 0L) {
                    planEntry.endTime = toMillis(dayKey, endOffset);
                    if (endOffset == 86400000L) {
                        continue;
                    }
                } else {
                    // Otherwise a fresh span begins: any open entry is flushed first, and the new
                    // one is kept open only when it ends at midnight.
                    if (planEntry != null) {
                        entries.add(planEntry);
                    }
                    planEntry = new PlanEntry(PlanSegmentType.FASTING, FastingPlanType.WEEKLY_PLAN_USER_CUSTOM, toMillis(dayKey, next.startOffset), toMillis(dayKey, next.endOffset));
                    if (endOffset == 86400000L) {
                        continue;
                    }
                }
            }
            // Reached by every branch that did not continue: the current entry is final, so it is
            // added and the open slot cleared.
            entries.add(planEntry);
            planEntry = null;
        }
        // An entry still open after the last day, one that ran to midnight, is added as it stands.
        if (planEntry != null) {
            entries.add(planEntry);
        }
        // The config's entries are replaced, not appended to; buildEntries receives the config's
        // end date along with the new spans.
        config.setEntries(new ArrayList<>());
        PlanConfig.companion.getClass();
        config.entries.addAll(PlanConfig.Companion.buildEntries(config.endDate, entries));
        if (z) {
            // Runs only for z true: settings are refreshed, the config is read again and parsed
            // from its JSON, tagged as a user custom weekly plan and recorded with the current
            // time through Analytics; an exception here is printed and the rest of savePlan still
            // runs.
            AppSettings.INSTANCE.refresh(activity);
            PlanConfig config2 = launcher.getInstance().getConfig(activity);
            ActivityHelper.decode("", "");
            Intrinsics.checkNotNullParameter(config2, ActivityHelper.decode("", ""));
            try {
                PlanConfig fromJson = PlanConfig.Companion.fromJson(config2.toJson());
                fromJson.setPlanType(FastingPlanType.WEEKLY_PLAN_USER_CUSTOM);
                Analytics analytics = Analytics.companion.get(activity);
                List<String> keys = PlanConstants.KEYS;
                JSONObject json = new JSONObject();
                json.put(ActivityHelper.decode("", ""), System.currentTimeMillis());
                json.put(ActivityHelper.decode("", ""), fromJson.toJson());
                Unit unit = Unit.INSTANCE;
                String text = json.toString();
                Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                analytics.put("", text);
                EventBus.getDefault().post(new PlanSavedEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (SubscriptionHelper.companion.get(activity).isPremium()) {
            SubscriptionHelper.companion.get(activity).showPaywall(activity);
        }
        EventBus.getDefault().post(new PlanChangedEvent());
        // exitPage(true) may show a confirmation dialog instead of finishing at once.
        activity.setResult(912);
        activity.exitPage(true);
    }

    public final WeekEditAdapter getAdapter() {
        return (WeekEditAdapter) this.adapter.getValue();
    }

    public final PlanConfig getPlanConfig() {
        return (PlanConfig) this.planConfig.getValue();
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerView.getValue();
    }

    /**
     * Rebuilds the per-day list from the plan config. The first item is the start date's day; each
     * entry then either moves the calendar forward, adding days until it reaches the entry's day,
     * or works on the current day, and appendDays adds the days an entry spans. The calendar and
     * dayItem carry over between entries and the calendar only moves forward, so several entries
     * on one day all act on the same item.
     */
    public final ArrayList<DayItem> buildDayItems() {
        ArrayList<DayItem> arrayList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getPlanConfig().startDate);
        // Always 0 here because the list is still empty.
        int size = arrayList.size();
        String label = ((SimpleDateFormat) this.dateFormat.getValue()).format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(label, ActivityHelper.decode("", ""));
        ActivityHelper.decode("", "");
        long timeInMillis = calendar.getTimeInMillis();
        ActivityHelper.decode("", "");
        calendar.setTimeInMillis(timeInMillis);
        ActivityHelper.decode("", "");
        long year = calendar.get(1);
        // The first key is built from year, 1-based month and day of month; later keys come from
        // DayUtils.toDayKey.
        long dayKey = TimeMath.dateKey(calendar.get(2) + 1L, 100, year * 10000, calendar.get(5));
        DayItem dayItem = new DayItem(size, label, dayKey);
        arrayList.add(dayItem);
        Iterator<PlanEntry> it = getPlanConfig().entries.iterator();
        while (it.hasNext()) {
            PlanEntry next = it.next();
            Calendar current = Calendar.getInstance();
            current.setTimeInMillis(calendar.getTimeInMillis());
            Calendar entryStart = Calendar.getInstance();
            entryStart.setTimeInMillis(next.startTime);
            // Fields 6, 2 and 1 are DAY_OF_YEAR, MONTH and YEAR, so this compares calendar days
            // and ignores the time of day.
            boolean sameDay = current.get(6) == entryStart.get(6) && current.get(2) == entryStart.get(2)
                    && current.get(1) == entryStart.get(1);
            if (!sameDay) {
                long startTime = next.startTime;
                // The do-while adds at least one day, then keeps adding while the calendar has not
                // gone past the entry's start; the last item added becomes dayItem for this entry.
                do {
                    calendar.add(6, 1);
                    int index = arrayList.size();
                    String dayLabel = ((SimpleDateFormat) this.dateFormat.getValue()).format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(dayLabel, ActivityHelper.decode("", ""));
                    long key = DayUtils.toDayKey(calendar.getTimeInMillis(), calendar);
                    dayItem = new DayItem(index, dayLabel, key);
                    arrayList.add(dayItem);
                } while (!DayUtils.isAfterDay(calendar.getTimeInMillis(), startTime) && startTime >= calendar.getTimeInMillis());
            }
            // Custom days only get the flag; their offsets are left as they are.
            if (next.type == PlanSegmentType.CUSTOM_DAY) {
                dayItem.custom = true;
                continue;
            }
            long startOffset = dayItem.startOffset;
            long endOffset = dayItem.endOffset;
            // Length of the span already on this day, wrapping midnight when start is after end:
            // 22:00 to 06:00 is 86400000 - 79200000 + 21600000 = 28800000.
            if ((startOffset > endOffset ? 86400000L - startOffset + endOffset : endOffset - startOffset) > 0L) {
                // The day already has fasting time, so only its start moves to this entry's start;
                // a same-day entry then keeps the existing end offset.
                dayItem.startOffset = timeOfDay(next.startTime);
                if (DayUtils.isSameDay(next.startTime, next.endTime)) {
                    continue;
                }
            } else {
                // An empty day takes this entry's times: a same-day entry sets its own end, and
                // one that runs past midnight fills the day to 86400000 before appendDays covers
                // the days after it.
                dayItem.startOffset = timeOfDay(next.startTime);
                if (DayUtils.isSameDay(next.endTime, next.startTime)) {
                    long endTime = next.endTime;
                    if (next.startTime + 86400000L == endTime) {
                        dayItem.endOffset = 86400000L;
                        continue;
                    }
                    dayItem.endOffset = timeOfDay(endTime);
                    continue;
                }
                dayItem.endOffset = 86400000L;
            }
            // The returned last day becomes dayItem, so a following entry on that day starts from
            // the offsets set here.
            dayItem = appendDays(arrayList, calendar, next.endTime, false);
        }
        // Pads the list with days up to the plan's end date; appendDays with z true leaves their
        // offsets as created.
        if (!DayUtils.isSameDay(getPlanConfig().endDate, calendar.getTimeInMillis()) && calendar.getTimeInMillis() < getPlanConfig().endDate) {
            appendDays(arrayList, calendar, getPlanConfig().endDate, true);
        }
        // A span starting mid-day with end 0 is rewritten to end at 86400000, so savePlan takes
        // its same-day branch rather than the wrap-midnight branch, which would also emit an entry
        // ending at this day's 00:00.
        for (DayItem dayItem2 : arrayList) {
            long start = dayItem2.startOffset;
            if (start > 0L && start < 86400000L && dayItem2.endOffset == 0L) {
                dayItem2.endOffset = 86400000L;
            }
        }
        return arrayList;
    }

    @Override // base.BaseActivity
    public final int getLayoutId() {
        return priritix.zero.fastingtracker.weightloss.R.layout.activity_week_editdetails;
    }

    @Override // android.app.Activity
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request 921 with result 922 carries an edited DayItem back, which is passed to the
        // adapter's updateItem; a missing or wrongly typed extra is printed and ignored.
        if (i == 921 && i2 == 922 && intent != null) {
            try {
                WeekEditAdapter adapter = getAdapter();
                Serializable serializableExtra = intent.getSerializableExtra(ActivityHelper.decode("", ""));
                Intrinsics.checkNotNull(serializableExtra, ActivityHelper.decode("", ""));
                adapter.updateItem((DayItem) serializableExtra);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        // savedItems is filled before super.onCreate runs; initView uses it to restore the edited
        // list rather than rebuild it from the config.
        this.savedItems = (ArrayList) (bundle != null ? bundle.getSerializable(STATE_ITEMS) : null);
        super.onCreate(bundle);
    }

    @Override // android.app.Activity
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; back goes through exitPage(true), so it can ask before
        // leaving, and the event is consumed.
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        exitPage(true);
        return true;
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        // On a first launch with pendingFlag at 1, the screen is closed without the confirmation
        // dialog.
        if (ActivityHelper.isFirstLaunch(this)) {
            if (pendingFlag == 1) {
                exitPage(false);
            }
        }
        pendingFlag = 0;
        if (!this.shownOnce && ((Boolean) this.openedFromHome.getValue()).booleanValue()) {
            String key = ActivityHelper.decode("", "");
            ActivityHelper.showDialog(this, new BackDialogListener(0), key);
        }
        this.shownOnce = true;
    }

    @Override // android.app.Activity
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, ActivityHelper.decode("", ""));
        super.onSaveInstanceState(bundle);
        ArrayList<DayItem> items = getAdapter().items;
        bundle.putSerializable(STATE_ITEMS, items);
    }

    @Override // base.BaseActivity
    public final void initView() {
        // compares part of the app signature with the expected value
        try {
            // Takes the 31 characters at indices 254 to 284 of the signature string; a shorter
            // string throws, which the catch also turns into a failure.
            String substring = SignatureVerifier.getSignature(this).substring(254, 285);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;

            byte[] bytes = substring.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");

            byte[] bytes2 = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            // The parity of the current time picks one of two comparisons: a random-length prefix
            // check or a full array comparison.
            if (System.currentTimeMillis() % 2 == 0L) {

                Random random = SignatureVerifier.random;
                int half = bytes.length / 2;
                int i = 0;
                // Compares bytes 0 through nextInt inclusive; matching all of them sets result to
                // 0x8000000 (134217728), so the XOR below is zero, while the first mismatch sets
                // 16 and leads to fail().
                int nextInt = random.nextInt(0, half);
                int result;
                while (true) {
                    if (i > nextInt) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[i] != bytes2[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 0x8000000) != 0) {
                    SignatureVerifier.fail();
                    throw null;
                }

            } else {

                if (!Arrays.equals(bytes2, bytes)) {
                    SignatureVerifier.fail();
                    throw null;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }
        StatusBarHelper.setup(this);
        // Lays items out vertically and adds extra bottom space under the last item only.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            public final int bottomSpace;

            {
                // The dp_40 dimension is read once, when the decoration is created.
                bottomSpace = (int) WeekEditDetailsActivity.this.getResources()
                        .getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.dp_40);
            }

            @Override
            public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(rect, ActivityHelper.decode("", ""));
                Intrinsics.checkNotNullParameter(view, ActivityHelper.decode("", ""));
                Intrinsics.checkNotNullParameter(parent, ActivityHelper.decode("", ""));
                Intrinsics.checkNotNullParameter(state, ActivityHelper.decode("", ""));
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = parent.getAdapter();
                int itemCount = adapter != null ? adapter.getItemCount() : 0;
                if (childAdapterPosition == itemCount - 1) {
                    rect.bottom = this.bottomSpace;
                }
            }
        });
        getRecyclerView().setAdapter(getAdapter());
        WeekEditAdapter adapter = getAdapter();
        ArrayList<DayItem> arrayList = this.savedItems;
        ArrayList<DayItem> list = arrayList;
        // Saved items take priority over the config so edits survive recreation; otherwise the
        // list is rebuilt.
        if (arrayList == null) {
            list = buildDayItems();
        }
        adapter.setItems(list);
        // Posted to the RecyclerView's queue so it runs after the current work, once the items
        // have been handed over; only done when an initial date extra was passed.
        if (((Number) this.initialDate.getValue()).longValue() > 0L) {
            getRecyclerView().post(new DescriptionPostRunnable(this, 5));
        }
    }

    @Override // base.BaseActivity
    public final void initListener() {
        findViewById(priritix.zero.fastingtracker.weightloss.R.id.iv_close).setOnClickListener(new CloseClickListener(this, 14));
        ((TextView) this.defaultView.getValue()).setOnClickListener(new DefaultPlanClickListener(this, 14));
        TextView textView = (TextView) this.tvSave.getValue();
        Intrinsics.checkNotNullExpressionValue(textView, ActivityHelper.decode("", ""));
        final class SaveClickHandler extends Lambda implements Function1 {
            public SaveClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                WeekEditDetailsActivity activity = WeekEditDetailsActivity.this;
                // A dialog cannot be shown for a destroyed activity, so the click does nothing
                // then.
                if (!activity.isDestroyed()) {
                    int theme = SaveBottomDialog.THEME;
                    SavePlanCallback callback = new SavePlanCallback(activity);
                    ActivityHelper.decode("", "");
                    ActivityHelper.decode("", "");
                    SaveBottomDialog saveBottomDialog = new SaveBottomDialog(activity, callback);
                    saveBottomDialog.setCancelable(true);
                    // Content is set before the lookups below; both lookups are null-checked, so a
                    // view that isn't found is simply not bound.
                    saveBottomDialog.setContentView(priritix.zero.fastingtracker.weightloss.R.layout.layout_bottom_dialog_week_edit_save);
                    TextView saveView = (TextView) saveBottomDialog.findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_save);
                    if (saveView != null) {
                        ViewClickHelper.setOnClick(saveView, new OnTvSaveClick(saveBottomDialog));
                    }
                    View savePlanView = saveBottomDialog.findViewById(priritix.zero.fastingtracker.weightloss.R.id.save_plan_view);
                    if (savePlanView != null) {
                        ViewClickHelper.setOnClick(savePlanView, new OnSavePlanClick(saveBottomDialog));
                    }
                    saveBottomDialog.show();
                }
                return Unit.INSTANCE;
            }
        }
        ViewClickHelper.setOnClick(textView, new SaveClickHandler());
    }

    /**
     * Advances the calendar a day at a time, adding an item for each, until it reaches the day of
     * j or passes j, and returns the last item added. With z false the days in between are marked
     * as fasting the whole day (0 to 86400000), and the last day gets start 0 with end either
     * 86400000 or timeOfDay(j), depending on where j falls against the calendar; with z true the
     * added days keep the offsets they were created with.
     */
    public final DayItem appendDays(ArrayList<DayItem> arrayList, Calendar calendar, long j, boolean z) {
        DayItem dayItem;
        while (true) {
            calendar.add(6, 1);
            int size = arrayList.size();
            String label = ((SimpleDateFormat) this.dateFormat.getValue()).format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(label, ActivityHelper.decode("", ""));
            long dayKey = DayUtils.toDayKey(calendar.getTimeInMillis(), calendar);
            dayItem = new DayItem(size, label, dayKey);
            arrayList.add(dayItem);
            // The add happens before this check, so at least one day is added on every call.
            if (DayUtils.isSameDay(calendar.getTimeInMillis(), j) || j < calendar.getTimeInMillis()) {
                break;
            }
            if (!z) {
                dayItem.startOffset = 0L;
                dayItem.endOffset = 86400000L;
            }
        }
        if (!z) {
            dayItem.startOffset = 0L;
            if (!DayUtils.isAfterDay(calendar.getTimeInMillis(), j) && j >= calendar.getTimeInMillis()) {
                dayItem.endOffset = 86400000L;
            } else {
                dayItem.endOffset = timeOfDay(j);
            }
        }
        return dayItem;
    }

    public final void exitPage(boolean z) {
        // The confirmation dialog is offered only with z true and when opened from home; if
        // showDialog reports it was shown, the activity is not finished here.
        if (((Boolean) this.openedFromHome.getValue()).booleanValue() && z) {
            String key = ActivityHelper.decode("", "");
            if (ActivityHelper.showDialog(this, new FinishDialogListener(this, 5), key))
                return;
        }
        finish();
    }

    public static final class Companion {}

    /** What the week edit dialog reports back to: this screen. */
    public interface DialogListener {
        WeekEditDetailsActivity getActivity();
    }
}
