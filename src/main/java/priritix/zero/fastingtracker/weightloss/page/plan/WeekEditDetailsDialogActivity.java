/*
 * Runs a dialog-style screen for editing one plan day's time range. The PlanDay comes from the
 * launching intent and is cached by a lazy delegate, so the seek bar listener, both picker
 * callbacks and updateSeekBar all read and change that same object. Dragging the two-thumb seek
 * bar turns each thumb's fraction of a day into milliseconds and stores them as startTime and
 * endTime. It then refreshes the floating thumb labels, the start and end texts and the period
 * label. Tapping the start or end text opens a picker whose callback writes back into the plan and
 * pushes the range to the seek bar again.
 */
package priritix.zero.fastingtracker.weightloss.page.plan;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.DoubleControlSeekBar;

import codec.StringDecoder;

import statusbar.StatusBarHelper;

import kotlin.Lazy;

import java.io.Serializable;
import java.util.Calendar;

import base.BaseActivity2;

import adapter.EmptyClickListener;
import adapter.PlanAdapter;

import app.repository.UserProfileStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import model.PlanDay;

import settings.TimeMath;

import helper.ViewLayoutHelper;

import common.CrashCatchClickListener;
import common.ShowNotification2ClickListener;
import common.ShowNotification3ClickListener;
import common.ShowNotification4ClickListener;
import common.ShowNotification5ClickListener;
import common.ShowNotification8ClickListener;
import common.ShowNotification9ClickListener;
import app.dialog.DurationPickerDialog;

import click.ShowNotification6ClickListener;

import kotlin.LazyKt;

public final class WeekEditDetailsDialogActivity extends BaseActivity2 {

    public static final String constantKey = StringDecoder.decode("", "");
    /**
     * Each view, dimension, string and flag below is resolved on its first getValue and then
     * cached, so reading a view delegate before the layout is in place could cache a null view for
     * the life of the activity.
     */
    public final Lazy plan$delegate = LazyKt.lazy(new PlanLoader());
    public final Lazy bgView$delegate = LazyKt.lazy(new BgViewLoader());
    public final Lazy dialogLayout$delegate = LazyKt.lazy(new DialogLayoutLoader());
    public final Lazy seekBar$delegate = LazyKt.lazy(new SeekBarLoader());
    public final Lazy oneTimeText$delegate = LazyKt.lazy(new OneTimeTextLoader());
    public final Lazy twoTimeText$delegate = LazyKt.lazy(new TwoTimeTextLoader());
    public final Lazy startTimeText$delegate = LazyKt.lazy(new StartTimeTextLoader());
    public final Lazy endTimeText$delegate = LazyKt.lazy(new EndTimeTextLoader());
    public final Lazy periodText$delegate = LazyKt.lazy(new PeriodTextLoader());
    public final Lazy thumbSize$delegate = LazyKt.lazy(new ThumbSizeLoader());
    public final Lazy dp4Px$delegate = LazyKt.lazy(new Dp4Loader());
    public final Lazy fastingPeriodLabel$delegate = LazyKt.lazy(new FastingPeriodLabelLoader());
    public final Lazy eatingPeriodLabel$delegate = LazyKt.lazy(new EatingPeriodLabelLoader());
    public final Lazy isFastingMode$delegate = LazyKt.lazy(new FastingModeLoader());
    public static final Companion Companion = new Companion(null);
    /** Colour of the time labels while no thumb is pressed. */
    public int highlightColor = 0xFF757575;

    /**
     * These static accessors let the anonymous seek bar listener reach the lazily loaded labels
     * and the cached flag.
     */
    public static final TextView access$getOneTimeText$p(WeekEditDetailsDialogActivity activity) {
        return (TextView) activity.oneTimeText$delegate.getValue();
    }

    public static final TextView access$getTwoTimeText$p(WeekEditDetailsDialogActivity activity) {
        return (TextView) activity.twoTimeText$delegate.getValue();
    }

    public static final boolean access$isFastingMode(WeekEditDetailsDialogActivity activity) {
        return (Boolean) activity.isFastingMode$delegate.getValue();
    }

    /**
     * Loads the PlanDay once from the intent's serializable extra. A missing extra throws
     * NullPointerException on the first getPlan(), and an extra of another type fails the cast
     * with ClassCastException.
     */
    private final class PlanLoader extends Lambda implements Function0 {

        PlanLoader() {
            super(0);
        }

        public final PlanDay invoke() {
            Serializable serializableExtra = WeekEditDetailsDialogActivity.this.getIntent().getSerializableExtra(StringDecoder.decode("", ""));
            if (serializableExtra == null) {
                throw new NullPointerException(StringDecoder.decode("", ""));
            }
            return (PlanDay) serializableExtra;
        }
    }

    private final class BgViewLoader extends Lambda implements Function0 {

        BgViewLoader() {
            super(0);
        }

        public final View invoke() {
            // The background is faded in by initData, and handleViewClick closes the screen when
            // it is clicked.
            return WeekEditDetailsDialogActivity.this.findViewById(R.id.bg_view);
        }
    }

    private final class DialogLayoutLoader extends Lambda implements Function0 {

        DialogLayoutLoader() {
            super(0);
        }

        public final ConstraintLayout invoke() {
            return (ConstraintLayout) WeekEditDetailsDialogActivity.this.findViewById(R.id.dialog_cl);
        }
    }

    private final class SeekBarLoader extends Lambda implements Function0 {

        SeekBarLoader() {
            super(0);
        }

        public final DoubleControlSeekBar invoke() {
            return (DoubleControlSeekBar) WeekEditDetailsDialogActivity.this.findViewById(R.id.seekbar);
        }
    }

    private final class OneTimeTextLoader extends Lambda implements Function0 {

        OneTimeTextLoader() {
            super(0);
        }

        public final TextView invoke() {
            return (TextView) WeekEditDetailsDialogActivity.this.findViewById(R.id.one_time_tv);
        }
    }

    private final class TwoTimeTextLoader extends Lambda implements Function0 {

        TwoTimeTextLoader() {
            super(0);
        }

        public final TextView invoke() {
            return (TextView) WeekEditDetailsDialogActivity.this.findViewById(R.id.two_time_tv);
        }
    }

    private final class StartTimeTextLoader extends Lambda implements Function0 {

        StartTimeTextLoader() {
            super(0);
        }

        public final TextView invoke() {
            return (TextView) WeekEditDetailsDialogActivity.this.findViewById(R.id.tv_fasting_start_time);
        }
    }

    private final class EndTimeTextLoader extends Lambda implements Function0 {

        EndTimeTextLoader() {
            super(0);
        }

        public final TextView invoke() {
            return (TextView) WeekEditDetailsDialogActivity.this.findViewById(R.id.tv_fasting_end_time);
        }
    }

    private final class PeriodTextLoader extends Lambda implements Function0 {

        PeriodTextLoader() {
            super(0);
        }

        public final TextView invoke() {
            return (TextView) WeekEditDetailsDialogActivity.this.findViewById(R.id.tv_fasting_period);
        }
    }

    private final class ThumbSizeLoader extends Lambda implements Function0 {

        ThumbSizeLoader() {
            super(0);
        }

        /**
         * The dp_22 dimension comes back already in pixels and is passed as the thumb size when
         * the labels are laid out.
         */
        public final Float invoke() {
            return WeekEditDetailsDialogActivity.this.getResources().getDimension(R.dimen.dp_22);
        }
    }
    private final class Dp4Loader extends Lambda implements Function0 {

        Dp4Loader() {
            super(0);
        }

        public final Integer invoke() {
            // Truncates the dp_4 pixel size to an int, so for example 10.5 px becomes 10.
            return (int) WeekEditDetailsDialogActivity.this.getResources().getDimension(R.dimen.dp_4);
        }
    }

    private final class FastingPeriodLabelLoader extends Lambda implements Function0 {

        FastingPeriodLabelLoader() {
            super(0);
        }

        public final String invoke() {
            return WeekEditDetailsDialogActivity.this.getResources().getString(R.string.fasting_period);
        }
    }

    private final class EatingPeriodLabelLoader extends Lambda implements Function0 {

        EatingPeriodLabelLoader() {
            super(0);
        }

        public final String invoke() {
            return WeekEditDetailsDialogActivity.this.getResources().getString(R.string.eating_period);
        }
    }

    private final class FastingModeLoader extends Lambda implements Function0 {

        FastingModeLoader() {
            super(0);
        }

        /**
         * The cached flag is the profile's isDarkTheme() value, read once per activity.
         */
        public final Boolean invoke() {
            return UserProfileStore.Companion.getInstance(WeekEditDetailsDialogActivity.this).isDarkTheme();
        }
    }

    /**
     * Returns the same cached PlanDay on every call, so edits made through it last for the
     * activity's lifetime.
     */
    public final PlanDay getPlan() {
        return (PlanDay) this.plan$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_dialog_week_edit_details;
    }

    @Override
    public void initView() {
        StatusBarHelper.setup(this);
    }

    /**
     * Registers the seek bar listener first, then shows the plan's range, picks the title and
     * wires every click target.
     */
    @Override
    public void initData() {
        ((View) bgView$delegate.getValue()).animate().alpha(0.5f).setDuration(200L).start();
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so this view is drawn in a software layer.
        findViewById(R.id.point_line_view).setLayerType(1, null);
        ((DoubleControlSeekBar) seekBar$delegate.getValue()).setChangeProgressListener(new DoubleControlSeekBar.ChangeProgressListener() {
            @Override
            public void onTouchReleased() {
                // On release, both floating labels are passed to resetColor with highlightColor,
                // whichever thumb was held.
                TextView access$getOneTimeText$p = WeekEditDetailsDialogActivity.access$getOneTimeText$p(WeekEditDetailsDialogActivity.this);
                // checkNotNullExpressionValue throws NullPointerException if findViewById found no
                // such view, so the layout must contain one_time_tv and two_time_tv.
                Intrinsics.checkNotNullExpressionValue(access$getOneTimeText$p, StringDecoder.decode("", ""));
                PlanAdapter.ViewHelper.resetColor(access$getOneTimeText$p, WeekEditDetailsDialogActivity.this.highlightColor);
                TextView access$getTwoTimeText$p = WeekEditDetailsDialogActivity.access$getTwoTimeText$p(WeekEditDetailsDialogActivity.this);
                Intrinsics.checkNotNullExpressionValue(access$getTwoTimeText$p, StringDecoder.decode("", ""));
                PlanAdapter.ViewHelper.resetColor(access$getTwoTimeText$p, WeekEditDetailsDialogActivity.this.highlightColor);
            }

            @Override
            public void onProgressChanged(float leftProgress, int seekbarWidth, float rightProgress, int seekbarHeight) {
                // progress values are fractions of a day, stored as milliseconds
                WeekEditDetailsDialogActivity.this.getPlan().startTime = ViewLayoutHelper.snapMillis((long) (leftProgress * 8.64E7f));
                WeekEditDetailsDialogActivity.this.getPlan().endTime = ViewLayoutHelper.snapMillis((long) (rightProgress * 8.64E7f));
                // The floating labels follow the thumbs. The first shows startTime from the left
                // thumb and the second shows endTime from the right thumb, even when the left
                // value is the later one.
                TextView access$getOneTimeText$p = WeekEditDetailsDialogActivity.access$getOneTimeText$p(WeekEditDetailsDialogActivity.this);
                Context context = WeekEditDetailsDialogActivity.access$getOneTimeText$p(WeekEditDetailsDialogActivity.this).getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode("", ""));
                long startTime = WeekEditDetailsDialogActivity.this.getPlan().startTime;
                WeekEditDetailsDialogActivity.access$isFastingMode(WeekEditDetailsDialogActivity.this);
                // formatTime gets false for every label here, so all four texts are formatted the
                // same way.
                access$getOneTimeText$p.setText(PlanAdapter.ViewHelper.formatTime(context, startTime, false));
                TextView access$getTwoTimeText$p = WeekEditDetailsDialogActivity.access$getTwoTimeText$p(WeekEditDetailsDialogActivity.this);
                Context context2 = WeekEditDetailsDialogActivity.access$getOneTimeText$p(WeekEditDetailsDialogActivity.this).getContext();
                Intrinsics.checkNotNullExpressionValue(context2, StringDecoder.decode("", ""));
                long endTime = WeekEditDetailsDialogActivity.this.getPlan().endTime;
                WeekEditDetailsDialogActivity.access$isFastingMode(WeekEditDetailsDialogActivity.this);
                access$getTwoTimeText$p.setText(PlanAdapter.ViewHelper.formatTime(context2, endTime, false));
                TextView access$getOneTimeText$p2 = WeekEditDetailsDialogActivity.access$getOneTimeText$p(WeekEditDetailsDialogActivity.this);
                Intrinsics.checkNotNullExpressionValue(access$getOneTimeText$p2, StringDecoder.decode("", ""));
                TextView access$getTwoTimeText$p2 = WeekEditDetailsDialogActivity.access$getTwoTimeText$p(WeekEditDetailsDialogActivity.this);
                Intrinsics.checkNotNullExpressionValue(access$getTwoTimeText$p2, StringDecoder.decode("", ""));
                ConstraintLayout dialogLayout = (ConstraintLayout) WeekEditDetailsDialogActivity.this.dialogLayout$delegate.getValue();
                Intrinsics.checkNotNullExpressionValue(dialogLayout, StringDecoder.decode("", ""));
                // Positions both labels from the new fractions, the bar's width and height, the
                // thumb size and the 4 dp value, after their text has been set, on every change.
                PlanAdapter.ViewHelper.updateLayout(access$getOneTimeText$p2, access$getTwoTimeText$p2, dialogLayout, leftProgress, rightProgress, seekbarWidth, seekbarHeight, ((Number) WeekEditDetailsDialogActivity.this.thumbSize$delegate.getValue()).floatValue(), ((Number) WeekEditDetailsDialogActivity.this.dp4Px$delegate.getValue()).intValue());
                TextView startTimeText = (TextView) WeekEditDetailsDialogActivity.this.startTimeText$delegate.getValue();
                Context context3 = ((TextView) WeekEditDetailsDialogActivity.this.startTimeText$delegate.getValue()).getContext();
                Intrinsics.checkNotNullExpressionValue(context3, StringDecoder.decode("", ""));
                // the earlier of the two times is shown as start
                long earlierTime = WeekEditDetailsDialogActivity.this.getPlan().startTime < WeekEditDetailsDialogActivity.this.getPlan().endTime ? WeekEditDetailsDialogActivity.this.getPlan().startTime : WeekEditDetailsDialogActivity.this.getPlan().endTime;
                WeekEditDetailsDialogActivity.access$isFastingMode(WeekEditDetailsDialogActivity.this);
                startTimeText.setText(PlanAdapter.ViewHelper.formatTime(context3, earlierTime, false));
                TextView endTimeText = (TextView) WeekEditDetailsDialogActivity.this.endTimeText$delegate.getValue();
                Context context4 = ((TextView) WeekEditDetailsDialogActivity.this.endTimeText$delegate.getValue()).getContext();
                Intrinsics.checkNotNullExpressionValue(context4, StringDecoder.decode("", ""));
                // Example before snapping: start 0.8 and end 0.3 give startTime 69,120,000 and
                // endTime 25,920,000, so the start text shows the 0.3 time and the end text shows
                // the 0.8 time.
                long laterTime = WeekEditDetailsDialogActivity.this.getPlan().startTime < WeekEditDetailsDialogActivity.this.getPlan().endTime ? WeekEditDetailsDialogActivity.this.getPlan().endTime : WeekEditDetailsDialogActivity.this.getPlan().startTime;
                WeekEditDetailsDialogActivity.access$isFastingMode(WeekEditDetailsDialogActivity.this);
                endTimeText.setText(PlanAdapter.ViewHelper.formatTime(context4, laterTime, false));
                TextView periodText = (TextView) WeekEditDetailsDialogActivity.this.periodText$delegate.getValue();
                StringBuilder sb;
                String label;
                // A start at or before the end, including equal times, gets the fasting label. A
                // start after the end, as in the example above, switches it to the eating label.
                if (WeekEditDetailsDialogActivity.this.getPlan().startTime <= WeekEditDetailsDialogActivity.this.getPlan().endTime) {
                    sb = new StringBuilder();
                    label = (String) WeekEditDetailsDialogActivity.this.fastingPeriodLabel$delegate.getValue();
                } else {
                    sb = new StringBuilder();
                    label = (String) WeekEditDetailsDialogActivity.this.eatingPeriodLabel$delegate.getValue();
                }
                periodText.setText(sb.append(label).append(':').toString());
            }

            @Override
            public void onThumbPressed(boolean isLeftButton, boolean isRightButton) {
                // highlight the time label of the pressed thumb
                if (isLeftButton) {
                    TextView access$getOneTimeText$p = WeekEditDetailsDialogActivity.access$getOneTimeText$p(WeekEditDetailsDialogActivity.this);
                    Intrinsics.checkNotNullExpressionValue(access$getOneTimeText$p, StringDecoder.decode("", ""));
                    StringDecoder.decode("", "");
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX. getDimension already returns pixels,
                    // so this avoids scaling the size twice.
                    access$getOneTimeText$p.setTextSize(0, access$getOneTimeText$p.getContext().getResources().getDimension(R.dimen.sp_16));
                    access$getOneTimeText$p.setTextColor(-16350861);
                    // Style 1 is Typeface.BOLD, and alpha is set to fully opaque.
                    access$getOneTimeText$p.setTypeface(Typeface.defaultFromStyle(1));
                    access$getOneTimeText$p.setAlpha(1.0f);
                }
                // The two flags are checked separately, so both labels are emphasised when both
                // are true.
                if (isRightButton) {
                    TextView access$getTwoTimeText$p = WeekEditDetailsDialogActivity.access$getTwoTimeText$p(WeekEditDetailsDialogActivity.this);
                    Intrinsics.checkNotNullExpressionValue(access$getTwoTimeText$p, StringDecoder.decode("", ""));
                    StringDecoder.decode("", "");
                    access$getTwoTimeText$p.setTextSize(0, access$getTwoTimeText$p.getContext().getResources().getDimension(R.dimen.sp_16));
                    access$getTwoTimeText$p.setTextColor(-16350861);
                    access$getTwoTimeText$p.setTypeface(Typeface.defaultFromStyle(1));
                    access$getTwoTimeText$p.setAlpha(1.0f);
                }
            }
        });
        // Shows the range as it was loaded from the intent before any dragging happens.
        this.updateSeekBar(getPlan().startTime, getPlan().endTime);
        TextView appCompatTextView_tv = (AppCompatTextView) findViewById(R.id.tv_title);
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, StringDecoder.decode("", ""));
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("", "");
        instance.setTimeInMillis(currentTimeMillis);
        StringDecoder.decode("", "");
        // Calendar field 1 is YEAR, 2 is the zero-based MONTH (hence + 1) and 5 is DAY_OF_MONTH.
        // TimeMath.dateKey combines them with the constants 100 and 10000, and the result must
        // equal the plan's dateKey for the today title to appear, so plan keys have to be built
        // the same way.
        long year = instance.get(1);
        // the plan day matching today's date gets the "today" title
        if (TimeMath.dateKey(instance.get(2) + 1L, 100, year * 10000, instance.get(5)) == getPlan().dateKey) {
            appCompatTextView_tv.setText(getResources().getString(R.string.today));
        } else {
            appCompatTextView_tv.setText(getPlan().title);
        }
        findViewById(R.id.iv_close).setOnClickListener(new ShowNotification2ClickListener(this, 11));
        findViewById(R.id.reverse_view).setOnClickListener(new ShowNotification3ClickListener(this, 11));
        findViewById(R.id.start_time_click_view).setOnClickListener(new ShowNotification4ClickListener(this, 10));
        // Further down, the card gets a no-op listener, which makes it clickable, so taps inside
        // it are consumed by the card itself rather than passed to views behind it such as the
        // background.
        findViewById(R.id.end_time_click_view).setOnClickListener(new CrashCatchClickListener(this, 13));
        ((TextView) startTimeText$delegate.getValue()).setOnClickListener(new ShowNotification5ClickListener(this, 15));
        ((TextView) endTimeText$delegate.getValue()).setOnClickListener(new ShowNotification6ClickListener(this, 11));
        ((ConstraintLayout) dialogLayout$delegate.getValue()).setOnClickListener(EmptyClickListener.INSTANCE);
        ((View) bgView$delegate.getValue()).setOnClickListener(new ShowNotification8ClickListener(this, 11));
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(new ShowNotification9ClickListener(this, 14));
    }

    /** A click on the dialog's views: the start time opens the start picker, the end time the end picker, close and the background close it. */
    public final void handleViewClick(View view) {
        int id = view.getId();
        // Start and end each have two targets, the wide click area and the time text, and both
        // trigger the same action.
        if (id == R.id.start_time_click_view || id == R.id.tv_fasting_start_time) {
            showStartTimePicker(view);
        } else if (id == R.id.end_time_click_view || id == R.id.tv_fasting_end_time) {
            showEndTimePicker(view);
        } else if (id == R.id.iv_close || view == bgView$delegate.getValue()) {
            finish();
        }
    }

    /**
     * Both entry points route to the same handler, so either one can be wired to these views.
     */
    public final void onActionViewClick(View view) {
        handleViewClick(view);
    }

    public final void onOptionViewClick(View view) {
        handleViewClick(view);
    }

    public final void showStartTimePicker(View view) {
        boolean startIsEarlierOrSame;
        // The comparison is strict. With start 72,000,000 and end 28,800,000, or with equal
        // values, the flag is false, so the picker opens on endTime and the callback writes
        // endTime, the value the start text shows as earlier.
        if (getPlan().startTime < getPlan().endTime) {
            startIsEarlierOrSame = true;
        } else {
            startIsEarlierOrSame = false;
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode("", ""));
        String title = getString(R.string.start);
        Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode("", ""));
        // The same flag selects the preset value and is handed to StartTimePickCallback, so the
        // callback writes the field the picker was preset from.
        DurationPickerDialog.create(context, title, startIsEarlierOrSame ? getPlan().startTime : getPlan().endTime, new StartTimePickCallback(startIsEarlierOrSame, this)).show();
    }
    public final void showEndTimePicker(View view) {
        boolean startIsEarlierOrSame;
        // This is the same test as in the start picker. With start before end the picker opens on
        // endTime, otherwise on startTime, which is the later value shown as end.
        if (getPlan().startTime < getPlan().endTime) {
            startIsEarlierOrSame = true;
        } else {
            startIsEarlierOrSame = false;
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode("", ""));
        String end = getString(R.string.end);
        Intrinsics.checkNotNullExpressionValue(end, StringDecoder.decode("", ""));
        // Passing the flag on keeps EndTimePickCallback writing to the field this picker was
        // preset from.
        DurationPickerDialog.create(context, end, startIsEarlierOrSame ? getPlan().endTime : getPlan().startTime, new EndTimePickCallback(startIsEarlierOrSame, this)).show();
    }

    // seek bar progress is the time of day as a fraction of a day
    /** The day's fasting range being edited (ActionClickListener3 kind 1). */
    public final PlanDay currentRange() {
        return getPlan();
    }

    /** Shows the range [startMillis, endMillis] on the seek bar ([animate] is not used). */
    public final void applyRange(long startMillis, long endMillis, boolean animate) {
        updateSeekBar(startMillis, endMillis);
    }

    /**
     * Reverses the listener's conversion, so 64,800,000 ms / 86,400,000 = 0.75 of the bar. Both
     * picker callbacks call this after writing to the plan.
     */
    public final void updateSeekBar(final long startTime, final long endTime) {
        ((DoubleControlSeekBar) seekBar$delegate.getValue()).setProgressRange(((float) startTime) / 8.64E7f, ((float) endTime) / 8.64E7f);
    }

    @Override
    public boolean shouldApplyDefaultTheme() {
        return false;
    }

    @Override
    public boolean isDialogActivity() {
        return true;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
