/*
 * Runs the onboarding step where the user picks male, female or other on a three-row wheel picker,
 * restoring any earlier choice from app preferences. Next and Skip both save the choice and move
 * to the year screen, and only Next sends it to analytics. Back, from the top bar or the system
 * button, returns to the welcome screen. A fitness-connection helper reports connect, disconnect
 * and failure, and each report refreshes the switch. A bound backup service's binder is kept so a
 * sync can be requested on failure, and the service is unbound in onDestroy.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

import tracking.EventTracker;


import googlefit.GoogleFitListener;
import googlefit.GoogleFitHelper;

import kotlin.LazyKt;

import picker.PickerUtils;

import base.BaseActivity;

import kotlin.Lazy;
import kotlin.Unit;

import model.GuideMode;

import app.repository.AppPrefs;

import listeners.GenderChangeListener;
import listeners.GoogleFitOptionsClickListener;
import listeners.ShowHintRunnable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import analytics.Analytics;
import analytics.AnalyticsEvents;

import app.text.Strings;

import s4.ViewUtils;

import kotlin.jvm.internal.Lambda;

/**
 * Acts as the helper's listener, so every connection callback lands here and resyncs the switch
 * with the helper's reported state.
 */
public final class XGuideGenderActivity extends BaseActivity implements GoogleFitListener {

    /**
     * Each Lazy runs findViewById on its first getValue and caches the result, so none should be
     * read before the layout from getLayoutId is in place; the picker may come back null, which
     * callers check.
     */
    public final Lazy genderPicker;
    public final Lazy topView;
    public final Lazy googleFitSwitch;
    public final Lazy otherGenderInfo;
    public TextView nextButton;
    /**
     * Stays null until bindEvents runs, which is why onActivityResult checks it before forwarding.
     */
    public GoogleFitHelper presenter;
    /**
     * Written only by serviceConnection; it is null before the service connects and again after a
     * disconnect.
     */
    public FastingBackupDataService.FastingBackupBinder binder;

    /**
     * Only wraps the lookups; no view is searched for here.
     */
    public XGuideGenderActivity() {
        this.genderPicker = LazyKt.lazy(new GenderPickerLazy(this));
        this.topView = LazyKt.lazy(new TopViewLazy(this));
        this.googleFitSwitch = LazyKt.lazy(new GoogleFitSwitchLazy(this));
        this.otherGenderInfo = LazyKt.lazy(new OtherGenderInfoLazy(this));
    }

    /**
     * Asks the helper for the live state on every call instead of caching it, so each callback
     * shows the current value.
     */
    public final void updateGoogleFitSwitch() {
        ((SwitchCompat) this.googleFitSwitch.getValue()).setChecked(GoogleFitHelper.Companion.isConnected(this));
    }

    /**
     * Static and handed the activity so both Next (shouldTrack true) and Skip (false) share one
     * path. For example, picker row 1 gives FEMALE, and a missing picker gives MALE.
     */
    public static final void saveGenderAndNavigate(XGuideGenderActivity activity, final boolean shouldTrack) {
        final NumberPickerView picker = (NumberPickerView) activity.genderPicker.getValue();
        final Integer selectedPosition = picker != null ? picker.getValue() : null;

        // Positions 0, 1 and 2 map to male, female and other; anything else falls back to male
        GuideMode selectedGuideMode = GuideMode.MALE;
        // A null position or any row other than 0 enters here; null matches neither inner test and
        // stays MALE, and so would an out-of-range value such as 5.
        if (selectedPosition == null || selectedPosition != 0) {
            if (selectedPosition != null && selectedPosition == 1) {
                selectedGuideMode = GuideMode.FEMALE;
            } else if (selectedPosition != null && selectedPosition == 2) {
                selectedGuideMode = GuideMode.OTHER;
            }
        }

        // Only the Next path reports the enum name, such as "FEMALE", to the event tracker and
        // analytics.
        if (shouldTrack) {
            final String gender = selectedGuideMode.name();
            EventTracker.logEvent("", "", "", "", gender);
            Analytics.INSTANCE.setup(activity);
            Analytics.setGender(activity, Strings.resolve("", ""), gender);
        }

        // Saved before navigating, so the next screen and any later visit here, which restores
        // from getGuideMode, see the new choice.
        AppPrefs.Companion.get(activity).saveGuideMode(activity, selectedGuideMode);

        Strings.resolve("", "");
        activity.startActivity(new Intent(activity, XGuideYearActivity.class));
        Strings.resolve("", "");
        // Finishing after the start removes this screen from the back stack.
        activity.finish();
    }

    /**
     * Shared by the top bar's back action and the system back key; overridePendingTransition(0, 0)
     * turns off the switch animation.
     */
    public final void goToWelcomeActivity() {
        AnalyticsEvents.Companion.logBackClick(this, Strings.resolve("", ""));
        AnalyticsEvents.Companion.logBackNavigation(this, Strings.resolve("", ""));
        Strings.resolve("", "");
        this.startActivity(new Intent(this, XGuideWelcomeOurAppActivity.class));
        Strings.resolve("", "");
        this.finish();
        this.overridePendingTransition(0, 0);
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (iBinder != null) {
                // The cast assumes the service returns a FastingBackupBinder; a null binder leaves
                // the field unchanged.
                binder = (FastingBackupDataService.FastingBackupBinder) iBinder;
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            // Cleared so onConnectionFailed stops calling a service that is gone.
            binder = null;
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_x_guide_gender;
    }

    @Override
    public final void bindEvents() {
        AnalyticsEvents.Companion.logPageOpen(this, Strings.resolve("", ""));
        AnalyticsEvents.Companion.logPageShow(this, Strings.resolve("", ""));
        // The activity is both the context and the listener for the helper.
        this.presenter = new GoogleFitHelper(this, this);
        Intent intent = new Intent(this, FastingBackupDataService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the matching unbind is in
        // onDestroy.
        this.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Row 0 of the picker, which is male; female and other are the next two rows, matching the
     * mapping in saveGenderAndNavigate.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void initViews() {
        View nextButtonView = this.findViewById(R.id.tv_bt_next);
        this.nextButton = (TextView) nextButtonView;

        TextView googleFitText = findViewById(R.id.google_fit_tv);
        final String appName = getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_gender_02cb);

        boolean connected = GoogleFitHelper.Companion.isConnected(this);
        Strings.resolve("", "");
        Spanned spanned;
        // When already connected, the resolved prefix is joined before the label and the whole
        // text is parsed as HTML; otherwise only the label is parsed.
        if (connected) {
            final String connectedText = Strings.resolve("", "") + appName;
            spanned = Html.fromHtml(connectedText);
        } else {
            spanned = Html.fromHtml(appName);
        }
        googleFitText.setText(spanned);
        TextView nextButton = this.nextButton;
        ViewUtils.setOnClick(nextButton, new NextClickAction(this));
        XGuideTopView topView = (XGuideTopView) this.topView.getValue();
        // Skip logs its own events and saves without analytics; back goes to the welcome screen.
        topView.setListener(new XGuideTopView.Listener() {
            @Override
            public void onProceed() {
                final String event = Strings.resolve("", "");
                AnalyticsEvents.Companion.logSkipClick(XGuideGenderActivity.this, event);
                AnalyticsEvents.Companion.logSkipComplete(XGuideGenderActivity.this, Strings.resolve("", ""));
                XGuideGenderActivity.saveGenderAndNavigate(XGuideGenderActivity.this, false);
            }

            @Override
            public void onBack() {
                XGuideGenderActivity.this.goToWelcomeActivity();
            }
        });

        final NumberPickerView genderPicker = (NumberPickerView) this.genderPicker.getValue();
        // Every picker step is skipped when the view is missing from the layout.
        if (genderPicker != null) {
            PickerUtils.setup(this, genderPicker);

            final String malePosition = getResources().getString(GuideMode.MALE.labelRes);
            final String femalePosition = getResources().getString(GuideMode.FEMALE.labelRes);
            // The third label is chosen through preferences rather than read straight from the
            // enum.
            final String otherPosition = getResources().getString(AppPrefs.Companion.get(this).labelResFor(GuideMode.OTHER));

            // Row order must stay male, female, other, or saved choices map to the wrong mode.
            PickerUtils.setDisplayedValues(genderPicker, new String[]{malePosition, femalePosition, otherPosition});

            // Restores the saved mode; any mode other than MALE or FEMALE selects row 2, and only
            // that row shows the extra info text. INVISIBLE keeps its space in the layout.
            if (AppPrefs.Companion.get(this).getGuideMode() == GuideMode.MALE) {
                genderPicker.setValue(DEFAULT_INDEX);
                ((TextView) otherGenderInfo.getValue()).setVisibility(View.INVISIBLE);
            } else if (AppPrefs.Companion.get(this).getGuideMode() == GuideMode.FEMALE) {
                genderPicker.setValue(DEFAULT_INDEX + 1);
                ((TextView) otherGenderInfo.getValue()).setVisibility(View.INVISIBLE);
            } else {
                genderPicker.setValue(DEFAULT_INDEX + 2);
                ((TextView) otherGenderInfo.getValue()).setVisibility(View.VISIBLE);
            }

            genderPicker.setOnValueChangedListener(new GenderChangeListener(this, 3));
        }

        final NumberPickerView finalGenderPicker = (NumberPickerView) this.genderPicker.getValue();
        if (finalGenderPicker != null) {
            // Posted on the picker's own queue with a 1000 ms delay, so it runs after the first
            // layout pass, and only when the picker exists.
            finalGenderPicker.postDelayed(new ShowHintRunnable(this, 4), 1000);
        }

        this.findViewById(R.id.rl_google_fit_options).setOnClickListener(new GoogleFitOptionsClickListener(this, 4));

        // Sets the switch once at start; later changes come through the callbacks below.
        updateGoogleFitSwitch();
    }

    /**
     * Zero-argument Kotlin function for LazyKt.lazy; super(0) declares that arity, and the other
     * view holders follow the same pattern.
     */
    private static final class GenderPickerLazy extends Lambda implements Function0 {
        private final XGuideGenderActivity activity;

        GenderPickerLazy(XGuideGenderActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            // Returns null if the id is missing from the layout, hence the null checks on the
            // picker.
            return (NumberPickerView) this.activity.findViewById(R.id.npv_gender);
        }
    }

    private static final class TopViewLazy extends Lambda implements Function0 {
        private final XGuideGenderActivity activity;

        TopViewLazy(XGuideGenderActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return (XGuideTopView) this.activity.findViewById(R.id.top_view);
        }
    }

    private static final class GoogleFitSwitchLazy extends Lambda implements Function0 {
        private final XGuideGenderActivity activity;

        GoogleFitSwitchLazy(XGuideGenderActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return (SwitchCompat) this.activity.findViewById(R.id.sc_google_fit);
        }
    }

    private static final class OtherGenderInfoLazy extends Lambda implements Function0 {
        private final XGuideGenderActivity activity;

        OtherGenderInfoLazy(XGuideGenderActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return (TextView) this.activity.findViewById(R.id.tv_other_gender_info);
        }
    }

    /**
     * Declared with arity 1 because the click helper passes the clicked view, which is ignored;
     * Unit is returned as Kotlin requires.
     */
    private static final class NextClickAction extends Lambda implements Function1 {
        private final XGuideGenderActivity activity;

        NextClickAction(XGuideGenderActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object view) {
            final String event = Strings.resolve("", "");
            AnalyticsEvents.Companion.logNextClick(this.activity, event);
            AnalyticsEvents.Companion.logNextComplete(this.activity, Strings.resolve("", ""));
            XGuideGenderActivity.saveGenderAndNavigate(this.activity, true);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onConnected() {
        Strings.resolve("", "");
        updateGoogleFitSwitch();
        // Success shows a short toast, while disconnect and failure use long ones.
        Toast.makeText(this, priritix.zero.fastingtracker.weightloss.R.string.x_guide_gender_0142, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onDisconnected() {
        updateGoogleFitSwitch();
        Toast.makeText(this, priritix.zero.fastingtracker.weightloss.R.string.x_guide_gender_0183, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onConnectionFailed() {
        updateGoogleFitSwitch();
        Toast.makeText(this, priritix.zero.fastingtracker.weightloss.R.string.x_guide_gender_0143, Toast.LENGTH_LONG).show();
        // On failure, a sync with both flags false is requested, but only if the service is bound.
        if (binder != null) {
            binder.requestSync(false, false);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the helper so it can act on screens it launched, and does nothing
        // before bindEvents has created it.
        final GoogleFitHelper presenter = this.presenter;
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode);
        }
    }

    @Override
    public final void onBackPressed() {
        // System back behaves the same as the top bar's back action.
        goToWelcomeActivity();
    }

    @Override
    public final void onDestroy() {
        // unbindService throws IllegalArgumentException if the connection is not bound, so the
        // error is printed and destruction continues.
        try {
            unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
