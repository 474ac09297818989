/*
 * Runs an onboarding step where the user ticks options in a list, then either saves the choice or
 * is shown a bottom dialog first. initViews builds the GuideItem list, preselects entries from the
 * stored gender and age, restores any earlier saved selection, and binds it to GuideAdapter. A
 * selection callback keeps the next button's tag and styling in step with whether anything is
 * ticked. Both the next button and the top view's proceed go through handleNext, which gates on
 * GuideOption.a before saveAndContinue stores the ticked options as JSON and moves on to
 * XGuideLoadPlanActivity. GuideLauncher runs a signature check before it starts this screen.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.collections.CollectionsKt;

import kotlin.LazyKt;

import base.BaseActivity;
import h3.DensityUtils;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.text.Strings;

import i3.Constants;

import strutil.StringUtils;

import model.GuideMode;
import l3.GuideOption;
import app.model.ThemeType;
import l3.UserGender;

import m4.HashUtils;

import mi.IntegrityChecker;

import o3.StringBuilderUtils;

import o4.OnItemClickListener;
import o4.SheetCallback;

import org.json.JSONObject;

import app.repository.AppPrefs;
import p3.Prefs;

import r3.BottomDialog;
import r3.BottomSheetCallback;
import r3.ColorResolver;
import r3.DismissListener;
import r3.OnClickListener;
import r3.OnClickListener2;
import r3.ViewInflater;

import s4.Preferences;
import s4.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import t4.Analytics;
import t4.Events;
import t4.TrackingHelper;

import t7.FontProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import wi.Tracker;

import kotlin.text.Charsets;

public final class XGuideActivityActivity extends BaseActivity {
    public static final int NO_VALUE = 0;
    /**
     * Assigned in initViews. Its tag holds Boolean.TRUE when at least one item is ticked, and
     * handleNext reads that tag as the enabled flag.
     */
    public TextView nextButton;
    /**
     * Assigned in initViews. Its GuideAdapter's items list is the single record of what is ticked,
     * and handleNext, saveAndContinue and the next-button handler all read it from here.
     */
    public RecyclerView recyclerView;
    /**
     * Resolved on first getValue, which only happens inside handleNext after the layout is set.
     * The view is looked up once and then cached.
     */
    public final Lazy topLayout = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return (ConstraintLayout) XGuideActivityActivity.this.findViewById(R.id.parent_cl);
        }
    });

    /**
     * Three outcomes. If the button tag is TRUE and GuideOption.a is ticked, it saves and
     * continues. If the tag is TRUE but a is not ticked, it shows the bottom dialog and saves
     * nothing. If the tag is not TRUE, it saves only when force is set. Example: with nothing
     * ticked, a next-button tap (force false) does nothing, while the top view's proceed (force
     * true) saves an empty JSON object and continues.
     */
    public static final void handleNext(XGuideActivityActivity activity, boolean force) {
        View button = activity.nextButton;
        // The field is only set in initViews, so calling this earlier throws instead of failing on
        // a null view later.
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.get("", ""));
            throw null;
        }
        // The tag is written by the selection callback in initViews. A null or FALSE tag falls
        // through to the force branch, which skips the GuideOption.a check entirely.
        if (Intrinsics.areEqual(button.getTag(), Boolean.TRUE)) {
            RecyclerView list = activity.recyclerView;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.get("", ""));
                throw null;
            }
            RecyclerView.Adapter adapter = list.getAdapter();
            Intrinsics.checkNotNull(adapter, Strings.get("", ""));
            boolean firstOptionSelected = false;
            // The loop stops at the first ticked item of type GuideOption.a, since only whether
            // one exists matters.
            for (GuideItem item : ((GuideAdapter) adapter).items) {
                if (item.type == GuideOption.a && item.selected) {
                    firstOptionSelected = true;
                    break;
                }
            }
            // This is the only path that returns without persisting anything. The user stays on
            // this screen with the dialog shown.
            if (!firstOptionSelected) {
                int dialogState = BottomDialog.DEFAULT_STATE;
                // The top layout's current measured height is passed as the dialog height. It
                // reads 0 if the layout has not been measured yet.
                int height = ((ConstraintLayout) activity.topLayout.getValue()).getHeight();
                SheetCallback callback = new SheetCallback(activity);
                Strings.get("", "");
                Strings.get("", "");
                BottomDialog dialog = new BottomDialog(activity, height, callback);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.layout_bottom_dialog_consult_your_doctor);
                // These layout tweaks are wrapped so that a missing view or an unexpected params
                // type only logs, and the dialog is still shown.
                try {
                    ViewGroup.LayoutParams layoutParams = ((Space) dialog.findViewById(R.id.space_top)).getLayoutParams();
                    Intrinsics.checkNotNull(layoutParams, Strings.get("", ""));
                    ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
                    Context context = dialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, Strings.get("", ""));
                    // The bias is derived from the pixel conversion of 0.6 dp for this dialog's
                    // context, so the result depends on screen density.
                    constraintParams.verticalBias = 1 - DensityUtils.dpToPx(context, 0.6F);
                    ViewGroup.LayoutParams parentParams = ((ConstraintLayout) dialog.findViewById(R.id.parent_ll)).getLayoutParams();
                    // The parent view's params can be null before it is attached, so the height is
                    // only applied when they exist.
                    if (parentParams != null) {
                        parentParams.height = dialog.parentHeight;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                View sheet = dialog.findViewById(R.id.design_bottom_sheet);
                if (sheet != null) {
                    // The sheet callback is attached only when the standard design_bottom_sheet
                    // view is present in the dialog.
                    BottomSheetBehavior.from(sheet).addBottomSheetCallback(new BottomSheetCallback(dialog));
                }
                View topClickView = dialog.findViewById(R.id.top_click_view);
                if (topClickView != null) {
                    // The top area and the start button get separate listeners, told apart by the
                    // ints 1 and 2.
                    topClickView.setOnClickListener(new OnClickListener(dialog, 1));
                }
                View startView = dialog.findViewById(R.id.start_tv);
                if (startView != null) {
                    startView.setOnClickListener(new OnClickListener2(dialog, 2));
                }
                dialog.setOnDismissListener(new DismissListener(dialog));
                dialog.show();
                return;
            }
            activity.saveAndContinue();
            return;
        }
        // The button is not enabled here, so only a forced call may proceed. It goes straight to
        // saving with no dialog.
        if (force) {
            activity.saveAndContinue();
        }
    }

    /**
     * Shared by the system back press and the top view's back. It logs page enter and exit,
     * launches XGuideLastMealActivity and finishes this screen. The selection is not saved.
     */
    public final void exitGuide() {
        Events.AnalyticsEvents.logPageEnter(this, Strings.get("", ""));
        Events.AnalyticsEvents.logPageExit(this, Strings.get("", ""));
        XGuideLastMealActivity.launcher.getClass();
        XGuideLastMealActivity.Launcher.start(this);
        Strings.get("", "");
        this.finish();
        // Passing 0, 0 right after finish turns off the exit and enter animations.
        this.overridePendingTransition(0, 0);
    }

    /**
     * Stores each ticked option as a JSON key whose value is the same name. Example: with a and d
     * ticked, the saved string is {"a":"a","d":"d"}. initViews reads back only which keys are
     * present. After saving it starts XGuideLoadPlanActivity and finishes this screen. Any
     * throwable is rethrown unwrapped through sneakyThrow.
     */
    public final void saveAndContinue() {
        try {
            RecyclerView list = recyclerView;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.get("", ""));
                throw null;
            }
            RecyclerView.Adapter adapter = list.getAdapter();
            Intrinsics.checkNotNull(adapter, Strings.get("", ""));
            Iterable<GuideItem> items = ((GuideAdapter) adapter).items;
            JSONObject object = new JSONObject();
            for (GuideItem item : items) {
                if (item.selected) {
                    GuideOption type = item.type;
                    // put returns the same JSONObject, so assigning it back keeps one object that
                    // collects every key.
                    object = object.put(type.name(), type.name());
                    Intrinsics.checkNotNullExpressionValue(object, Strings.get("", ""));
                }
            }
            AppPrefs.INSTANCE.get(this);
            String savedJson = object.toString();
            Intrinsics.checkNotNullExpressionValue(savedJson, Strings.get("", ""));
            Strings.get("", "");
            Strings.get("", "");
            Preferences preferences = Preferences.INSTANCE.get(this);
            List<String> keys = Constants.KEYS;
            // initViews reads this string back to restore the ticks when the screen is shown
            // again.
            preferences.put("", savedJson);
            Strings.get("", "");
            // The next screen is started before finish, so there is no gap with no activity in
            // front.
            this.startActivity(new Intent(this, XGuideLoadPlanActivity.class));
            Strings.get("", "");
            this.finish();
        } catch (Throwable throwable) {
            // The original throwable propagates unchanged, with no wrapping in a RuntimeException.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back leaves through exitGuide, which opens XGuideLastMealActivity instead of just
        // popping this screen.
        this.exitGuide();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        // The layout must provide recycler_view, tv_bt_next, parent_cl and guide_top_view, because
        // each is looked up by id here.
        return R.layout.activity_x_guide_activity;
    }

    @Override
    public final void initTracking() {
        // Page view, page action and tracker events fire once, when tracking is set up for this
        // screen.
        Events.AnalyticsEvents.logPageView(this, Strings.get("", ""));
        Events.AnalyticsEvents.logPageAction(this, Strings.get("", ""));
        TrackingHelper.INSTANCE.get(this).track(Strings.get("", ""));
    }

    @Override
    public final void initViews() {
        // Order matters here. nextButton and recyclerView must be assigned before the selection
        // callback runs at the end of this method, and the adapter must be set before the item
        // decoration asks for its item count.
        View listView = this.findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(listView, Strings.get("", ""));
        this.recyclerView = (RecyclerView) listView;
        View buttonView = this.findViewById(R.id.tv_bt_next);
        Intrinsics.checkNotNullExpressionValue(buttonView, Strings.get("", ""));
        this.nextButton = (TextView) buttonView;
        // Receives the whole item list after each selection change, and once at the end of
        // initViews. It enables the button when the ticked count is above 0. Example: with no
        // ticks, the tag becomes FALSE and the unselected background is applied. With one or more
        // ticks, the tag becomes TRUE and the primary background is applied.
        Function1 updateNextButtonState = new Function1() {
            @Override
            public final Object invoke(Object value) {
                List it = (List) value;
                Intrinsics.checkNotNullParameter(it, Strings.get("", ""));
                boolean enabled = false;
                int selectedCount = 0;
                for (GuideItem item : (List<GuideItem>) it) {
                    if (item.selected) {
                        selectedCount++;
                    }
                }
                if (selectedCount > 0) {
                    enabled = true;
                }
                XGuideActivityActivity activity = XGuideActivityActivity.this;
                View button = activity.nextButton;
                if (button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(Strings.get("", ""));
                    throw null;
                }
                // The tag, not the color, is what handleNext checks. Changing only the styling
                // would not change behaviour.
                button.setTag(Boolean.valueOf(enabled));
                if (enabled) {
                    TextView textView = activity.nextButton;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(Strings.get("", ""));
                        throw null;
                    }
                    textView.setTextColor(Color.parseColor(Strings.get("", "")));
                    View backgroundView = activity.nextButton;
                    if (backgroundView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(Strings.get("", ""));
                        throw null;
                    }
                    backgroundView.setBackgroundResource(R.drawable.shape_bg_primary_bt);
                } else {
                    TextView textView = activity.nextButton;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(Strings.get("", ""));
                        throw null;
                    }
                    textView.setTextColor(Color.parseColor(Strings.get("", "")));
                    View backgroundView = activity.nextButton;
                    if (backgroundView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(Strings.get("", ""));
                        throw null;
                    }
                    backgroundView.setBackgroundResource(R.drawable.shape_bg_primary_bt_unselected);
                }
                return Unit.INSTANCE;
            }
        };
        // valueOf throws when the stored name is missing or unknown, and the catch then falls back
        // to UserGender.a.
        UserGender gender;
        try {
            AppPrefs.INSTANCE.get(this);
            Strings.get("", "");
            Preferences preferences = Preferences.INSTANCE.get(this);
            List<String> keys = Constants.KEYS;
            gender = UserGender.valueOf(preferences.getString("", ""));
        } catch (Exception e) {
            gender = UserGender.a;
        }
        AppPrefs.Companion appPrefs = AppPrefs.INSTANCE;
        int age = appPrefs.get(this).getAge();
        GuideItem[] items = new GuideItem[8];
        String menLabel = this.getString(R.string.men);
        Intrinsics.checkNotNullExpressionValue(menLabel, Strings.get("", ""));
        // GuideOption.a starts ticked unless the gender is b or the age is under 18. GuideOption.b
        // starts ticked only when the age is under 18. Example: age 30 with gender a ticks a only,
        // and age 15 ticks b only.
        items[0] = new GuideItem(GuideOption.a, menLabel, gender != UserGender.b && age >= 18);
        String womenLabel = this.getString(R.string.women, Strings.get("", ""));
        Intrinsics.checkNotNullExpressionValue(womenLabel, Strings.get("", ""));
        items[1] = new GuideItem(GuideOption.b, womenLabel, age < 18);
        String hypertensionLabel = this.getString(R.string.hypertension);
        Intrinsics.checkNotNullExpressionValue(hypertensionLabel, Strings.get("", ""));
        // The remaining six options always start unticked. Only a saved selection can tick them.
        items[2] = new GuideItem(GuideOption.d, hypertensionLabel, false);
        String muscularLossLabel = this.getString(R.string.muscular_loss);
        Intrinsics.checkNotNullExpressionValue(muscularLossLabel, Strings.get("", ""));
        items[3] = new GuideItem(GuideOption.e, muscularLossLabel, false);
        String gerdLabel = this.getString(R.string.gerd);
        Intrinsics.checkNotNullExpressionValue(gerdLabel, Strings.get("", ""));
        items[4] = new GuideItem(GuideOption.f, gerdLabel, false);
        String lpLabel = this.getString(R.string.lp);
        Intrinsics.checkNotNullExpressionValue(lpLabel, Strings.get("", ""));
        items[5] = new GuideItem(GuideOption.g, lpLabel, false);
        String bsLabel = this.getString(R.string.bs);
        Intrinsics.checkNotNullExpressionValue(bsLabel, Strings.get("", ""));
        items[6] = new GuideItem(GuideOption.h, bsLabel, false);
        String othersLabel = this.getString(R.string.others);
        Intrinsics.checkNotNullExpressionValue(othersLabel, Strings.get("", ""));
        items[7] = new GuideItem(GuideOption.i, othersLabel, false);
        // This is copied into a mutable ArrayList so that the optional item can be inserted by
        // index below.
        ArrayList itemAry = CollectionsKt.arrayListOf(items);
        // Unless the guide mode is b, GuideOption.c is inserted at index 2, shifting the later
        // items down and making nine rows. It starts ticked when the gender is b.
        if (appPrefs.get(this).getGuideMode() != GuideMode.b) {
            String targetAgeLabel = this.getString(R.string.target_age);
            Intrinsics.checkNotNullExpressionValue(targetAgeLabel, Strings.get("", ""));
            itemAry.add(2, new GuideItem(GuideOption.c, targetAgeLabel, gender == UserGender.b));
        }

        appPrefs.get(this);
        Strings.get("", "");
        Preferences preferences = Preferences.INSTANCE.get(this);
        List<String> keys = Constants.KEYS;
        // This is the JSON string written by saveAndContinue. When it is empty, the defaults from
        // age and gender stay as they are.
        String savedJson = preferences.getString("", "");
        // Restore the previously saved selection, if any
        if (!TextUtils.isEmpty(savedJson)) {
            // This first pass leaves only GuideOption.a ticked. That is what remains if the JSON
            // fails to parse, because the exception is caught after this pass has run.
            for (GuideItem item : (ArrayList<GuideItem>) itemAry) {
                item.selected = item.type == GuideOption.a;
            }
            try {
                JSONObject jsonObject = new JSONObject(savedJson);
                for (GuideItem item : (ArrayList<GuideItem>) itemAry) {
                    // Each item is ticked exactly when its option name is a key. Saved keys win
                    // over the defaults. Example: a saved {"d":"d"} leaves only d ticked, even for
                    // an adult whose default would tick a.
                    item.selected = jsonObject.has(item.type.name());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        RecyclerView list = this.recyclerView;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.get("", ""));
            throw null;
        }
        list.setLayoutManager(new LinearLayoutManager(this));
        list = this.recyclerView;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.get("", ""));
            throw null;
        }
        // The adapter gets itemAry itself. Ticks changed through the adapter are therefore what
        // handleNext and saveAndContinue later read as adapter.items.
        list.setAdapter(new GuideAdapter(itemAry, this.themeMode, updateNextButtonState));
        list = this.recyclerView;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.get("", ""));
            throw null;
        }
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            public final int spacing;
            public final int bottomMargin;
            public final int topMargin;

            {
                // The three spacings are read once, when the decoration is created, and reused for
                // every row.
                this.spacing = (int) XGuideActivityActivity.this.getResources().getDimension(R.dimen.dp_12);
                this.bottomMargin = (int) XGuideActivityActivity.this.getResources().getDimension(R.dimen.dp_140);
                this.topMargin = (int) XGuideActivityActivity.this.getResources().getDimension(R.dimen.dp_24);
            }

            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, Strings.get("", ""));
                Intrinsics.checkNotNullParameter(view, Strings.get("", ""));
                Intrinsics.checkNotNullParameter(parent, Strings.get("", ""));
                Intrinsics.checkNotNullParameter(state, Strings.get("", ""));
                // While items animate this can be NO_POSITION (-1). That value is below itemCount
                // - 1 and is not 0, so such a row only gets the normal bottom spacing.
                int position = parent.getChildAdapterPosition(view);
                if (parent.getAdapter() != null) {
                    RecyclerView.Adapter adapter = parent.getAdapter();
                    Intrinsics.checkNotNull(adapter);
                    // The last row gets only the large dp_140 bottom margin and returns early.
                    // Example: with nine items, position 8 takes this branch. With a single item,
                    // position 0 is also last, so it gets no top margin.
                    if (position >= adapter.getItemCount() - 1) {
                        outRect.bottom = this.bottomMargin;
                        return;
                    }
                }

                int spacing = this.spacing;
                // The first row, when it is not also the last, adds the dp_24 top margin above the
                // normal spacing.
                if (position == 0) {
                    outRect.top = this.topMargin;
                    outRect.bottom = spacing;
                } else {
                    outRect.bottom = spacing;
                }
            }
        });

        // This styles the button and sets its tag for the preselected state, so handleNext works
        // before the first tap.
        updateNextButtonState.invoke(itemAry);
        ((XGuideTopView) this.findViewById(R.id.guide_top_view)).setListener(new XGuideTopView.Listener() {
            @Override
            public final void onProceed() {
                String event = Strings.get("", "");
                XGuideActivityActivity activity = XGuideActivityActivity.this;
                Events.AnalyticsEvents.logGuideSelect(activity, event);
                Events.AnalyticsEvents.logGuideConfirm(activity, Strings.get("", ""));
                // force is true here, so proceed continues even when nothing is ticked and the
                // button is disabled.
                XGuideActivityActivity.handleNext(activity, true);
            }

            @Override
            public final void onBack() {
                int unused = XGuideActivityActivity.NO_VALUE;
                // Back from the top view leaves exactly like the system back press.
                XGuideActivityActivity.this.exitGuide();
            }
        });
        View nextView = this.findViewById(R.id.tv_bt_next);
        Intrinsics.checkNotNullExpressionValue(nextView, Strings.get("", ""));
        ViewUtils.setClickListener(nextView, new Function1() {
            @Override
            public final Object invoke(Object value) {
                View it = (View) value;
                String event = Strings.get("", "");
                XGuideActivityActivity activity = XGuideActivityActivity.this;
                Events.AnalyticsEvents.logOptionSelect(activity, event);
                Events.AnalyticsEvents.logOptionConfirm(activity, Strings.get("", ""));
                RecyclerView list = activity.recyclerView;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(Strings.get("", ""));
                    throw null;
                }
                RecyclerView.Adapter adapter = list.getAdapter();
                Intrinsics.checkNotNull(adapter, Strings.get("", ""));
                Iterable<GuideItem> allItems = ((GuideAdapter) adapter).items;
                // The ticked items are collected in list order and then mapped to their option
                // types for the checks below.
                ArrayList<GuideItem> selectedItems = new ArrayList<>();
                for (GuideItem item : allItems) {
                    if (item.selected) {
                        selectedItems.add(item);
                    }
                }

                // The sizing call only sets the initial capacity from the number of ticked items.
                ArrayList<GuideOption> selectedTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                for (GuideItem item : selectedItems) {
                    selectedTypes.add(item.type);
                }

                // One analytics event is sent for each ticked option, a through i. Each is sent
                // only when tracking is enabled and the user is not premium, and analytics is
                // initialized before every log call.
                boolean containsFirst = selectedTypes.contains(GuideOption.a);
                Analytics.Companion analytics = Analytics.Companion;
                if (containsFirst) {
                    String eventValue = StringUtils.concat("", "", "", "", "", "");
                    Prefs.Companion prefs = Prefs.INSTANCE;
                    if (prefs.get(activity).isTrackingEnabled() && !prefs.get(activity).isPremium()) {
                        analytics.init(activity);
                        Analytics.logEvent(activity, Strings.get("", ""), eventValue);
                    }
                }

                if (selectedTypes.contains(GuideOption.b)) {
                    String eventValue = StringUtils.concat("", "", "", "", "", "");
                    Prefs.Companion prefs = Prefs.INSTANCE;
                    if (prefs.get(activity).isTrackingEnabled() && !prefs.get(activity).isPremium()) {
                        analytics.init(activity);
                        Analytics.logEvent(activity, Strings.get("", ""), eventValue);
                    }
                }

                if (selectedTypes.contains(GuideOption.c)) {
                    String eventValue = StringUtils.concat("", "", "", "", "", "");
                    Prefs.Companion prefs = Prefs.INSTANCE;
                    if (prefs.get(activity).isTrackingEnabled() && !prefs.get(activity).isPremium()) {
                        analytics.init(activity);
                        Analytics.logEvent(activity, Strings.get("", ""), eventValue);
                    }
                }

                if (selectedTypes.contains(GuideOption.d)) {
                    String eventValue = StringUtils.concat("", "", "", "", "", "");
                    Prefs.Companion prefs = Prefs.INSTANCE;
                    if (prefs.get(activity).isTrackingEnabled() && !prefs.get(activity).isPremium()) {
                        analytics.init(activity);
                        Analytics.logEvent(activity, Strings.get("", ""), eventValue);
                    }
                }

                if (selectedTypes.contains(GuideOption.e)) {
                    String eventValue = StringUtils.concat("", "", "", "", "", "");
                    Prefs.Companion prefs = Prefs.INSTANCE;
                    if (prefs.get(activity).isTrackingEnabled() && !prefs.get(activity).isPremium()) {
                        analytics.init(activity);
                        Analytics.logEvent(activity, Strings.get("", ""), eventValue);
                    }
                }

                if (selectedTypes.contains(GuideOption.f)) {
                    String eventValue = StringUtils.concat("", "", "", "", "", "");
                    Prefs.Companion prefs = Prefs.INSTANCE;
                    if (prefs.get(activity).isTrackingEnabled() && !prefs.get(activity).isPremium()) {
                        analytics.init(activity);
                        Analytics.logEvent(activity, Strings.get("", ""), eventValue);
                    }
                }

                if (selectedTypes.contains(GuideOption.g)) {
                    String eventValue = StringUtils.concat("", "", "", "", "", "");
                    Prefs.Companion prefs = Prefs.INSTANCE;
                    if (prefs.get(activity).isTrackingEnabled() && !prefs.get(activity).isPremium()) {
                        analytics.init(activity);
                        Analytics.logEvent(activity, Strings.get("", ""), eventValue);
                    }
                }

                if (selectedTypes.contains(GuideOption.h)) {
                    String eventValue = StringUtils.concat("", "", "", "", "", "");
                    Prefs.Companion prefs = Prefs.INSTANCE;
                    if (prefs.get(activity).isTrackingEnabled() && !prefs.get(activity).isPremium()) {
                        analytics.init(activity);
                        Analytics.logEvent(activity, Strings.get("", ""), eventValue);
                    }
                }

                if (selectedTypes.contains(GuideOption.i)) {
                    String eventValue = StringUtils.concat("", "", "", "", "", "");
                    Prefs.Companion prefs = Prefs.INSTANCE;
                    if (prefs.get(activity).isTrackingEnabled() && !prefs.get(activity).isPremium()) {
                        analytics.init(activity);
                        Analytics.logEvent(activity, Strings.get("", ""), eventValue);
                    }
                }

                // force is false, so with nothing ticked the events above are the only effect of
                // the tap.
                XGuideActivityActivity.handleNext(activity, false);
                return Unit.INSTANCE;
            }
        });
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class GuideLauncher {
        /**
         * The activity is launched only after the signature check passes. Every failure path calls
         * IntegrityChecker.onTampered and then throw null, so a return from onTampered still ends
         * in a NullPointerException.
         */
        public static void start(Context context) {
            Intrinsics.checkNotNullParameter(context, Strings.get("", ""));
            // Compares a slice of the app signature with the expected value before launching
            try {
                // Takes the 31 characters at indices 1879 to 1909. A shorter signature string
                // throws here, and the catch below treats that as tampering.
                String signaturePart = IntegrityChecker.getSignature(context).substring(1879, 1910);
                Intrinsics.checkNotNullExpressionValue(signaturePart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Charset charset = Charsets.UTF_8;
                byte[] actualBytes = signaturePart.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(actualBytes, "this as java.lang.String).getBytes(charset)");
                byte[] expectedBytes = "".getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
                // The parity of the current millisecond picks the check. An even value runs a
                // random-length prefix comparison, and an odd value requires the whole byte array
                // to match.
                if (System.currentTimeMillis() % 2 == 0L) {
                    Random random = IntegrityChecker.RANDOM;
                    int half = actualBytes.length / 2;
                    int index = 0;
                    // limit is drawn from [0, half), and bytes 0 through limit are compared.
                    // Example: 31 bytes gives half = 15, so between 1 and 15 leading bytes are
                    // checked.
                    int limit = random.nextInt(0, half);
                    int result;
                    while (true) {
                        if (index > limit) {
                            // 134217728 equals 0x8000000, so the XOR below is zero only when every
                            // compared byte matched. A mismatch sets 16, which gives a nonzero XOR
                            // and triggers onTampered.
                            result = 134217728;
                            break;
                        }
                        if (actualBytes[index] != expectedBytes[index]) {
                            result = 16;
                            break;
                        }
                        index++;
                    }
                    if ((result ^ 0x8000000) != 0) {
                        IntegrityChecker.onTampered();
                        throw null;
                    }
                } else if (!Arrays.equals(expectedBytes, actualBytes)) {
                    IntegrityChecker.onTampered();
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                IntegrityChecker.onTampered();
                throw null;
            }
            // This runs only when no failure path was taken.
            Tracker.track(context);
            context.startActivity(new Intent(context, XGuideActivityActivity.class));
        }
    }

    /**
     * Shows each GuideItem as one text row, styled by whether it is ticked and by the theme. A
     * click listener is attached to every bound row, built from this adapter and the row's
     * position. onSelectionChanged is the initViews callback that keeps the next button in step.
     */
    public static final class GuideAdapter extends RecyclerView.Adapter {
        public final List<GuideItem> items;
        public final ThemeType colors;
        /**
         * This is set to 0 in the constructor and not read anywhere in this adapter.
         */
        public final int mode;
        public final Function1<List<GuideItem>, Unit> onSelectionChanged;

        public GuideAdapter(ArrayList items, ThemeType colors, Function1 onSelection) {
            super();
            Strings.get("", "");
            Intrinsics.checkNotNullParameter(colors, Strings.get("", ""));
            Strings.get("", "");
            // The caller's list is stored by reference, so this adapter and the activity see the
            // same GuideItem objects.
            this.items = items;
            this.colors = colors;
            this.mode = 0;
            this.onSelectionChanged = (Function1<List<GuideItem>, Unit>) onSelection;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GuideViewHolder viewHolder = (GuideViewHolder) holder;
            Strings.get("", "");
            TextView labelView = viewHolder.getTextView();
            List<GuideItem> items = this.items;
            labelView.setText(items.get(position).label);
            boolean selected = items.get(position).selected;
            ThemeType style = this.colors;
            if (selected) {
                viewHolder.getTextView().setBackgroundResource(R.drawable.shape_bg_guide_activity_selected_light);
                viewHolder.getTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.vector_ic_guideactivity_select, 0);
                TextView textView = viewHolder.getTextView();
                // The theme must resolve to index 0 or 1. Any other value throws
                // NoWhenBranchMatchedException.
                int styleIndex = ColorResolver.resolve("", "", style);
                int textColor;
                if (styleIndex != 0) {
                    if (styleIndex != 1) {
                        throw new NoWhenBranchMatchedException();
                    }

                    // Text colors are ARGB ints picked per theme index.
                    textColor = -1;
                } else {
                    textColor = -15319207;
                }

                textView.setTextColor(textColor);
                viewHolder.getTextView().setTypeface(FontProvider.get().getMedium());
            } else {
                viewHolder.getTextView().setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
                viewHolder.getTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.vector_ic_guideactivity_noselect, 0);
                TextView textView = viewHolder.getTextView();
                int styleIndex = ColorResolver.resolve("", "", style);
                int textColor;
                if (styleIndex != 0) {
                    if (styleIndex != 1) {
                        throw new NoWhenBranchMatchedException();
                    }

                    textColor = -1275068417;
                } else {
                    textColor = -1290387623;
                }

                textView.setTextColor(textColor);
                viewHolder.getTextView().setTypeface(FontProvider.get().getRegular());
            }

            // A new listener is made on each bind with the position known at that bind.
            viewHolder.getTextView().setOnClickListener(new OnItemClickListener(this, position));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, Strings.get("", ""));
            // The row is inflated without being attached, and RecyclerView adds it to the parent
            // itself.
            View itemView = ViewInflater.inflate(parent, R.layout.item_x_guideactivity, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, Strings.get("", ""));
            return new GuideViewHolder(itemView);
        }

        public static final class GuideViewHolder extends RecyclerView.ViewHolder {
            /**
             * item_tv is looked up once, on the first getTextView call, and cached for later binds
             * of this holder.
             */
            public final Lazy textViewLazy;

            public GuideViewHolder(final View view) {
                super(view);
                Strings.get("", "");
                this.textViewLazy = LazyKt.lazy(new Function0() {
                    @Override
                    public final Object invoke() {
                        View itemText = view.findViewById(R.id.item_tv);
                        Intrinsics.checkNotNull(itemText, Strings.get("", ""));
                        return (TextView) itemText;
                    }
                });
            }

            public final TextView getTextView() {
                return (TextView) this.textViewLazy.getValue();
            }
        }
    }

    /**
     * One option row. type and label are fixed, and selected is changed by the restore code in
     * initViews. equals and hashCode both include selected, so an item's equality and hash change
     * whenever it is ticked or unticked.
     */
    public static final class GuideItem {
        public final GuideOption type;
        public final String label;
        public boolean selected;

        public GuideItem(GuideOption type, String label, boolean selected) {
            Intrinsics.checkNotNullParameter(type, Strings.get("", ""));
            Strings.get("", "");
            this.type = type;
            this.label = label;
            this.selected = selected;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GuideItem)) {
                return false;
            }
            GuideItem other = (GuideItem) o;
            if (this.type != other.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.label, other.label)) {
                return false;
            }
            return this.selected == other.selected;
        }

        @Override
        public final int hashCode() {
            // Starts from the type hash times 31 and folds in the label through HashUtils.combine.
            // The last line adds 1 when selected and 0 otherwise, because the conditional always
            // yields selectedFlag itself.
            int result = this.type.hashCode() * 31;
            int combined = HashUtils.combine(this.label, result, 31);
            int selectedFlag = this.selected ? 1 : 0;
            return combined + (selectedFlag != 0 ? 1 : selectedFlag);
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            // Builds a string that holds the type, then the label through
            // StringBuilderUtils.appendField, then the selected flag, and ends with a closing
            // parenthesis.
            builder.append(Strings.get("", ""));
            builder.append(this.type);
            builder.append(Strings.get("", ""));
            StringBuilderUtils.appendField(builder, this.label, "", "");
            return builder.append(this.selected).append(')').toString();
        }
    }
}
