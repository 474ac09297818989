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

import ck.j_2;

import common.AppUtils;

import strings.StringDecoder;

import util.CalendarUtils;
import util.StatusBarHelper;

import fj.d_2;

import base.BaseActivity2;

import event.EventMessage;

import org.greenrobot.eventbus.ThreadMode;

import data.Analytics;

import config.ConfigStore;

import intent.IntentUtils;

import ui.TouchBlocker2;
import ui.PostAction2;
import ui.CrashCatchClickListener;
import ui.ShowNotification5ClickListener;
import ui.ShowNotification7ClickListener;
import ui.ShowNotification8ClickListener;

import actions.ShowNotification6ClickListener;

import lazy.LazyFactory;

import format.TextFormatter;

import pj.a_2;

import text.CharSequenceBuilder;

import pricing.PriceRepository;

public final class SummerDiscountDialogActivity extends BaseActivity2 {
    public static final int NONE = 0;
    public final d_2 cardLayout = LazyFactory.create(new a_2() {
        @Override
        public Object invoke() {
            return (ConstraintLayout) SummerDiscountDialogActivity.this.findViewById(R.id.card_view_cl);
        }
    });
    public final d_2 parentLayout = LazyFactory.create(new a_2() {
        @Override
        public Object invoke() {
            return (ConstraintLayout) SummerDiscountDialogActivity.this.findViewById(R.id.parent_cl);
        }
    });
    public final d_2 priceView = LazyFactory.create(new a_2() {
        @Override
        public Object invoke() {
            return (AppCompatTextView) SummerDiscountDialogActivity.this.findViewById(R.id.price_tv);
        }
    });
    public final d_2 weekView = LazyFactory.create(new a_2() {
        @Override
        public Object invoke() {
            return (AppCompatTextView) SummerDiscountDialogActivity.this.findViewById(R.id.week_tv);
        }
    });
    public final d_2 priceOffView = LazyFactory.create(new a_2() {
        @Override
        public Object invoke() {
            return (AppCompatTextView) SummerDiscountDialogActivity.this.findViewById(R.id.price_off_tv);
        }
    });
    public final d_2 buyNowView = LazyFactory.create(new a_2() {
        @Override
        public Object invoke() {
            return (AppCompatTextView) SummerDiscountDialogActivity.this.findViewById(R.id.buy_now_tv);
        }
    });
    public final d_2 shouldSetResult = LazyFactory.create(new a_2() {
        @Override
        public Object invoke() {
            return IntentUtils.getBooleanExtra("", "", SummerDiscountDialogActivity.this.getIntent(), false);
        }
    });
    public final d_2 intentFlag = LazyFactory.create(new a_2() {
        @Override
        public Object invoke() {
            return IntentUtils.getBooleanExtra("", "", SummerDiscountDialogActivity.this.getIntent(), false);
        }
    });
    
    public final void finishDialog(boolean isSuccess) {
        if (isSuccess) {
            StringDecoder.decode("", "");
            if (AppUtils.shouldOpenPremiumed(this)) {
                StringDecoder.decode("", "");
                startActivity(new Intent(this, PremiumedActivity.class));
            }
        }
        if (!isSuccess) {
            ConfigStore.Editor editor = ConfigStore.INSTANCE;
            editor.trackEventCompat(this, StringDecoder.decode("", ""));
            if (hasIntentFlag()) {
                editor.trackEventExtraCompat(this, StringDecoder.decode("", ""));
            }
        }
        // Result code read by the launching screen
        if ((Boolean) this.shouldSetResult.getValue()) {
            setResult(1031);
        }
        finish();
    }
    
    @Override
    public int getLayoutId() { return R.layout.layout_activity_summer_discount; }
    
    public final boolean hasIntentFlag() { return (Boolean) this.intentFlag.getValue(); }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            finishDialog(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @j_2(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(EventMessage eventMessage) {
        if (Analytics.INSTANCE.get(this).isPurchased(this)) {
            ConfigStore.Editor editor = ConfigStore.INSTANCE;
            editor.trackEventCompat(this, StringDecoder.decode("", ""));
            if (hasIntentFlag()) {
                editor.trackEventExtraCompat(this, StringDecoder.decode("", ""));
            }
            finishDialog(true);
        }
    }
    
    @Override
    public boolean isBackEnabled() { return true; }
    
    @Override
    public void setStatusBar() { StatusBarHelper.setTransparent(this, true); }
    
    @Override
    public boolean isSwipeEnabled() { return false; }
    
    public final ConstraintLayout getCardLayout() { return (ConstraintLayout) this.cardLayout.getValue(); }
    
    @Override
    public void initViews() {
        ConfigStore.Editor editor = ConfigStore.INSTANCE;
        editor.trackEventCompat(this, StringDecoder.decode("", ""));
        if (hasIntentFlag()) {
            editor.trackEventExtraCompat(this, StringDecoder.decode("", ""));
        }
        getCardLayout().setOnTouchListener(TouchBlocker2.CONSUME_TOUCH);
        findViewById(R.id.bg_view).setOnClickListener(new CrashCatchClickListener(this, 4));
        findViewById(R.id.close_iv).setOnClickListener(new ShowNotification5ClickListener(this, 5));
        findViewById(R.id.bottom_click_view).setOnClickListener(new ShowNotification6ClickListener(this, 5));
        findViewById(R.id.top_click_view).setOnClickListener(new ShowNotification7ClickListener(this, 5));
        // Mirror the decorations for right-to-left layouts
        if (AppUtils.isRtl(this)) {
            findViewById(R.id.ballon_iv).setScaleX(-1.0f);
            findViewById(R.id.flower_iv).setScaleX(-1.0f);
            findViewById(R.id.top_iv).setScaleX(-1.0f);
        }
        TextView appCompatTextView = (AppCompatTextView) this.buyNowView.getValue();
        String string = getString(R.string.get_the_offer);
        StringBuilder builder;
        if (AppUtils.usesFullWidthPunctuation(this)) {
            builder = CalendarUtils.builderWith(string, '\uff01');
        } else if (AppUtils.isLanguageIn(this, new String[]{StringDecoder.decode("", "")})) {
            builder = CharSequenceBuilder.newBuilder('\u00a1');
            builder.append(string);
            builder.append('!');
        } else if (AppUtils.hasCustomExclamation(this)) {
            builder = android.support.v4.media.c_2.c(string);
            builder.append(StringDecoder.decode("", ""));
        } else {
            builder = new StringBuilder();
            builder.append(string);
            builder.append('!');
        }
        appCompatTextView.setText(builder.toString());
        ((AppCompatTextView) this.buyNowView.getValue()).setOnClickListener(new ShowNotification8ClickListener(this, 5));
        PriceRepository.Companion prices = PriceRepository.INSTANCE;
        String strWeeklyPrice = prices.forContext(this).weeklyPrice(4, 0.020833334f);
        if (strWeeklyPrice == null) {
            strWeeklyPrice = StringDecoder.decode("", "");
        }
        String string2 = getString(R.string.money_per_week, strWeeklyPrice);
        ((AppCompatTextView) this.priceView.getValue()).setText(strWeeklyPrice);
        ((AppCompatTextView) this.weekView.getValue()).setText(TextFormatter.replaceText(string2, strWeeklyPrice, "", false, 4));
        TextView textView = (AppCompatTextView) findViewById(R.id.year_tv);
        TextView textView2 = (AppCompatTextView) findViewById(R.id.default_year_tv);
        textView.setText(getString(R.string.money_per_year, prices.forContext(this).priceText(4)));
        SpannableString spannableString = new SpannableString(CharSequenceBuilder.newBuilder('(').append(prices.forContext(this).priceText(3)).append(')').toString());
        spannableString.setSpan(new StrikethroughSpan(), 1, spannableString.length() - 1, 17);
        textView2.setText(spannableString);
        prices.forContext(this).rawPrice(4);
        prices.forContext(this).rawPrice(3);
        String str = StringDecoder.decode("", "");
        ((AppCompatTextView) this.priceOffView.getValue()).setText(getString(R.string.premium_price_save, str));
        getCardLayout().setVisibility(4);
        ((ConstraintLayout) this.parentLayout.getValue()).post(new PostAction2(this, 0));
    }
}
