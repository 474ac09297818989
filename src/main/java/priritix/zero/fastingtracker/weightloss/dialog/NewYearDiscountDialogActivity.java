/*
 * Shows a full-screen premium discount offer, fills its price texts from PriceManager, wires its
 * buttons, and closes with a result the caller can read. Each view and each launch-intent value
 * sits in a Kotlin Lazy, so it is looked up once on first read and then cached. Because of that,
 * the views must not be read before the layout is set. initViews sends the display events, sets
 * texts and listeners, and keeps the card hidden until a task posted to the parent layout runs. A
 * back press, and a purchase event that finds premium active, both end in finishWithResult, which
 * sends outcome events, picks a result code and finishes.
 */
package priritix.zero.fastingtracker.weightloss.dialog;

import data.AppSettings;

import util.ActivityHelper;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import o3.v1_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import statusbar.StatusBarHelper;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.iap.PremiumActivity;
import priritix.zero.fastingtracker.weightloss.iap.PremiumActivity.PremiumType;
import priritix.zero.fastingtracker.weightloss.iap.PremiumedActivity;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity;

import listener.SkipEatClickListener;
import listener.BottomClickListener;
import listener.CloseClickListener;
import listener.CloseIvClickListener;
import listener.TopClickListener;
import listener.TouchConsumer;

import textutil.StringHelper;

import priritix.zero.fastingtracker.weightloss.iap.PriceManager;
import purchase.PurchaseManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

import kotlin.jvm.functions.Function0;

import events.PurchaseStateChangedEvent;

import kotlin.jvm.internal.Lambda;

import ob.LayoutDirectionHelper;

public final class NewYearDiscountDialogActivity extends BaseActivity {
    public static final int DEFAULT_FLAG;

    /**
     * Holds whether the PurchaseManager for this activity reports enabled, not a preference; it
     * decides whether PurchaseManager.record is called on display, purchase and dismissal.
     */
    public final Lazy preferenceStore;
    /**
     * Holds the PremiumType read from the launch intent, falling back to PremiumType.DEFAULT; the
     * year-plan, flag, challenge and productType checks all read it.
     */
    public final Lazy premiumType;
    public final Lazy parentLayout;
    public final Lazy cardViewLayout;
    public final Lazy priceView;
    public final Lazy weekView;
    public final Lazy priceOffView;
    public final Lazy buyNowView;
    /**
     * Holds the boolean launch extra; together with isYearPlan it decides whether finishWithResult
     * sets result 1031.
     */
    public final Lazy isFromNotification;
    public final Lazy isYearPlan;
    /**
     * Holds PremiumActivity.Companion.flagForType for the premium type; finishWithResult sets
     * result 1032 only when this is true.
     */
    public final Lazy isPremiumFlagged;

    static {
        DEFAULT_FLAG = 0;
    }

    /** Opens the discount page over [activity] (not from a notification; the default premium type). */
    public static void start(android.app.Activity activity, boolean isLock, boolean isGiveGold,
            app.premium.ui.CloudRecipeTab origin, String otherInfo, String fromTypeString, String fastingOrChallengId) {
        // The intent carries only the class, so the page sees every extra as absent:
        // PremiumType.DEFAULT, not from a notification, and an empty from page and scene.
        activity.startActivity(new Intent(activity, NewYearDiscountDialogActivity.class));
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Opens the discount page over [activity], as {@link NewYearDiscountDialogActivity#start} does. */
        public static void start(android.app.Activity activity, boolean isLock, boolean isGiveGold, boolean fromGuide,
                app.premium.ui.CloudRecipeTab origin) {
            // Builds the same extra-less intent as the outer start, so the parameters do not reach
            // the page.
            activity.startActivity(new Intent(activity, NewYearDiscountDialogActivity.class));
        }
    }

    /**
     * Each lambda below runs on the first getValue, not here, because findViewById and getIntent
     * are not ready while the activity is being constructed.
     */
    public NewYearDiscountDialogActivity() {
        super();

        // Card view layout
        class CardViewLayoutResolver_1 extends Lambda implements Function0 {
            CardViewLayoutResolver_1() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return NewYearDiscountDialogActivity.this.findViewById(R.id.card_view_cl);
            }
        }

        // A read before the content view is set would make findViewById return null, and the Lazy
        // would keep that null for the life of the activity.
        this.cardViewLayout = LazyKt.lazy((Function0)new CardViewLayoutResolver_1());

        // Parent layout
        class ParentLayoutResolver_1 extends Lambda implements Function0 {
            ParentLayoutResolver_1() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return NewYearDiscountDialogActivity.this.findViewById(R.id.parent_cl);
            }
        }

        this.parentLayout = LazyKt.lazy((Function0)new ParentLayoutResolver_1());

        // Price view
        class PriceViewResolver_1 extends Lambda implements Function0 {
            PriceViewResolver_1() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return NewYearDiscountDialogActivity.this.findViewById(R.id.price_tv);
            }
        }

        this.priceView = LazyKt.lazy((Function0)new PriceViewResolver_1());

        // Week view
        class PriceOffViewResolver_1 extends Lambda implements Function0 {
            PriceOffViewResolver_1() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return NewYearDiscountDialogActivity.this.findViewById(R.id.week_tv);
            }
        }

        this.weekView = LazyKt.lazy((Function0)new PriceOffViewResolver_1());

        // Price off view
        class PriceOffViewResolver_2 extends Lambda implements Function0 {
            PriceOffViewResolver_2() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return NewYearDiscountDialogActivity.this.findViewById(R.id.price_off_tv);
            }
        }

        this.priceOffView = LazyKt.lazy((Function0)new PriceOffViewResolver_2());

        // Buy now view
        class BuyNowViewResolver_1 extends Lambda implements Function0 {
            BuyNowViewResolver_1() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return NewYearDiscountDialogActivity.this.findViewById(R.id.buy_now_tv);
            }
        }

        this.buyNowView = LazyKt.lazy((Function0)new BuyNowViewResolver_1());

        // Boolean extra from the launch intent
        class IsFromNotificationResolver_1 extends Lambda implements Function0 {
            IsFromNotificationResolver_1() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // A missing extra reads as false, so a page opened by start counts as not from a
                // notification.
                return NewYearDiscountDialogActivity.this.getIntent()
                        .getBooleanExtra(ActivityHelper.decode("", ""), false);
            }
        }

        this.isFromNotification = LazyKt.lazy((Function0)new IsFromNotificationResolver_1());

        // Premium type from the launch intent, the default one if missing or invalid
        class PremiumTypeResolver_1 extends Lambda implements Function0 {
            PremiumTypeResolver_1() {
                super(0);
            }

            @Override
            public final Object invoke() {
                PremiumType type;
                // The cast sits inside the try, so an extra of another Serializable type fails
                // with ClassCastException and also falls back to DEFAULT instead of crashing.
                try {
                    Serializable extra = NewYearDiscountDialogActivity.this.getIntent()
                            .getSerializableExtra(ActivityHelper.decode("", ""));

                    if (extra != null) {
                        type = (PremiumType) extra;
                    } else {
                        type = PremiumType.DEFAULT;
                    }
                } catch (Exception unused) {
                    type = PremiumType.DEFAULT;
                }
                return type;
            }
        }

        this.premiumType = LazyKt.lazy((Function0)new PremiumTypeResolver_1());

        // Whether the premium type is the year plan
        class IsYearPlanResolver_1 extends Lambda implements Function0 {
            IsYearPlanResolver_1() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Reading getPremiumType forces the premiumType lazy first; == is enough because
                // enum constants are single instances.
                return NewYearDiscountDialogActivity.this.getPremiumType() == PremiumType.YEAR;
            }
        }

        this.isYearPlan = LazyKt.lazy((Function0)new IsYearPlanResolver_1());

        // Flag derived from the premium type
        class IsPremiumFlaggedResolver_1 extends Lambda implements Function0 {
            IsPremiumFlaggedResolver_1() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PremiumActivity.Companion.flagForType(NewYearDiscountDialogActivity.this.getPremiumType());
            }
        }

        this.isPremiumFlagged = LazyKt.lazy((Function0)new IsPremiumFlaggedResolver_1());

        // Whether the purchase manager reports enabled
        class PreferenceStoreResolver_1 extends Lambda implements Function0 {
            PreferenceStoreResolver_1() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // PurchaseManager is asked once; later changes to its enabled state are not seen,
                // because the Boolean result is cached.
                return PurchaseManager.instance.get(NewYearDiscountDialogActivity.this).isEnabled();
            }
        }

        this.preferenceStore = LazyKt.lazy((Function0)new PreferenceStoreResolver_1());
    }

    public final boolean isPreferenceEnabled() {
        // Unboxes the cached Boolean and forces the PurchaseManager lookup on the first call.
        return ((Boolean)this.preferenceStore.getValue()).booleanValue();
    }

    public final boolean isYearPlanSelected() {
        return ((Boolean)this.isYearPlan.getValue()).booleanValue();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_activity_new_year_discount;
    }

    /**
     * Handles purchase events on the main thread and closes the dialog as a success when premium is active.
     *
     * @param event the purchase event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PurchaseStateChangedEvent event) {
        Context context = this;
        // The page reacts only when premium is active, so any other purchase-state change leaves
        // it open.
        AppSettings.instance.get(context);
        if (AppSettings.isPremium(context)) {
            // The events follow the same pattern as initViews and the dismissal branch of
            // finishWithResult: a base event, a year event only for the year plan, a record only
            // when PurchaseManager is enabled, and a challenge event whose name ends with
            // ChallengeStartActivity.currentChallenge.
            ActivityHelper.sendEvent(context, ActivityHelper.decode("", ""));
            if (isYearPlanSelected()) ActivityHelper.sendYearEvent(context, ActivityHelper.decode("", ""));

            if (isPreferenceEnabled()) {
                PurchaseManager.instance.get(context).record(ActivityHelper.decode("", ""));
            }

            if (getPremiumType() == PremiumType.CHALLENGE) {
                ActivityHelper.sendChallengeEvent(context, ActivityHelper.decode("", "") + ChallengeStartActivity.currentChallenge);
            }

            // Success skips the dismissal events and may open PremiumedActivity before finishing.
            finishWithResult(true);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; returning true consumes it, so default back handling does
        // not also close the page without the result code and events.
        if (keyCode == 4) {
            finishWithResult(false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setStatusBar() {
        StatusBarHelper.setup(this);
    }

    @Override
    public final void initViews() {
        // These display events run before any view is touched, so they are sent even if a later
        // lookup fails.
        ActivityHelper.sendEvent(this, ActivityHelper.decode("", ""));
        if (isYearPlanSelected()) ActivityHelper.sendYearEvent(this, ActivityHelper.decode("", ""));

        if (isPreferenceEnabled()) {
            PurchaseManager.instance.get(this).record(ActivityHelper.decode("", ""));
        }

        if (getPremiumType() == PremiumType.CHALLENGE) {
            ActivityHelper.sendChallengeEvent(this, ActivityHelper.decode("", "") + ChallengeStartActivity.currentChallenge);
        }

        this.getCardView().setOnTouchListener(new TouchConsumer());

        this.findViewById(R.id.bg_view).setOnClickListener(new SkipEatClickListener(this, 10));

        this.findViewById(R.id.close_iv).setOnClickListener(new CloseIvClickListener(this, 13));

        this.findViewById(R.id.bottom_click_view).setOnClickListener(new BottomClickListener(this, 15));
        this.findViewById(R.id.top_click_view).setOnClickListener(new TopClickListener(this, 14));

        // In right-to-left layouts the three decorative images are mirrored horizontally with a
        // scale of -1.
        if (LayoutDirectionHelper.isRtl(this)) {
            this.findViewById(R.id.ballon_iv).setScaleX(-1.0F);
            this.findViewById(R.id.flower_iv).setScaleX(-1.0F);
            this.findViewById(R.id.top_iv).setScaleX(-1.0F);
        }

        TextView buyNowLabel = (TextView)this.buyNowView.getValue();

        Context context = this;

        String traceBack = this.getString(R.string.pdfscanner1_buy_now);
        CharSequence label;

        // The exclamation mark depends on locale: full-width locales get the full-width mark, an
        // alternate locale gets a decoded suffix, and all other locales get "!".
        if (LayoutDirectionHelper.isFullWidthLocale(context)) {
            label = StringHelper.builderOf(traceBack).append("！");
        } else if (LayoutDirectionHelper.isLanguage(context, new String[]{ActivityHelper.decode("", "")})) {
            label = (new StringBuilder()).append(traceBack).append("!");
        } else if (LayoutDirectionHelper.isAlternateLocale(context)) {
            label = StringHelper.builderOf(traceBack).append(ActivityHelper.decode("", ""));
        } else {
            label = (new StringBuilder()).append(traceBack).append("!");
        }

        buyNowLabel.setText(label.toString());
        ((TextView)this.buyNowView.getValue()).setOnClickListener(new CloseClickListener(this, 13));

        // The weekly price is taken for the 12-month product, and a null result falls back to a
        // decoded default so the text formatting below always has a string.
        String price = PriceManager.getInstance(this).getWeeklyPrice(12);

        if (price == null) {
            price = ActivityHelper.decode("", "");
        }

        String pDesc = this.getString(R.string.money_per_week, price);

        ((AppCompatTextView)this.priceView.getValue()).setText(price);

        // Removing the price from the formatted text leaves only the surrounding words, so the
        // price and its unit can use two views; a format giving "$1.99/week" would show "$1.99" in
        // priceView and "/week" in weekView.
        CharSequence priceDescText_x3 = kotlin.text.StringsKt.replace(pDesc, price, "", false);
        ((AppCompatTextView)this.weekView.getValue()).setText(priceDescText_x3);

        String yearPriceJingle = this.getString(R.string.money_per_year, PriceManager.getInstance(this).getPrice(12));

        // The 3-month price is wrapped in parentheses, and the strikethrough runs from index 1 to
        // length-1 to skip them: "($9.99)" has length 7, so span 1..6 strikes only "$9.99"; flag
        // 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        SpannableString yPrice = new SpannableString("(" + PriceManager.getInstance(this).getPrice(3) + ")");
        yPrice.setSpan(new StrikethroughSpan(), 1, yPrice.length() - 1, 17);

        TextView tmpYv = (TextView)this.findViewById(R.id.year_tv);
        TextView defaultTv = (TextView)this.findViewById(R.id.default_year_tv);

        tmpYv.setText(yearPriceJingle);
        defaultTv.setText(yPrice);

        // The save label depends on how the 12-month price compares to the 3-month one
        double priceDouble = (double)PriceManager.getInstance(this).getPriceValue(12)
                / PriceManager.getInstance(this).getPriceValue(3);
        String offText;
        String offKey;
        // A ratio of 0.675 or less takes the first pair of decode arguments, so 0.6 takes the
        // first and 0.7 the second; a zero 3-month value gives Infinity or NaN, and both fail the
        // test and take the second.
        if (priceDouble <= 0.675D) {
            offText = "";
            offKey = "";
        } else {
            offText = "";
            offKey = "";
        }
        String off = ActivityHelper.decode(offText, offKey);

        String saveText = this.getString(R.string.premium_price_save, off);

        ((AppCompatTextView)this.priceOffView.getValue()).setText(saveText);

        // 4 is View.INVISIBLE, so the card keeps its space in the layout but is not drawn until
        // the task posted to the parent runs, after the parent is attached.
        this.getCardView().setVisibility(4);
        ((ConstraintLayout)this.parentLayout.getValue()).post(new v1_2(this, 3));
    }

    public final void finishWithResult(boolean isSuccess) {
        Context context = this;

        // PremiumedActivity opens only after a purchase, and only when
        // LayoutDirectionHelper.shouldShowPremiumed allows it.
        if (isSuccess) {
            ActivityHelper.decode("", "");
            if (LayoutDirectionHelper.shouldShowPremiumed(context)) {
                ActivityHelper.decode("", "");
                startActivity(new Intent(this, PremiumedActivity.class));
            }
        }

        // A dismissal sends the same event pattern as display and purchase, with its own decoded
        // names.
        if (!isSuccess) {
            ActivityHelper.sendEvent(context, ActivityHelper.decode("", ""));
            boolean isDoneEat2_12 = isYearPlanSelected();
            if (isDoneEat2_12) ActivityHelper.sendYearEvent(context, ActivityHelper.decode("", ""));

            if (isPreferenceEnabled())
                PurchaseManager.instance.get(context).record(ActivityHelper.decode("", ""));

            if (getPremiumType() == PremiumType.CHALLENGE)
                ActivityHelper.sendChallengeEvent(context, ActivityHelper.decode("", "") + ChallengeStartActivity.currentChallenge);
        }

        int resultCode;
        // The result code depends on where the page came from: from a notification or on the year
        // plan it is 1031; otherwise it is 1032 only when isPremiumFlagged is true; in every other
        // case no result is set, so the caller gets the default.
        if (!(Boolean)isFromNotification.getValue() && !isYearPlanSelected()) {
            if ((Boolean)isPremiumFlagged.getValue()) {
                resultCode = 1032;
                setResult(resultCode);
            }
        } else {
            resultCode = 1031;
            setResult(resultCode);
        }

        // finish runs on every path, after setResult, so the caller always receives the code
        // chosen above.
        this.finish();
    }

    /** Opened from a push notification. */
    public final boolean isFromPush() {
        // Unboxes the same cached extra that finishWithResult uses to choose result 1031.
        return (Boolean) this.isFromNotification.getValue();
    }

    /** Opened from a tip card. */
    public final boolean isFromTips() {
        // A missing extra reads as false.
        return getIntent().getBooleanExtra("from_tips", false);
    }

    /** Opened from a reminder. */
    public final boolean isFromReminder() {
        return getIntent().getBooleanExtra("from_reminder", false);
    }

    /** Opened again to go on with an offer seen before. */
    public final boolean getContinueDiscount() {
        return getIntent().getBooleanExtra("continue_discount", false);
    }

    /** The product the page offers: the discounted year, or the challenge offer. */
    public final app.premium.ui.CloudRecipeTab productType() {
        // Only the CHALLENGE type gets the challenge product; every other type, including DEFAULT,
        // gets the yearly discount.
        if (getPremiumType() == PremiumType.CHALLENGE) return app.premium.ui.CloudRecipeTab.CHALLENGE;
        return app.premium.ui.CloudRecipeTab.YEARLY_DISCOUNT;
    }

    /** An offer tied to a plan or challenge (the page answers its caller). */
    public final boolean isSpecialOffer() {
        // Uses the same cached flag that lets finishWithResult set result 1032.
        return (Boolean) this.isPremiumFlagged.getValue();
    }

    /** No lifetime product is offered on this page. */
    public final boolean isLifetime() {
        return false;
    }

    public final String pageName() {
        return getClass().getSimpleName();
    }

    public final String getFromPage() {
        String from = getIntent().getStringExtra("from_page");
        // Returns an empty string instead of null when the extra is missing, so callers need no
        // null check.
        return from != null ? from : "";
    }

    public final String getScene() {
        String scene = getIntent().getStringExtra("scene");
        // Returns an empty string when the scene extra is missing, as getFromPage does.
        return scene != null ? scene : "";
    }

    public final ConstraintLayout getCardView() {
        // The cast assumes card_view_cl is a ConstraintLayout; reading this before the layout is
        // set caches null.
        return (ConstraintLayout)this.cardViewLayout.getValue();
    }

    public final PremiumType getPremiumType() {
        // Forces the intent lookup on the first call and never returns null, because the resolver
        // falls back to DEFAULT.
        return (PremiumType)this.premiumType.getValue();
    }
}
