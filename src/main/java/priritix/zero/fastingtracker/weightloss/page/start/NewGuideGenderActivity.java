/*
 * Runs the gender step of the new-user guide. It shows a three-position picker seeded from saved
 * settings, saves the chosen gender and opens XGuideYearActivity, and offers a Google Fit switch.
 * Views and the lose-weight flag live in lazies that resolve on first access, so they must not be
 * read before the layout exists. trackPageShown registers with the activity tracker, creates the
 * Fit helper and binds the backup service, and onDestroy undoes the registration and the binding.
 * Fit callbacks refresh the switch, and a successful connection also asks the bound backup service
 * to sync.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.IBinder;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import base.BaseActivity;
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.NewGenderType;
import fasting.app.shared.core.data.settings.AppSettings;
import googlefit.GoogleFitListener;
import googlefit.GoogleFitHelper;
import priritix.zero.fastingtracker.weightloss.common.activity.ActivityTracker;
import fasting.app.shared.core.ui.helper.GoogleFitOptionsClickListener;
import locale.LocaleUtils;
import priritix.zero.fastingtracker.weightloss.utils.analytics.Analytics;
import priritix.zero.fastingtracker.weightloss.utils.analytics.AnalyticsTracker;
import priritix.zero.fastingtracker.weightloss.utils.analytics.EventSource;

public final class NewGuideGenderActivity extends BaseActivity implements GoogleFitListener {
    // Property references backing the lazily resolved views and flags below
    public static final kotlin.reflect.KProperty[] delegatedProperties = {new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideGenderActivity.class), "tvSkip", "getTvSkip()Landroid/widget/TextView;"), new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideGenderActivity.class), "npv_gender", "getNpv_gender()Lbodyfast/zero/fastingtracker/weightloss/views/npv/NumberPickerView;"), new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideGenderActivity.class), "googleFitSC", "getGoogleFitSC()Landroidx/appcompat/widget/SwitchCompat;"), new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideGenderActivity.class), "tvOtherGenderInfo", "getTvOtherGenderInfo()Landroid/widget/TextView;"), new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideGenderActivity.class), "isSelectGoalLoseWeight", "isSelectGoalLoseWeight()Z")};

    public static final Companion Companion = new Companion(null);
    /**
     * Stays null until trackPageShown runs, which is why onActivityResult checks it.
     */
    public GoogleFitHelper fitClient;

    public final kotlin.Lazy tvOtherGenderInfo$delegate = LazyKt.lazy(new GenderViewProvider(0, this));
    public final kotlin.Lazy npvGender$delegate = LazyKt.lazy(new NpvGenderInitializer());
    public final kotlin.Lazy googleFitSC$delegate = LazyKt.lazy(new GoogleFitSCInitializer());
    public final kotlin.Lazy tvSkip$delegate = LazyKt.lazy(new GenderViewProvider(1, this));
    /**
     * Non-null only while the backup service is connected. It is null before the connection
     * arrives and after a disconnect, so every use must check it.
     */
    public FastingBackupDataService.FastingBackupBinder backupBinder;
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A null binder leaves any previous value in place.
            if (binder != null) {
                NewGuideGenderActivity.this.backupBinder = (FastingBackupDataService.FastingBackupBinder) binder;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            NewGuideGenderActivity.this.backupBinder = null;
        }
    };
    /**
     * Settings are read once, on first access, and cached for the life of the activity, so goal
     * changes made while this screen is open are not picked up.
     */
    public final kotlin.Lazy isSelectGoalLoseWeight$delegate = LazyKt.lazy(new LoseWeightGoalInitializer());
    /**
     * Assigned in initViews; the listener wiring there throws if either field is still null.
     */
    public AppCompatImageView backIv;
    public TextView nextTv;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    final class NpvGenderInitializer extends kotlin.jvm.internal.Lambda<NumberPickerView> implements kotlin.jvm.functions.Function0<NumberPickerView> {
        public NpvGenderInitializer() {
            super(0);
        }

        @Override
        public NumberPickerView invoke() {
            return (NumberPickerView) NewGuideGenderActivity.this.findViewById(R.id.npv_gender);
        }
    }

    final class GoogleFitSCInitializer extends kotlin.jvm.internal.Lambda<SwitchCompat> implements kotlin.jvm.functions.Function0<SwitchCompat> {
        public GoogleFitSCInitializer() {
            super(0);
        }

        @Override
        public SwitchCompat invoke() {
            return (SwitchCompat) NewGuideGenderActivity.this.findViewById(R.id.sc_google_fit);
        }
    }

    final class LoseWeightGoalInitializer extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
        public LoseWeightGoalInitializer() {
            super(0);
        }

        @Override
        public Boolean invoke() {
            // True when the saved goals include LOSE_WEIGHT. This choice decides which analytics
            // scheme every event on this screen uses.
            return AppSettings.instance.getSettings(NewGuideGenderActivity.this).getGoals().contains(GoalType.LOSE_WEIGHT);
        }
    }

    public final TextView getTvOtherGenderInfo() {
        kotlin.Lazy lazy = this.tvOtherGenderInfo$delegate;
        kotlin.reflect.KProperty property = delegatedProperties[3];
        return (TextView) lazy.getValue();
    }

    public final boolean isSelectGoalLoseWeight() {
        kotlin.Lazy lazy = this.isSelectGoalLoseWeight$delegate;
        kotlin.reflect.KProperty property = delegatedProperties[4];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final void updateGoogleFitSwitch() {
        kotlin.Lazy lazy = this.googleFitSC$delegate;
        kotlin.reflect.KProperty property = delegatedProperties[2];
        // The switch mirrors the live Fit connection rather than a stored preference, so it is
        // re-read after every Fit callback. The null check throws at once if the layout lacks
        // sc_google_fit.
        SwitchCompat switchCompat = (SwitchCompat) lazy.getValue();
        Intrinsics.checkNotNullExpressionValue(switchCompat, "googleFitSC");
        switchCompat.setChecked(GoogleFitHelper.Companion.isConnected(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_gender_new;
    }

    @Override
    public void trackPageShown() {
        fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper.ActivityStackManager activityTracker = ActivityTracker.Companion.getInstance();
        activityTracker.register(this);
        this.fitClient = new GoogleFitHelper(this, this);
        // Flag 1 is BIND_AUTO_CREATE, so the service is created if needed. The binder arrives
        // later through serviceConnection, not during this call.
        bindService(new Intent(this, FastingBackupDataService.class), this.serviceConnection, 1);
        // Lose-weight users get the raw event "show_gender". Everyone else is tracked through
        // AnalyticsTracker with EventSource.GENDER, and handleBack makes the same split.
        if (isSelectGoalLoseWeight()) {
            Analytics.logEvent$default(Analytics.get(this), this, "guide_newuser_11", "show_" + "gender", null, 0L, 24);
        } else {
            AnalyticsTracker.trackShow(this, EventSource.GENDER);
        }
    }

    @Override
    public void initViews() {
        // Each lookup is null-checked, so a layout missing any of these ids fails here, at
        // start-up.
        View findViewById = findViewById(R.id.tv_bt_next);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_bt_next)");
        this.nextTv = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.iv_close)");
        this.backIv = (AppCompatImageView) findViewById2;
        View findViewById3 = findViewById(R.id.google_fit_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById<TextView>(R.id.google_fit_tv)");
        TextView textView = (TextView) findViewById3;
        String string = getString(R.string.google_fit);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.google_fit)");
        Spanned spanned;
        String message;
        if (LocaleUtils.isRtl(this)) {
            // Prefix a right-to-left mark for RTL layouts
            spanned = Html.fromHtml("&#8207;" + string);
            message = "Html.fromHtml(\"&#8207;$content\")";
        } else {
            spanned = Html.fromHtml(string);
            message = "Html.fromHtml(content)";
        }
        Intrinsics.checkNotNullExpressionValue(spanned, message);
        textView.setText(spanned);
        // Listener wiring runs only once both fields are set. The throws at the end report which
        // field was missing.
        AppCompatImageView appCompatImageView = this.backIv;
        if (appCompatImageView != null) {
            appCompatImageView.setOnClickListener(new GenderClickListener(0, this));
            TextView textView3 = this.nextTv;
            if (textView3 != null) {
                textView3.setOnClickListener(new GenderClickListener(1, this));
                kotlin.reflect.KProperty skipProperty = delegatedProperties[0];
                // Reading the skip lazy runs its findViewById here. The result is not checked, so
                // a layout without tv_skip fails on this line.
                TextView skipView = (TextView) this.tvSkip$delegate.getValue();
                skipView.setOnClickListener(new GenderClickListener(2, this));
                kotlin.Lazy lazy = this.npvGender$delegate;
                kotlin.reflect.KProperty property = delegatedProperties[1];
                NumberPickerView numberPickerView = (NumberPickerView) lazy.getValue();
                // Without the picker, all picker setup is skipped, but the Fit row is still wired
                // below.
                if (numberPickerView != null) {
                    String string2 = getString(R.string.roboto_medium);
                    Intrinsics.checkNotNullExpressionValue(string2, "context.getString(fontResId)");
                    // Style 0 is Typeface.NORMAL, and the family name comes from a string
                    // resource.
                    numberPickerView.setContentTextTypeface(Typeface.create(string2, 0));
                    Resources resources = getResources();
                    NewGenderType genderType = NewGenderType.MALE;
                    String string3 = resources.getString(R.string.male);
                    Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(NewGenderType.MALE.textId)");
                    Resources resources2 = getResources();
                    NewGenderType genderType2 = NewGenderType.FEMALE;
                    String string4 = resources2.getString(R.string.female);
                    Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(NewGenderType.FEMALE.textId)");
                    // Unlike the other two labels, the non-binary label's resource id is chosen by
                    // the settings object.
                    String string5 = getResources().getString(AppSettings.instance.getSettings(this).getGenderTextId(NewGenderType.NON_BINARY));
                    Intrinsics.checkNotNullExpressionValue(string5, "resources.getString(User…ewGenderType.NON_BINARY))");
                    // Picker positions: 0 male, 1 female, 2 non-binary
                    numberPickerView.setDisplayedValues(new String[]{string3, string4, string5});
                    numberPickerView.setMinValue(0);
                    numberPickerView.setMaxValue(2);
                    // Any saved gender other than MALE or FEMALE, including none, lands on
                    // position 2 with the info text shown. Visibility 4 is INVISIBLE, so the text
                    // keeps its space and the layout does not jump.
                    if (AppSettings.instance.getSettings(this).getGender() == genderType) {
                        numberPickerView.setValue(0);
                        TextView infoView = getTvOtherGenderInfo();
                        Intrinsics.checkNotNullExpressionValue(infoView, "tvOtherGenderInfo");
                        infoView.setVisibility(4);
                    } else if (AppSettings.instance.getSettings(this).getGender() == genderType2) {
                        numberPickerView.setValue(1);
                        TextView infoView = getTvOtherGenderInfo();
                        Intrinsics.checkNotNullExpressionValue(infoView, "tvOtherGenderInfo");
                        infoView.setVisibility(4);
                    } else {
                        numberPickerView.setValue(2);
                        TextView infoView = getTvOtherGenderInfo();
                        Intrinsics.checkNotNullExpressionValue(infoView, "tvOtherGenderInfo");
                        infoView.setVisibility(0);
                    }
                    // Keeps the info text in step with the picker. For example, scrolling from 0
                    // to 2 gives newValue 2, which shows it (0, VISIBLE); any other position hides
                    // it (4).
                    numberPickerView.setOnValueChangedListener(new NumberPickerView.OnValueChangedListener() {
                        @Override
                        public final void onValueChanged(NumberPickerView picker, int oldValue, int newValue) {
                            NewGuideGenderActivity newGuideGenderActivity = NewGuideGenderActivity.this;
                            TextView infoView = newGuideGenderActivity.getTvOtherGenderInfo();
                            Intrinsics.checkNotNullExpressionValue(infoView, "tvOtherGenderInfo");
                            infoView.setVisibility(newValue == 2 ? 0 : 4);
                        }
                    });
                }
                findViewById(R.id.rl_google_fit_options).setOnClickListener(new fasting.app.shared.core.ui.helper.GoogleFitOptionsClickListener(this));
                // Sets the initial switch state from the current connection before any Fit
                // callback arrives.
                updateGoogleFitSwitch();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("nextTv");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("backIv");
        throw null;
    }

    /**
     * Maps the picker position to a gender: 0 is male, 1 is female and 2 is non-binary. A missing
     * picker or any other value falls back to MALE. The gender is saved before XGuideYearActivity
     * is started, and this activity is not finished here, so back navigation can return to it.
     */
    public static final void saveGenderAndContinue(NewGuideGenderActivity newGuideGenderActivity) {
        NewGenderType genderType;
        kotlin.Lazy lazy = newGuideGenderActivity.npvGender$delegate;
        kotlin.reflect.KProperty property = delegatedProperties[1];
        NumberPickerView numberPickerView = (NumberPickerView) lazy.getValue();
        Integer valueOf = numberPickerView != null ? Integer.valueOf(numberPickerView.getValue()) : null;
        if (valueOf != null && valueOf.intValue() == 0) {
            genderType = NewGenderType.MALE;
        } else if (valueOf != null && valueOf.intValue() == 1) {
            genderType = NewGenderType.FEMALE;
        } else if (valueOf == null || valueOf.intValue() != 2) {
            genderType = NewGenderType.MALE;
        } else {
            genderType = NewGenderType.NON_BINARY;
        }
        AppSettings.instance.getSettings(newGuideGenderActivity).setGender(newGuideGenderActivity, genderType);
        newGuideGenderActivity.startActivity(new Intent(newGuideGenderActivity, XGuideYearActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        GoogleFitHelper fitClient = this.fitClient;
        // fitClient is null if a result arrives before trackPageShown has run.
        if (fitClient != null) {
            fitClient.handleActivityResult(requestCode, resultCode);
        }
    }

    @Override
    public void onConnected() {
        updateGoogleFitSwitch();
        // Success and disconnect toasts use LENGTH_LONG (1); the failure toast uses LENGTH_SHORT
        // (0).
        Toast.makeText(this, (int) R.string.connect_to_google_fit_successfully, 1).show();
        FastingBackupDataService.FastingBackupBinder binder = this.backupBinder;
        if (binder != null) {
            // If the backup service has not connected yet, no sync is requested and nothing
            // reports the skip.
            binder.requestSync(false, false);
        }
    }

    @Override
    public void onConnectionFailed() {
        updateGoogleFitSwitch();
        Toast.makeText(this, (int) R.string.connect_to_google_fit_failed, 0).show();
    }

    @Override
    public void onDisconnected() {
        updateGoogleFitSwitch();
        Toast.makeText(this, (int) R.string.disconnect_to_google_fit_successfully, 1).show();
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the close icon, so both log the same event.
        handleBack();
    }

    @Override
    public void onDestroy() {
        fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper.ActivityStackManager activityTracker = ActivityTracker.Companion.getInstance();
        activityTracker.unregister(this);
        // unbindService throws if the connection was never bound, for example when trackPageShown
        // did not run. The exception is printed and teardown continues to super.onDestroy.
        try {
            unbindService(this.serviceConnection);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Logs the back event in whichever scheme the goal flag selects, then leaves navigation to the
     * shared activity tracker instead of calling finish here.
     */
    public final void handleBack() {
        if (isSelectGoalLoseWeight()) {
            Analytics.logEvent$default(Analytics.get(this), this, "guide_newuser_11", "back_" + "gender", null, 0L, 24);
        } else {
            AnalyticsTracker.trackBack(this, EventSource.GENDER);
        }
        fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper.ActivityStackManager activityTracker = ActivityTracker.Companion.getInstance();
        activityTracker.handleBack(this);
    }
}
