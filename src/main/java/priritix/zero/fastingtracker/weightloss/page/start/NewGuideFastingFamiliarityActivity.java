/*
 * Shows the onboarding step that asks how familiar the user is with fasting, keeps the chosen
 * option in memory, and saves it when the user moves on. Every view and the lose-weight flag are
 * lazy, filled on first read by the provider classes. setupListeners is the first place that reads
 * them: it wires the clicks and paints the initial selection. A click changes the held
 * FamiliarityType and calls updateOptionColors; skip or next writes its name to GoalStore and
 * starts the activity-level screen. Analytics use the "guide_newuser_11" event for lose-weight
 * users and AnalyticsTracker otherwise, and ActivityTracker registration pairs onPageShown with
 * onDestroy.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import base.BaseActivity;
import priritix.zero.fastingtracker.weightloss.common.activity.ActivityTracker;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FamiliarityType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType;
import priritix.zero.fastingtracker.weightloss.data.model.PropertyAccess;
import app.model.ThemeType;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import priritix.zero.fastingtracker.weightloss.utils.LazyValue;
import priritix.zero.fastingtracker.weightloss.utils.analytics.Analytics;
import priritix.zero.fastingtracker.weightloss.utils.analytics.AnalyticsTracker;
import priritix.zero.fastingtracker.weightloss.utils.analytics.EventSource;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NewGuideFastingFamiliarityActivity
        extends BaseActivity {
    /**
     * Indexed by fixed positions in the getters below, for example 7 for the experienced label and
     * 10 for the selection. The order in the static block must not change unless those indices
     * change with it.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final Companion companion;
    /**
     * Each of these Lazy fields resolves its view with findViewById on the first getValue and then
     * keeps it for the activity's lifetime.
     */
    public final kotlin.Lazy backIv$delegate;
    public final kotlin.Lazy expeiencedFasterTv$delegate;
    public final kotlin.Lazy expeiencedFasterView$delegate;
    /**
     * Computed once per activity from GoalStore, so goal changes made later are not seen by this
     * instance.
     */
    public final kotlin.Lazy isSelectGoalLoseWeight$delegate;
    /**
     * Holds the current FamiliarityType; it is read and written only through PropertyAccess with
     * $$delegatedProperties[10].
     */
    public final LazyValue isSelectType$delegate;
    public final kotlin.Lazy neverTv$delegate;
    public final kotlin.Lazy neverView$delegate;
    public final kotlin.Lazy nextTv$delegate;
    public final kotlin.Lazy tvSkip$delegate;
    public final kotlin.Lazy yesOccasionallyTv$delegate;
    public final kotlin.Lazy yesOccasionallyView$delegate;

    // Property references used by the delegated getters below.
    static {
        // Eleven slots, one per delegated property; the array index is what ties each getter to
        // its reference.
        KProperty[] properties = new KProperty[11];
        PropertyReference1Impl nextTvProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFastingFamiliarityActivity.class), "nextTv", "getNextTv()Landroid/widget/TextView;");
        properties[0] = nextTvProperty;
        PropertyReference1Impl backIvProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFastingFamiliarityActivity.class), "backIv", "getBackIv()Landroid/widget/ImageView;");
        properties[1] = backIvProperty;
        PropertyReference1Impl tvSkipProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFastingFamiliarityActivity.class), "tvSkip", "getTvSkip()Landroid/widget/TextView;");
        properties[2] = tvSkipProperty;
        PropertyReference1Impl neverViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFastingFamiliarityActivity.class), "neverView", "getNeverView()Landroid/view/View;");
        properties[3] = neverViewProperty;
        PropertyReference1Impl neverTvProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFastingFamiliarityActivity.class), "neverTv", "getNeverTv()Landroid/widget/TextView;");
        properties[4] = neverTvProperty;
        PropertyReference1Impl yesOccasionallyViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFastingFamiliarityActivity.class), "yesOccasionallyView",
                "getYesOccasionallyView()Landroid/view/View;");
        properties[5] = yesOccasionallyViewProperty;
        PropertyReference1Impl yesOccasionallyTvProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFastingFamiliarityActivity.class), "yesOccasionallyTv",
                "getYesOccasionallyTv()Landroid/widget/TextView;");
        properties[6] = yesOccasionallyTvProperty;
        PropertyReference1Impl expeiencedFasterTvProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFastingFamiliarityActivity.class), "expeiencedFasterTv",
                "getExpeiencedFasterTv()Landroid/widget/TextView;");
        properties[7] = expeiencedFasterTvProperty;
        PropertyReference1Impl expeiencedFasterViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFastingFamiliarityActivity.class), "expeiencedFasterView",
                "getExpeiencedFasterView()Landroid/view/View;");
        properties[8] = expeiencedFasterViewProperty;
        PropertyReference1Impl isSelectGoalLoseWeightProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFastingFamiliarityActivity.class), "isSelectGoalLoseWeight",
                "isSelectGoalLoseWeight()Z");
        properties[9] = isSelectGoalLoseWeightProperty;
        MutablePropertyReference1Impl isSelectTypeProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFastingFamiliarityActivity.class), "isSelectType",
                "isSelectType()Lbodyfast/zero/fastingtracker/weightloss/data/enumerate/FastingFamiliarityType;");
        properties[10] = isSelectTypeProperty;
        $$delegatedProperties = properties;
        companion = new Companion(null);
    }

    public NewGuideFastingFamiliarityActivity() {
        // Provider ids must match the switch in each provider: TextViewProvider 2 is the next
        // button, 3 skip, 1 never, 4 occasionally and 0 experienced; ViewProvider 1 is never, 2
        // occasionally and 0 experienced.
        nextTv$delegate = LazyKt.lazy(new NewGuideFastingFamiliarityActivity$TextViewProvider(2, this));
        // Local provider for the iv_close icon, which setupListeners wires to the back action.
        final class BackIvProvider extends kotlin.jvm.internal.Lambda<ImageView> implements kotlin.jvm.functions.Function0<ImageView> {
            public BackIvProvider() {
                super(0);
            }

            @Override
            public ImageView invoke() {
                return (ImageView) NewGuideFastingFamiliarityActivity.this.findViewById(R.id.iv_close);
            }
        }
        backIv$delegate = LazyKt.lazy(new BackIvProvider());
        tvSkip$delegate = LazyKt.lazy(new NewGuideFastingFamiliarityActivity$TextViewProvider(3, this));
        neverView$delegate = LazyKt.lazy(new NewGuideFastingFamiliarityActivity$ViewProvider(1, this));
        neverTv$delegate = LazyKt.lazy(new NewGuideFastingFamiliarityActivity$TextViewProvider(1, this));
        yesOccasionallyView$delegate = LazyKt.lazy(new NewGuideFastingFamiliarityActivity$ViewProvider(2, this));
        yesOccasionallyTv$delegate = LazyKt.lazy(new NewGuideFastingFamiliarityActivity$TextViewProvider(4, this));
        expeiencedFasterTv$delegate = LazyKt.lazy(new NewGuideFastingFamiliarityActivity$TextViewProvider(0, this));
        expeiencedFasterView$delegate = LazyKt.lazy(new NewGuideFastingFamiliarityActivity$ViewProvider(0, this));
        final class GoalLoseWeightProvider extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
            public GoalLoseWeightProvider() {
                super(0);
            }

            @Override
            public Boolean invoke() {
                // True when the stored goal set contains LOSE_WEIGHT. This flag chooses between
                // the "guide_newuser_11" event names and AnalyticsTracker.
                return GoalStore.Companion.getInstance(NewGuideFastingFamiliarityActivity.this).getGoals().contains(GoalType.LOSE_WEIGHT);
            }
        }
        isSelectGoalLoseWeight$delegate = LazyKt.lazy(new GoalLoseWeightProvider());
        final class SelectTypeProvider extends kotlin.jvm.internal.Lambda<FamiliarityType> implements kotlin.jvm.functions.Function0<FamiliarityType> {
            public SelectTypeProvider() {
                super(0);
            }

            @Override
            public FamiliarityType invoke() {
                FamiliarityType type;
                // Falls back to NEVER when the stored value is missing or unknown.
                try {
                    // valueOf matches exact enum constant names, which is the form
                    // access$openActivityLevel saves with name(), so a saved choice comes back as
                    // the same option.
                    type = FamiliarityType.valueOf(GoalStore.Companion.getInstance(NewGuideFastingFamiliarityActivity.this)
                            .getFastingFamiliarity(NewGuideFastingFamiliarityActivity.this));
                } catch (Exception exception) {
                    type = FamiliarityType.NEVER;
                }
                return type;
            }
        }
        // This is the one delegate that is also written, through PropertyAccess.setValue in
        // access$setSelectType.
        isSelectType$delegate =
                new LazyValue<>(new SelectTypeProvider());
    }

    /**
     * Each of these getters forces its lazy on the first call, which runs findViewById; calling
     * one before the layout is inflated yields null.
     */
    public final TextView getExpeiencedFasterTv2() {
        kotlin.Lazy isselect$delegate;
        isselect$delegate = expeiencedFasterTv$delegate;
        KProperty delegate = $$delegatedProperties[7];
        return (TextView) isselect$delegate.getValue();
    }

    public final View getExpeiencedFasterView2() {
        kotlin.Lazy isselect$delegate;
        isselect$delegate = expeiencedFasterView$delegate;
        KProperty delegate = $$delegatedProperties[8];
        return (View) isselect$delegate.getValue();
    }

    public final TextView getNeverTv2() {
        kotlin.Lazy isselect$delegate;
        isselect$delegate = neverTv$delegate;
        KProperty delegate = $$delegatedProperties[4];
        return (TextView) isselect$delegate.getValue();
    }

    public final View getNeverView2() {
        kotlin.Lazy isselect$delegate;
        isselect$delegate = neverView$delegate;
        KProperty delegate = $$delegatedProperties[3];
        return (View) isselect$delegate.getValue();
    }

    public final TextView getYesOccasionallyTv2() {
        kotlin.Lazy isselect$delegate;
        isselect$delegate = yesOccasionallyTv$delegate;
        KProperty delegate = $$delegatedProperties[6];
        return (TextView) isselect$delegate.getValue();
    }

    public final View getYesOccasionallyView2() {
        kotlin.Lazy isselect$delegate;
        isselect$delegate = yesOccasionallyView$delegate;
        KProperty delegate = $$delegatedProperties[5];
        return (View) isselect$delegate.getValue();
    }

    /**
     * Unboxes the cached goal flag; the GoalStore lookup runs only on the first call.
     */
    public final boolean isSelectGoalLoseWeight2() {
        kotlin.Lazy isselect$delegate;
        isselect$delegate = isSelectGoalLoseWeight$delegate;
        KProperty delegate = $$delegatedProperties[9];
        return ((Boolean) isselect$delegate.getValue()).booleanValue();
    }

    // Resets all options to the unselected look, then highlights the selected one.
    public final void updateOptionColors() {
        // All three labels are dimmed to 0.7 alpha first, so only the chosen one ends up at full
        // opacity below.
        TextView neverTv = getNeverTv2();
        Intrinsics.checkNotNullExpressionValue(neverTv, "neverTv");
        neverTv.setAlpha(0.7f);
        TextView yesOccasionallyTv = getYesOccasionallyTv2();
        Intrinsics.checkNotNullExpressionValue(yesOccasionallyTv, "yesOccasionallyTv");
        yesOccasionallyTv.setAlpha(0.7f);
        TextView expeiencedFasterTv = getExpeiencedFasterTv2();
        Intrinsics.checkNotNullExpressionValue(expeiencedFasterTv, "expeiencedFasterTv");
        expeiencedFasterTv.setAlpha(0.7f);
        // The same reset repeats for each row: the unselected background, then the theme's primary
        // text color.
        getNeverView2().setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        TextView textView = getNeverTv2();
        Resources resources = getResources();
        ThemeType theme = this.themeType;
        if (theme == null) {
            Intrinsics.throwJavaNpe("themeType");
            throw null;
        }
        int colorRes;
        // ThemeType ordinal 0 picks the light color and 1 the dark one; any other constant throws
        // NoWhenBranchMatchedException. A null themeType throws NullPointerException before the
        // switch.
        switch (theme.ordinal()) {
            case 0: {
                colorRes = R.color.light_theme_textColorPrimary;
                break;
            }
            case 1: {
                colorRes = R.color.dark_theme_textColorPrimary;
                break;
            }
            default: {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        textView.setTextColor(resources.getColor(colorRes));
        getYesOccasionallyView2().setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        textView = getYesOccasionallyTv2();
        resources = getResources();
        theme = this.themeType;
        if (theme == null) {
            Intrinsics.throwJavaNpe("themeType");
            throw null;
        }
        switch (theme.ordinal()) {
            case 0: {
                colorRes = R.color.light_theme_textColorPrimary;
                break;
            }
            case 1: {
                colorRes = R.color.dark_theme_textColorPrimary;
                break;
            }
            default: {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        textView.setTextColor(resources.getColor(colorRes));
        getExpeiencedFasterView2().setBackgroundResource(R.drawable.shape_bg_guide_goal_unselected_light);
        textView = getExpeiencedFasterTv2();
        resources = getResources();
        theme = this.themeType;
        if (theme == null) {
            Intrinsics.throwJavaNpe("themeType");
            throw null;
        }
        switch (theme.ordinal()) {
            case 0: {
                colorRes = R.color.light_theme_textColorPrimary;
                break;
            }
            case 1: {
                colorRes = R.color.dark_theme_textColorPrimary;
                break;
            }
            default: {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        textView.setTextColor(resources.getColor(colorRes));
        TextView selectedTv;
        // Ordinal plus one picks the row: 1 is never, 2 occasionally, 3 experienced, so the enum's
        // first three constants must keep that order. Any other value returns before the alpha
        // step and leaves every row in the unselected style.
        switch (((FamiliarityType) PropertyAccess.getValue(this.isSelectType$delegate, $$delegatedProperties[10])).ordinal() + 1) {
            case 1: {
                this.getNeverView2().setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
                // -1 is the ARGB int 0xFFFFFFFF, opaque white, used for the label on the selected
                // background.
                this.getNeverTv2().setTextColor(-1);
                selectedTv = this.getNeverTv2();
                Intrinsics.checkNotNullExpressionValue(selectedTv, "neverTv");
                break;
            }
            case 2: {
                this.getYesOccasionallyView2().setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
                this.getYesOccasionallyTv2().setTextColor(-1);
                selectedTv = this.getYesOccasionallyTv2();
                Intrinsics.checkNotNullExpressionValue(selectedTv, "yesOccasionallyTv");
                break;
            }
            case 3: {
                this.getExpeiencedFasterView2().setBackgroundResource(R.drawable.shape_bg_guide_familiarity_selected);
                this.getExpeiencedFasterTv2().setTextColor(-1);
                selectedTv = this.getExpeiencedFasterTv2();
                Intrinsics.checkNotNullExpressionValue(selectedTv, "expeiencedFasterTv");
                break;
            }
            default: {
                return;
            }
        }
        // Reached only from the three matched cases; it raises the chosen label from 0.7 to full
        // opacity.
        selectedTv.setAlpha(1f);
    }

    /**
     * Writes the held choice's enum name, for example "NEVER", to GoalStore and then starts
     * NewGuideActivityLevelActivity. A later instance of this screen therefore starts from the
     * saved value. This activity is not finished here.
     */
    public static final void access$openActivityLevel(NewGuideFastingFamiliarityActivity activity, boolean is_skip_occurrence) {
        GoalStore.Companion.getInstance(activity).setFastingFamiliarity(activity, ((FamiliarityType) PropertyAccess.getValue(activity.isSelectType$delegate, $$delegatedProperties[10]))
                .name());
        activity.startActivity(new Intent(activity, NewGuideActivityLevelActivity.class));
    }

    /**
     * Changes only the in-memory selection. Callers must call updateOptionColors afterwards to
     * show it, as the click handler does.
     */
    public static final void access$setSelectType(NewGuideFastingFamiliarityActivity activity, FamiliarityType type) {
        PropertyAccess.setValue(activity.isSelectType$delegate, $$delegatedProperties[10], type);
    }

    /**
     * Lose-weight users log "back_familiarity" under "guide_newuser_11"; others go through
     * AnalyticsTracker.logBack with the FAMILIARITY source. Navigation is then handed to
     * ActivityTracker instead of the default back behaviour.
     */
    public final void handleBack() {
        if(this.isSelectGoalLoseWeight2()) {
            if(("back_" + "familiarity") != null) {
                Analytics.logEvent$default(Analytics.Companion.getInstance(this), this, "guide_newuser_11", ("back_" + "familiarity"), null, 0L, 24);
            } else {
                Intrinsics.throwJavaNpe("content");
                throw null;
            }
        } else {
            AnalyticsTracker.Companion.logBack(this, EventSource.FAMILIARITY);
        }
        ActivityTracker.getInstance().back(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_fasting_familiarity;
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same logging and ActivityTracker path as the close
        // icon.
        this.handleBack();
    }

    @Override
    public void onDestroy() {
        // Removes the ActivityTracker registration made in onPageShown before the base teardown
        // runs.
        ActivityTracker.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void onPageShown() {
        // Same goal split as handleBack: "show_familiarity" for lose-weight users,
        // AnalyticsTracker.logShow otherwise.
        if(this.isSelectGoalLoseWeight2()) {
            if(("show_" + "familiarity") != null) {
                Analytics.logEvent$default(Analytics.Companion.getInstance(this), this, "guide_newuser_11", ("show_" + "familiarity"), null, 0L, 24);
            } else {
                Intrinsics.throwJavaNpe("content");
                throw null;
            }
        } else {
            AnalyticsTracker.Companion.logShow(this, EventSource.FAMILIARITY);
        }
        // Registers this screen with ActivityTracker; onDestroy removes it again.
        ActivityTracker.getInstance().add(this);
    }

    /**
     * Reading the lazies here is the first view lookup, so the layout must be in place by now. The
     * click ids 0 to 5 match the branches of the click handler: back, skip, next, then the three
     * options.
     */
    @Override
    public void setupListeners() {
        ((ImageView) this.backIv$delegate.getValue()).setOnClickListener(new NewGuideFastingFamiliarityActivity$ClickHandler(0, this));
        ((TextView) this.tvSkip$delegate.getValue()).setOnClickListener(new NewGuideFastingFamiliarityActivity$ClickHandler(1, this));
        ((TextView) this.nextTv$delegate.getValue()).setOnClickListener(new NewGuideFastingFamiliarityActivity$ClickHandler(2, this));
        // The option rows get ids 3 to 5, which set NEVER, OCCASIONALLY and EXPERIENCED_FASTER.
        this.getNeverView2().setOnClickListener(new NewGuideFastingFamiliarityActivity$ClickHandler(3, this));
        this.getYesOccasionallyView2().setOnClickListener(new NewGuideFastingFamiliarityActivity$ClickHandler(4, this));
        this.getExpeiencedFasterView2().setOnClickListener(new NewGuideFastingFamiliarityActivity$ClickHandler(5, this));
        // Paints the loaded or default selection once at setup, before any tap.
        this.updateOptionColors();
    }

    /**
     * Holds no members and is reached only through the static companion field.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}
