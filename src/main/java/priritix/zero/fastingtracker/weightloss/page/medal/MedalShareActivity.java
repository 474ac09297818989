/*
 * Builds a share page for a finished fast as one or two swipeable cards, each of which can be
 * drawn into a bitmap and shared. Lazy fields read the views and the intent extras (duration in
 * milliseconds, medal, plan and a flag) on first use. initViews splits the duration into hours and
 * minutes, fills an optional first card with highlighted duration text and medal details, then a
 * second card with hour and minute labels and a plan badge or plan name. Each card's view goes
 * into a pager list and a matching capture function into a parallel list, so index i of both lists
 * refers to the same card. CardScaleTransformer shrinks pages by their distance from a fixed
 * offset.
 */
package priritix.zero.fastingtracker.weightloss.page.medal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.DotsIndicator;

import com.google.android.material.card.MaterialCardView;

import base.BaseActivity;
import base.PageAdapter;

import app.routing.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import clicks.ShareClickListener;

import codec.StringDecoder;


import export.ShareImageTask;

import kotlin.jvm.functions.Function0;

import image.ImageSource;

import intents.IntentExtras;


import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.LazyKt;

import common.ShowDarkModeDialogClickListener;

import locale.RtlChecker;


import medal.Medal;
import medal.PlanMedal;

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

import plans.PlanText;

import kotlinx.coroutines.GlobalScope;

import kotlin.text.StringsKt;

import text.ResourceStrings;

import theme.ThemeMapping;

import java.io.Serializable;
import java.util.ArrayList;

public final class MedalShareActivity extends BaseActivity {

    /**
     * The lazies defer findViewById and the intent reads until first access, because field
     * initializers run when the activity has no views or intent data ready yet.
     */
    public final Lazy viewPagerLazy = LazyKt.lazy(new ViewPagerInitializer());

    public final Lazy dotsIndicatorLazy = LazyKt.lazy(new DotsIndicatorInitializer());

    /**
     * Holds a millisecond count; initViews divides by 1000 before splitting it into units.
     */
    public final Lazy durationLazy = LazyKt.lazy(new DurationProvider());

    public final Lazy trophyLazy = LazyKt.lazy(new TrophyProvider());

    /**
     * Read through getPlan, which throws when the extra is missing, so the second card cannot be
     * built without a plan.
     */
    public final Lazy planLazy = LazyKt.lazy(new PlanProvider());

    /**
     * When this flag is true the first card is skipped and only the second card is shown and
     * shared.
     */
    public final Lazy finishedFlagLazy = LazyKt.lazy(new FinishedFlagProvider());

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal_share;
    }

    @Override
    public void initToolbar() {
        setToolbarView(R.id.ll_toolbar);
    }

    /**
     * Only key code 0 closes the page directly; every other key goes through the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 0) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_close).setOnClickListener(new ShowDarkModeDialogClickListener(this, 8));

        // Hours and minutes truncate, so 5,430,600 ms gives 1 hour and 30 minutes; the 30 seconds
        // and the 600 ms remainder are not rounded into the minutes.
        int duration = (int) (getDuration() / 1000 / 3600);
        int min = (int) (getDuration() / 1000 / 60) % 60;
        int third = (int) (getDuration() % 1000);
        int sec = (int) (getDuration() / 1000 % 60);
        // Seconds round up on a remainder above 500 ms, so 600 ms gives sec 1. Seconds are used
        // only by the one-minute rule below, so 59 becoming 60 never carries into minutes.
        if (third > 500) {
            sec++;
        }

        // A fast shorter than a minute is shown as one minute
        if (duration <= 0 && min <= 0 && sec > 0) {
            min = 1;
        }

        // Both lists are filled in the same card order, because the share listener pairs each
        // capture function with the pager page at the same index.
        ArrayList<View> views = new ArrayList<>();

        ArrayList<Function0> shareCopies = new ArrayList<>();

        // The first card and its capture function are added only when the flag is false, so the
        // second card then becomes page 0.
        if (!(Boolean) finishedFlagLazy.getValue()) {
            View customView = getLayoutInflater().inflate(R.layout.layout_item_medal_share_first, null);

            TextView infoTextView = customView.findViewById(R.id.info_tv);
            AppCompatImageView iconView = customView.findViewById(R.id.icon_iv);
            TextView titleView = customView.findViewById(R.id.title_tv);
            TextView progressView = customView.findViewById(R.id.progress_tv);
            MaterialCardView cardView = customView.findViewById(R.id.parent_mcv);

            // The time text is hours only, minutes only, or both joined by two spaces, each part
            // built from the number and the singular or plural unit string. For 1 h 30 min it
            // joins the hour part and the mins part. A zero duration falls into the minutes branch
            // and uses the plural unit with 0.
            String finishTimeCopy;
            if (duration == 0) {
                if (min == 1) {
                    finishTimeCopy = ResourceStrings.append(this, R.string.min, StringBuilders.of(min, ' '));
                } else {
                    finishTimeCopy = ResourceStrings.append(this, R.string.mins, StringBuilders.of(min, ' '));
                }
            } else {
                String hourCopy;
                String minCopy;
                if (min != 0) {
                    if (duration == 1) {
                        hourCopy = ResourceStrings.append(this, R.string.hour, StringBuilders.of(duration, ' '));
                    } else {
                        hourCopy = ResourceStrings.append(this, R.string.hours, StringBuilders.of(duration, ' '));
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(min);
                    sb.append(' ');
                    if (min == 1) {
                        minCopy = ResourceStrings.append(this, R.string.min, sb);
                    } else {
                        minCopy = ResourceStrings.append(this, R.string.mins, sb);
                    }
                    finishTimeCopy = hourCopy + "  " + minCopy;
                } else {
                    if (duration == 1) {
                        finishTimeCopy = ResourceStrings.append(this, R.string.hour, StringBuilders.of(duration, ' '));
                    } else {
                        finishTimeCopy = ResourceStrings.append(this, R.string.hours, StringBuilders.of(duration, ' '));
                    }
                }
            }

            // The time text is inserted into the sentence first so that it can be found there
            // again and coloured.
            String copy = getString(R.string.just_finished_a_intermittent_fasting_for_x, finishTimeCopy);
            SpannableString spanString = new SpannableString(copy);

            int colorId;
            // Only theme ordinals 0 and 1 have a colour; any other ordinal throws, so a new theme
            // mode needs a case here.
            switch (ThemeMapping.ordinalOf("", "", this.themeMode)) {
                case 0:
                    colorId = -12738174;
                    break;
                case 1:
                    colorId = -14166111;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorId);
            // start and end are the same index, so the span runs from the first occurrence of the
            // time text to start plus its length, covering exactly that text.
            int start = StringsKt.indexOf(copy, finishTimeCopy, 0, false);
            int end = StringsKt.indexOf(copy, finishTimeCopy, 0, false);
            spanString.setSpan(foregroundColorSpan, start, finishTimeCopy.length() + end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            infoTextView.setText(spanString);


            // The medal extra may be absent; then the icon, title and progress views keep the
            // values from the layout.
            Medal trophyData = (Medal) trophyLazy.getValue();
            if (trophyData != null) {
                iconView.setImageResource(trophyData.iconRes);
                titleView.setText(ImageSource.INSTANCE.getTitle(this, trophyData.name));
                // Under the language check the percent goes through the x_percent string resource;
                // otherwise the digits are followed directly by a '%' character.
                if (RtlChecker.isLanguage(this, new String[]{StringDecoder.decode("", "")})) {
                    progressView.setText(getString(R.string.x_people_got_trophy, getString(R.string.x_percent, new StringBuilder("").append(trophyData.percent).toString())));
                } else {
                    progressView.setText(getString(R.string.x_people_got_trophy, StringBuilders.appendAndGet(new StringBuilder(""), String.valueOf(trophyData.percent), '%')));
                }
            }

            // The root view goes into the pager, while only the inner card is kept for drawing
            // into the shared image.
            ShareCardPair cardPair = new ShareCardPair(customView, cardView);
            views.add(cardPair.contentView);
            shareCopies.add(new FirstCardCapture(this, cardPair));
        }

        // The second card is always built, whatever the flag says.
        View customView2 = getLayoutInflater().inflate(R.layout.layout_item_medal_share_second, null);

        AppCompatImageView iconView = customView2.findViewById(R.id.icon_iv);
        TextView customTextView = customView2.findViewById(R.id.custom_tv);
        TextView hourTextView = customView2.findViewById(R.id.hour_tv);
        TextView minTextView = customView2.findViewById(R.id.min_tv);
        MaterialCardView cardView = customView2.findViewById(R.id.parent_mcv);
        ImageView bgIm = customView2.findViewById(R.id.bg_iv);

        // The hour label is lowercased after joining, while the minute label is built from a
        // separate pair of singular and plural strings.
        if (duration == 1) {
            hourTextView.setText((duration + " " + getString(R.string.hour)).toLowerCase());
        } else {
            hourTextView.setText((duration + " " + getString(R.string.hours)).toLowerCase());
        }

        if (min == 1) {
            minTextView.setText(ResourceStrings.append(this, R.string.mintue, StringBuilders.of(min, ' ')));
        } else {
            minTextView.setText(ResourceStrings.append(this, R.string.mintues, StringBuilders.of(min, ' ')));
        }

        // With no full hour only the minute label shows, even at 0 minutes; with hours, the minute
        // label hides when minutes are 0, so 2 h 0 min shows only the hour label.
        if (duration <= 0) {
            hourTextView.setVisibility(View.GONE);
            minTextView.setVisibility(View.VISIBLE);
        } else {
            hourTextView.setVisibility(View.VISIBLE);
            minTextView.setVisibility(min <= 0 ? View.GONE : View.VISIBLE);
        }

        // Pick the medal icon that belongs to the plan
        PlanMedal badge;
        // Matching is by enum ordinal, so reordering FastingPlanType constants changes which badge
        // each plan gets. Ordinals not listed, such as 0 and 5, fall to the default and show text
        // instead.
        switch (getPlan().ordinal()) {
            case 1:
            case 8:
            case 12:
                badge = PlanMedal.MEDAL_1_8_12;
                break;
            case 2:
            case 6:
            case 10:
                badge = PlanMedal.MEDAL_2_6_10;
                break;
            case 3:
            case 18:
            case 23:
            case 28:
                badge = PlanMedal.MEDAL_3_18_23_28;
                break;
            case 4:
            case 16:
            case 21:
            case 26:
                badge = PlanMedal.MEDAL_4_16_21_26;
                break;
            case 7:
            case 11:
                badge = PlanMedal.MEDAL_7_11;
                break;
            case 9:
            case 13:
                badge = PlanMedal.MEDAL_9_13;
                break;
            case 14:
            case 19:
            case 24:
                badge = PlanMedal.MEDAL_14_19_24;
                break;
            case 15:
            case 20:
            case 25:
                badge = PlanMedal.MEDAL_15_20_25;
                break;
            case 17:
            case 22:
            case 27:
                badge = PlanMedal.MEDAL_17_22_27;
                break;
            case 29:
                badge = PlanMedal.MEDAL_29;
                break;
            case 30:
                badge = PlanMedal.MEDAL_30;
                break;
            case 31:
                badge = PlanMedal.MEDAL_31;
                break;
            case 32:
                badge = PlanMedal.MEDAL_32;
                break;
            case 33:
                badge = PlanMedal.MEDAL_33;
                break;
            default:
                badge = null;
                break;
        }
        // iconSet serves as a flag: it stays null only when no badge matched the plan.
        Unit iconSet = null;
        if (badge != null) {
            iconView.setImageResource(badge.medal.iconRes);
            customTextView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            iconSet = Unit.INSTANCE;
        }

        // Plans without a medal icon show their name as text
        if (iconSet == null) {
            iconView.setVisibility(View.GONE);
            customTextView.setVisibility(View.VISIBLE);
            PlanText.Companion planText = PlanText.Companion;
            // Plans with detail show their two parts joined by a separator; others show
            // my_plan_lowercase for WEEKLY_PLAN_USER_CUSTOM and custom for the rest.
            customTextView.setText(planText.hasDetail(getPlan()) ? planText.getFirstPart(this, getPlan()) + StringDecoder.decode("", "") + planText.getSecondPart(this, getPlan()) : getString(getPlan() == FastingPlanType.WEEKLY_PLAN_USER_CUSTOM ? R.string.my_plan_lowercase : R.string.custom));
        }

        // The background is mirrored horizontally in right-to-left layouts.
        bgIm.setScaleX(RtlChecker.isRtl(this) ? -1F : 1F);
        // Background picked from the current time
        long bgIndex = System.currentTimeMillis() % 4;
        bgIm.setImageResource(bgIndex == 0L ? R.drawable.pic_medal_share_bg_one : bgIndex == 1L ? R.drawable.pic_medal_share_bg_two : bgIndex == 2L ? R.drawable.pic_medal_share_bg_three : bgIndex == 3L ? R.drawable.pic_medal_share_bg_four : R.drawable.pic_medal_share_bg_one);

        ShareCardPair cardPair2 = new ShareCardPair(customView2, cardView);
        views.add(cardPair2.contentView);
        shareCopies.add(new SecondCardCapture(this, cardPair2));

        // An offscreen limit of 3 covers both cards, keeping every page attached and laid out so
        // that its card has a measured size when captured.
        getViewPager().setAdapter(new PageAdapter(views));
        getViewPager().setOffscreenPageLimit(3);
        getViewPager().setPageMargin((int) (getResources().getDimension(R.dimen.dp_10)));
        getViewPager().setPageTransformer(false, new CardScaleTransformer());

        // The indicator is bound after the adapter is set, so it sees the final page count.
        DotsIndicator dotsIndicator = (DotsIndicator) dotsIndicatorLazy.getValue();
        ViewPager pager = getViewPager();
        dotsIndicator.setViewPager(pager);

        // The share listener receives the capture functions in page order together with the
        // activity.
        findViewById(R.id.share_cl).setOnClickListener(new ShareClickListener(shareCopies, this, 1));
    }

    /**
     * Pairs a page's root view with the card drawn when it is shared. Equality and hash combine
     * both views, so two pairs match only when both views are equal.
     */
    public static final class ShareCardPair {
        public final View contentView;
        public final View cardView;

        public ShareCardPair(View content, View card) {
            this.contentView = content;
            this.cardView = card;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ShareCardPair)) return false;

            ShareCardPair otherPair = (ShareCardPair) other;
            return Intrinsics.areEqual(this.contentView, otherPair.contentView)
                    && Intrinsics.areEqual(this.cardView, otherPair.cardView);
        }

        @Override
        public int hashCode() {
            int result = contentView.hashCode();
            result = 31 * result + cardView.hashCode();
            return result;
        }

        public String toString() {
            return StringDecoder.decode("", "") + contentView + StringDecoder.decode("", "") + cardView + ")";
        }
    }

    /**
     * Draws the first card into an ARGB_8888 bitmap on the calling thread, then hands the bitmap
     * to ShareImageTask in a GlobalScope coroutine, so the share work runs after invoke returns.
     */
    private static class FirstCardCapture extends Lambda implements Function0 {
        private final MedalShareActivity activity;
        private final ShareCardPair pair;
        FirstCardCapture(MedalShareActivity activity, ShareCardPair pair) {
            super(0);
            this.activity = activity;
            this.pair = pair;
        }

        @Override
        public Unit invoke() {
            MedalShareActivity activity = this.activity;
            View cardView = this.pair.cardView;

            try {
                // An unmeasured card has zero width or height; createBitmap then throws, the
                // exception is printed and nothing is shared.
                Bitmap bitmap = Bitmap.createBitmap(cardView.getMeasuredWidth(),
                        cardView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.setBitmap(bitmap);
                cardView.draw(canvas);

                BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareImageTask(activity, bitmap, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Does the same capture and share steps as FirstCardCapture, for the card of the second page.
     */
    private static class SecondCardCapture extends Lambda implements Function0 {
        private final MedalShareActivity activity;
        private final ShareCardPair pair;

        SecondCardCapture(MedalShareActivity activity, ShareCardPair pair) {
            super(0);
            this.activity = activity;
            this.pair = pair;
        }

        @Override
        public Unit invoke() {
            MedalShareActivity activity = this.activity;
            View cardView = this.pair.cardView;

            try {
                Bitmap bitmap = Bitmap.createBitmap(cardView.getMeasuredWidth(),
                        cardView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.setBitmap(bitmap);
                cardView.draw(canvas);

                BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareImageTask(activity, bitmap, null));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Scales each page by 1 minus about 0.1 times its distance from baseOffset, around the page
     * centre.
     */
    public static final class CardScaleTransformer implements ViewPager.PageTransformer {

        /**
         * Computed once, as dp_48 divided by the width of the first page transformed, and reused
         * for every page after that.
         */
        public Float baseOffset;

        @Override
        public void transformPage(View page, float offset) {
            try {
                Float f = baseOffset;
                if (baseOffset == null) {
                    // With a 480 px page and dp_48 at 144 px, baseOffset is 0.3: offset 0.3 gives
                    // scale 1, offset 0 gives 0.97 and offset 1 gives 0.93.
                    baseOffset = page.getContext().getResources().getDimension(R.dimen.dp_48) / page.getWidth();
                    f = baseOffset;
                }
                float v = offset - f;
                // Both branches give 1 minus about 0.1 times |v|, so the scale falls off evenly on
                // either side of baseOffset.
                float factor = v < 0 ? v * 0.100000024F + 1 : v * -0.100000024F + 1;

                page.setPivotX(page.getWidth() / 2f);
                page.setPivotY(page.getHeight() / 2f);
                page.setScaleX(factor);
                page.setScaleY(factor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the same value as the key code that onKeyDown compares against.
     */
    public static final int DEFAULT_KEY_CODE;

    static {
        DEFAULT_KEY_CODE = 0;
    }

    /** The medal that the page shares, for the share button's one-time event (app.fasting.handlers.ClickHandler2 kind 1); no line of this version names one: -1. */
    public final Lazy<Integer> medalIndex = LazyKt.lazy(() -> -1);

    /** Another name of {@link #getViewPager()} (the share button's, app.fasting.handlers.ClickHandler2 kind 1). */
    public final ViewPager getPager() {
        return getViewPager();
    }

    public final ViewPager getViewPager() {
        return (ViewPager) viewPagerLazy.getValue();
    }

    /**
     * The lazy holds a boxed value, so it is unwrapped through Number.
     */
    public final long getDuration() {
        return ((Number) durationLazy.getValue()).longValue();
    }

    public final FastingPlanType getPlan() {
        return (FastingPlanType) planLazy.getValue();
    }

    private final class ViewPagerInitializer extends Lambda implements Function0 {
        ViewPagerInitializer() {
            super(0);
        }

        @Override
        public ViewPager invoke() {
            return (ViewPager) findViewById(R.id.vp_share);
        }
    }

    private final class DotsIndicatorInitializer extends Lambda implements Function0 {
        DotsIndicatorInitializer() {
            super(0);
        }

        @Override
        public DotsIndicator invoke() {
            return (DotsIndicator) findViewById(R.id.dots_indicator);
        }
    }

    private final class DurationProvider extends Lambda implements Function0 {
        DurationProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // A missing extra gives 0 ms, so the cards show 0 minutes, because seconds are also 0
            // and the one-minute rule does not apply.
            return getIntent().getLongExtra(StringDecoder.decode("", ""), 0L);
        }
    }

    private final class TrophyProvider extends Lambda implements Function0 {
        TrophyProvider() {
            super(0);
        }

        @Override
        public Medal invoke() {
            // Returns null when the extra is missing, a case that initViews checks before filling
            // the medal views.
            return (Medal) getIntent().getSerializableExtra(StringDecoder.decode("", ""));
        }
    }

    private final class PlanProvider extends Lambda implements Function0 {
        PlanProvider() {
            super(0);
        }

        @Override
        public FastingPlanType invoke() {
            // A missing plan throws on the first getPlan call, which happens while initViews
            // builds the second card.
            Serializable data = getIntent().getSerializableExtra(StringDecoder.decode("", ""));
            if (data == null) {
                throw new NullPointerException(StringDecoder.decode("", ""));
            } else {
                return (FastingPlanType) data;
            }
        }
    }

    private final class FinishedFlagProvider extends Lambda implements Function0 {
        FinishedFlagProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Defaults to false, so the first card is shown unless the intent sets the flag.
            return IntentExtras.getBoolean("", "", getIntent(), false);
        }
    }
}
