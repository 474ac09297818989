/*
 * Shows a discount offer screen whose card lists weekly, yearly and struck-through regular prices
 * taken from PriceManager, with a localized call-to-action button. View references and two boolean
 * intent extras sit in Lazy fields that are resolved on first use and then cached. initViews fills
 * the texts, wires the tap targets, hides the card and posts a deferred action to the parent
 * layout. Every exit runs through finishDialog: the back key passes false, and a purchase-state
 * event passes true once AppSettings reports premium. Before finishing, finishDialog may set a
 * result code for the launching screen.
 */
package priritix.zero.fastingtracker.weightloss.dialog;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.iap.PremiumedActivity;

import org.greenrobot.eventbus.Subscribe;

import ob.LayoutDirectionHelper;

import codec.StringDecoder;

import textutil.StringHelper;
import statusbar.StatusBarHelper;

import kotlin.Lazy;

import base.BaseActivity2;

import events.PurchaseStateChangedEvent;

import org.greenrobot.eventbus.ThreadMode;

import data.AppSettings;

import util.ActivityHelper;

import util.IntentUtils;

import listener.TouchConsumer;
import ui.PostAction2;
import actions.CrashCatchClickListener;
import actions.ShowNotification5ClickListener;
import actions.ShowNotification7ClickListener;
import actions.ShowNotification8ClickListener;

import listeners.ShowNotification6ClickListener;

import kotlin.LazyKt;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;


import priritix.zero.fastingtracker.weightloss.iap.PriceManager;

public final class SummerDiscountDialogActivity extends BaseActivity2 {
    public static final int NONE = 0;
    /**
     * findViewById only works once the layout from getLayoutId is in place, so this lookup runs
     * lazily on the first getValue and the view is cached after that; reading it earlier would
     * look up a view that is not there yet.
     */
    public final Lazy cardLayout = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return (ConstraintLayout) SummerDiscountDialogActivity.this.findViewById(R.id.card_view_cl);
        }
    });
    public final Lazy parentLayout = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return (ConstraintLayout) SummerDiscountDialogActivity.this.findViewById(R.id.parent_cl);
        }
    });
    public final Lazy priceView = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return (AppCompatTextView) SummerDiscountDialogActivity.this.findViewById(R.id.price_tv);
        }
    });
    public final Lazy weekView = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return (AppCompatTextView) SummerDiscountDialogActivity.this.findViewById(R.id.week_tv);
        }
    });
    public final Lazy priceOffView = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return (AppCompatTextView) SummerDiscountDialogActivity.this.findViewById(R.id.price_off_tv);
        }
    });
    public final Lazy buyNowView = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return (AppCompatTextView) SummerDiscountDialogActivity.this.findViewById(R.id.buy_now_tv);
        }
    });
    /**
     * Reads a boolean extra from the launching intent, defaulting to false when the extra is
     * missing; finishDialog checks it to decide whether to set a result code.
     */
    public final Lazy shouldSetResult = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return IntentUtils.getBooleanExtra("", "", SummerDiscountDialogActivity.this.getIntent(), false);
        }
    });
    /**
     * Another boolean intent extra, also false when absent; it decides whether the extra year
     * event is sent alongside each plain event.
     */
    public final Lazy intentFlag = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return IntentUtils.getBooleanExtra("", "", SummerDiscountDialogActivity.this.getIntent(), false);
        }
    });
    
    /**
     * Single exit path: true launches PremiumedActivity, but only if LayoutDirectionHelper allows
     * it, while false sends the dismissal events; both paths then set the optional result and
     * finish.
     */
    public final void finishDialog(boolean isSuccess) {
        if (isSuccess) {
            StringDecoder.decode("", "");
            if (LayoutDirectionHelper.shouldShowPremiumed(this)) {
                StringDecoder.decode("", "");
                startActivity(new Intent(this, PremiumedActivity.class));
            }
        }
        if (!isSuccess) {
                        ActivityHelper.sendEvent(this, StringDecoder.decode("", ""));
            if (hasIntentFlag()) {
                ActivityHelper.sendYearEvent(this, StringDecoder.decode("", ""));
            }
        }
        // Result code read by the launching screen
        if ((Boolean) this.shouldSetResult.getValue()) {
            // Only an integer result code is set, with no data intent, and only when the launcher
            // asked for it through the extra.
            setResult(1031);
        }
        finish();
    }
    
    @Override
    public int getLayoutId() { return R.layout.layout_activity_summer_discount; }
    
    public final boolean hasIntentFlag() { return (Boolean) this.intentFlag.getValue(); }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; returning true consumes the key, so super never handles back
        // and the screen closes through finishDialog(false) instead.
        if (keyCode == 4) {
            finishDialog(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Delivered on the main thread by EventBus; the event alone is not enough, because the screen
     * closes only when AppSettings already reports premium, and otherwise the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PurchaseStateChangedEvent eventMessage) {
        if (AppSettings.isPremium(this)) {
                        ActivityHelper.sendEvent(this, StringDecoder.decode("", ""));
            if (hasIntentFlag()) {
                ActivityHelper.sendYearEvent(this, StringDecoder.decode("", ""));
            }
            finishDialog(true);
        }
    }
    
    @Override
    public boolean isBackEnabled() { return true; }
    
    @Override
    public void setStatusBar() { StatusBarHelper.setup(this); }
    
    @Override
    public boolean isSwipeEnabled() { return false; }
    
    public final ConstraintLayout getCardLayout() { return (ConstraintLayout) this.cardLayout.getValue(); }
    
    @Override
    public void initViews() {
                ActivityHelper.sendEvent(this, StringDecoder.decode("", ""));
        if (hasIntentFlag()) {
            ActivityHelper.sendYearEvent(this, StringDecoder.decode("", ""));
        }
        getCardLayout().setOnTouchListener(new TouchConsumer());
        // Each tap target gets its own listener instance built from this activity and an integer
        // argument.
        findViewById(R.id.bg_view).setOnClickListener(new CrashCatchClickListener(this, 4));
        findViewById(R.id.close_iv).setOnClickListener(new ShowNotification5ClickListener(this, 5));
        findViewById(R.id.bottom_click_view).setOnClickListener(new ShowNotification6ClickListener(this, 5));
        findViewById(R.id.top_click_view).setOnClickListener(new ShowNotification7ClickListener(this, 5));
        // Mirror the decorations for right-to-left layouts
        if (LayoutDirectionHelper.isRtl(this)) {
            // A scaleX of -1 flips each decoration horizontally about its centre, so it faces the
            // other way in right-to-left layouts.
            findViewById(R.id.ballon_iv).setScaleX(-1.0f);
            findViewById(R.id.flower_iv).setScaleX(-1.0f);
            findViewById(R.id.top_iv).setScaleX(-1.0f);
        }
        TextView appCompatTextView = (AppCompatTextView) this.buyNowView.getValue();
        String string = getString(R.string.get_the_offer);
        StringBuilder builder;
        // Only the punctuation differs by locale: for a button string "X", full-width locales give
        // "X" plus a full-width exclamation mark, the matched language gives "¡X!", and the
        // default gives "X!".
        if (LayoutDirectionHelper.isFullWidthLocale(this)) {
            builder = StringHelper.builderOf(string).append('\uff01');
        } else if (LayoutDirectionHelper.isLanguage(this, new String[]{StringDecoder.decode("", "")})) {
            builder = new StringBuilder().append('\u00a1');
            builder.append(string);
            builder.append('!');
        } else if (LayoutDirectionHelper.isAlternateLocale(this)) {
            builder = StringHelper.builderOf(string);
            builder.append(StringDecoder.decode("", ""));
        } else {
            builder = new StringBuilder();
            builder.append(string);
            builder.append('!');
        }
        appCompatTextView.setText(builder.toString());
        ((AppCompatTextView) this.buyNowView.getValue()).setOnClickListener(new ShowNotification8ClickListener(this, 5));
        PriceManager prices = PriceManager.getInstance(this);
        // The fallback below covers a null weekly price, so the formatting and replace calls that
        // follow never receive null.
        String strWeeklyPrice = prices.getWeeklyPrice(4, 0.020833334f);
        if (strWeeklyPrice == null) {
            strWeeklyPrice = StringDecoder.decode("", "");
        }
        // The formatted weekly string is split across two views: if money_per_week yields
        // "$1.99/week" for price "$1.99", priceView shows "$1.99" and weekView shows "/week". The
        // replace removes every case-sensitive occurrence of the price.
        String string2 = getString(R.string.money_per_week, strWeeklyPrice);
        ((AppCompatTextView) this.priceView.getValue()).setText(strWeeklyPrice);
        ((AppCompatTextView) this.weekView.getValue()).setText(StringsKt.replace(string2, strWeeklyPrice, "", false));
        TextView textView = (AppCompatTextView) findViewById(R.id.year_tv);
        TextView textView2 = (AppCompatTextView) findViewById(R.id.default_year_tv);
        textView.setText(getString(R.string.money_per_year, prices.getPrice(4)));
        // Span bounds 1 to length-1 strike through only the price and leave the parentheses plain:
        // "($59.99)" has length 8, so the span covers indexes 1 to 7, "$59.99". Flag 17 is
        // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        SpannableString spannableString = new SpannableString(new StringBuilder().append('(').append(prices.getPrice(3)).append(')').toString());
        spannableString.setSpan(new StrikethroughSpan(), 1, spannableString.length() - 1, 17);
        textView2.setText(spannableString);
        prices.getPriceValue(4);
        prices.getPriceValue(3);
        String str = StringDecoder.decode("", "");
        ((AppCompatTextView) this.priceOffView.getValue()).setText(getString(R.string.premium_price_save, str));
        // 4 is View.INVISIBLE, so the card keeps its layout space while hidden; post queues
        // PostAction2 to run on the UI thread after initViews returns.
        getCardLayout().setVisibility(4);
        ((ConstraintLayout) this.parentLayout.getValue()).post(new PostAction2(this, 0));
    }
}
