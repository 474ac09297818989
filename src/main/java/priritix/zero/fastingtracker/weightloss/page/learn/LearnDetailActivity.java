/*
 * Shows one learning article. loadArguments reads an article type name and an index from the
 * launching intent, and from them fills typeTitle, title and content. initViews then puts those
 * three fields into the layout's text views, runs an integrity comparison, turns known link
 * strings inside the content into tappable spans, and wires the close, save, like and dislike
 * controls. Because initViews throws when a field is still null, loadArguments has to run first.
 * The banner ad shown at the end of initViews is released in onDestroy.
 */
package priritix.zero.fastingtracker.weightloss.page.learn;

import util.ActivityHelper;
import kotlin.LazyKt;
import common.LearnContentHelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import theme.FeedbackHelper;

import actions.LikeClickListener;

import listeners.DislikeClickListener;
import listeners.ScrollChangeListener;

import kotlin.NoWhenBranchMatchedException;

import app.security.SignatureVerifier;

import guard.Guard;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import clicks.CloseClickListener;
import clicks.SaveClickListener;

import ob.LayoutDirectionHelper;

import ads.BannerAd;

import base.BaseActivity;

import model.LearnType;

public final class LearnDetailActivity extends BaseActivity {

    /**
     * Intent extra key whose value must be the name of a LearnType constant; loadArguments passes
     * it to LearnType.valueOf.
     */
    public static final String typeExtraKey = ActivityHelper.decode("", "");

    /**
     * Intent extra key for the position inside the chosen type's list of titles; it defaults to 0
     * when absent.
     */
    public static final String indexExtraKey = ActivityHelper.decode("", "");

    public static final Companion Companion = new Companion();

    public AppCompatTextView typeView;
    public AppCompatTextView titleView;
    public AppCompatTextView contentView;

    /**
     * These three are set only by loadArguments, and only when the type extra is non-empty;
     * initViews throws on any of them still null.
     */
    public String typeTitle;
    public String title;
    public String content;

    /**
     * Read only by updateFeedbackIcons: 1 selects the like icon, 2 selects the dislike icon, and
     * any other value shows both unselected.
     */
    public int feedbackState;

    /**
     * Each lazy runs findViewById on its first getValue, so the first read must come after the
     * layout is in place, or it caches null.
     */
    public final Lazy saveView$delegate;
    public final Lazy dislikeView$delegate;
    public final Lazy likeView$delegate;
    public final Lazy bannerContainer$delegate;
    /**
     * One ad instance per activity: show() attaches it in initViews and destroy() releases it in
     * onDestroy.
     */
    public final BannerAd bannerAd;

    public static final class Companion {
    }

    /**
     * A span that, when tapped, starts an Intent whose data is the span's URL; initViews gives it
     * the matched link text itself as that URL.
     */
    public static final class UrlClickSpan extends ClickableSpan {
        public final Activity activity;
        public final String url;

        public UrlClickSpan(Activity activity, String url) {
            Intrinsics.checkNotNullParameter(activity, ActivityHelper.decode("", ""));
            ActivityHelper.decode("", "");
            this.activity = activity;
            this.url = url;
        }

        @Override
        public final void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, ActivityHelper.decode("", ""));
            // A failure to start the Intent, such as no app handling it, is printed and swallowed,
            // so a tap cannot crash the screen.
            try {
                activity.startActivity(new Intent(ActivityHelper.decode("", ""), Uri.parse(url)));
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, ActivityHelper.decode("", ""));
            // Overriding without calling super keeps the paint's current colour and only forces
            // the underline, so the link keeps the surrounding text colour.
            ds.setUnderlineText(true);
        }
    }

    public LearnDetailActivity() {
        new LinkedHashMap<>();
        this.saveView$delegate = LazyKt.lazy(() -> (TextView) findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_save));
        this.dislikeView$delegate = LazyKt.lazy(() -> (ImageView) findViewById(priritix.zero.fastingtracker.weightloss.R.id.dislike_iv));
        this.likeView$delegate = LazyKt.lazy(() -> (ImageView) findViewById(priritix.zero.fastingtracker.weightloss.R.id.like_iv));
        this.bannerContainer$delegate = LazyKt.lazy(() -> (LinearLayout) findViewById(priritix.zero.fastingtracker.weightloss.R.id.ll_banner_ad));
        this.bannerAd = new BannerAd();
    }

    public final ImageView getDislikeView() {
        return (ImageView) dislikeView$delegate.getValue();
    }

    public final ImageView getLikeView() {
        return (ImageView) likeView$delegate.getValue();
    }

    /**
     * Picks drawables from feedbackState and the theme index. State 1 gives a selected like and a
     * plain dislike. State 2 gives a selected dislike and a plain like. Any other state leaves
     * both plain. Theme index 0 picks the light dislike drawables, 1 the dark ones, and any other
     * index throws NoWhenBranchMatchedException. For example, state 2 with theme 1 shows
     * vector_feedback_dislike_select_dark.
     */
    public final void updateFeedbackIcons() {
        int state = this.feedbackState;
        // The unselected dark dislike drawable is the default; it stays in place whenever the
        // theme index is 1 and the state is not 2.
        int icon = priritix.zero.fastingtracker.weightloss.R.drawable.vector_feedback_dislike_dark;
        if (state != 1) {
            ImageView dislikeView;
            if (state != 2) {
                dislikeView = getDislikeView();
                int themeIndex = FeedbackHelper.getThemeIndex("", "", this);
                if (themeIndex != 0) {
                    if (themeIndex != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    icon = priritix.zero.fastingtracker.weightloss.R.drawable.vector_feedback_dislike;
                }
            } else {
                dislikeView = getDislikeView();
                int themeIndex = FeedbackHelper.getThemeIndex("", "", this);
                if (themeIndex != 0) {
                    if (themeIndex != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    icon = priritix.zero.fastingtracker.weightloss.R.drawable.vector_feedback_dislike_select_dark;
                } else {
                    icon = priritix.zero.fastingtracker.weightloss.R.drawable.vector_feedback_dislike_select;
                }
            }
            dislikeView.setImageResource(icon);
            // Only the dislike drawable varies with the theme; the like drawable here and in the
            // state-1 branch is the same for both themes.
            getLikeView().setImageResource(priritix.zero.fastingtracker.weightloss.R.drawable.vector_feedback_like);
        } else {
            ImageView dislikeView = getDislikeView();
            int themeIndex = FeedbackHelper.getThemeIndex("", "", this);
            if (themeIndex != 0) {
                if (themeIndex != 1) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                icon = priritix.zero.fastingtracker.weightloss.R.drawable.vector_feedback_dislike;
            }
            dislikeView.setImageResource(icon);
            getLikeView().setImageResource(priritix.zero.fastingtracker.weightloss.R.drawable.vector_feedback_like_select);
        }
    }

    @Override
    public final int getLayoutId() {
        // Every view id looked up in initViews and in the lazy delegates must exist in this
        // layout, or the not-null checks and casts fail.
        return priritix.zero.fastingtracker.weightloss.R.layout.activity_learn_detail;
    }

    @Override
    public final void initViews() {
        View typeFound = findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_learn_type);
        Intrinsics.checkNotNullExpressionValue(typeFound, ActivityHelper.decode("", ""));
        typeView = (AppCompatTextView) typeFound;
        View titleFound = findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(titleFound, ActivityHelper.decode("", ""));
        titleView = (AppCompatTextView) titleFound;
        View contentFound = findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_content);
        Intrinsics.checkNotNullExpressionValue(contentFound, ActivityHelper.decode("", ""));
        contentView = (AppCompatTextView) contentFound;
        TextView typeTextView = typeView;
        if (typeTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        String typeText = this.typeTitle;
        if (typeText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        typeTextView.setText(typeText);
        TextView titleTextView = titleView;
        if (titleTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        String titleText = this.title;
        if (titleText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        titleTextView.setText(titleText);
        Guard.check(this);
        // Compares a slice of the verifier's string with the expected bytes and fails on any mismatch
        try {
            // substring(2689, 2720) takes 31 characters and throws when the returned string is
            // shorter than 2720; the catch below turns that into a halt.
            String part = SignatureVerifier.getAppSignature(this).substring(2689, 2720);
            Intrinsics.checkNotNullExpressionValue(part, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = part.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] bytes2 = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            // The parity of the current millisecond picks the check: on even values, a
            // random-length prefix comparison; on odd values, a full Arrays.equals.
            if (System.currentTimeMillis() % 2 == 0L) {
                // The upper index comes from launchTime.nextInt with 0 and bytes.length / 2. For
                // 31 single-byte characters that second bound is 31 / 2 = 15, and indices 0
                // through limit are compared.
                int limit = SignatureVerifier.launchTime.nextInt(0, bytes.length / 2);
                int index = 0;
                int result;
                while (true) {
                    // An index beyond either array throws ArrayIndexOutOfBoundsException, which
                    // the catch handles by halting.
                    if (index > limit) {
                        // 134217728 is 0x8000000, so the XOR below is zero only when every
                        // compared byte matched; a mismatch sets 16, and 16 ^ 0x8000000 is
                        // non-zero.
                        result = 134217728;
                        break;
                    }
                    if (bytes[index] != bytes2[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    // If haltProcess returns, throw null raises a NullPointerException inside the
                    // try, and the catch then halts again.
                    SignatureVerifier.haltProcess();
                    throw null;
                }
            } else if (!Arrays.equals(bytes2, bytes)) {
                SignatureVerifier.haltProcess();
                throw null;
            }
        } catch (Exception e10) {
            e10.printStackTrace();
            SignatureVerifier.haltProcess();
            throw null;
        }
        String contentText = this.content;
        if (contentText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        // Spans are applied to a copy of the content, and it is this copy, not the plain string,
        // that is shown.
        SpannableString spannableString = new SpannableString(contentText);
        // Five link strings are searched for. Each match is shown as its own text and opened as
        // its own URL by UrlClickSpan.
        String[] links = {ActivityHelper.decode("", ""),
                ActivityHelper.decode("", ""),
                ActivityHelper.decode("", ""),
                ActivityHelper.decode("", ""),
                ActivityHelper.decode("", "")};
        // Each link found in the content becomes bold, underlined and clickable
        for (int i10 = 0; i10 < 5; i10++) {
            String link = links[i10];
            String currentContent = this.content;
            if (currentContent == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
                throw null;
            }
            // Only the first, case-sensitive occurrence of each link is found. A result of -1
            // (absent) or 0 (at the very start) is skipped by the check below, and later repeats
            // stay plain.
            int start = StringsKt.indexOf(currentContent, link, 0, false);
            if (start > 0) {
                // StyleSpan(1) is Typeface.BOLD and flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. The range
                // is [start, start + length), so a 20-character link found at 100 covers
                // characters 100 to 119.
                spannableString.setSpan(new StyleSpan(1), start, link.length() + start, 17);
                spannableString.setSpan(new UnderlineSpan(), start, link.length() + start, 17);
                spannableString.setSpan(new UrlClickSpan(this, link), start, link.length() + start, 17);
            }
        }
        TextView textView = this.contentView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        // ClickableSpan taps reach onClick only when the TextView uses LinkMovementMethod, so this
        // must stay set for the link spans to work.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        TextView textView2 = this.contentView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        textView2.setText(spannableString);
        // The close, scroll and save listeners each receive this activity or a view along with a
        // numeric argument that is passed through unchanged.
        findViewById(priritix.zero.fastingtracker.weightloss.R.id.iv_close).setOnClickListener(new CloseClickListener(this, 4));
        View findViewById = findViewById(priritix.zero.fastingtracker.weightloss.R.id.nsv_root);
        Intrinsics.checkNotNullExpressionValue(findViewById, ActivityHelper.decode("", ""));
        NestedScrollView nestedScrollView = (NestedScrollView) findViewById;
        View findViewById2 = findViewById(priritix.zero.fastingtracker.weightloss.R.id.view_divide);
        Intrinsics.checkNotNullExpressionValue(findViewById2, ActivityHelper.decode("", ""));
        // The scroll listener is handed the divider view, the only view it is given from this
        // screen.
        nestedScrollView.setOnScrollChangeListener(new ScrollChangeListener(findViewById2, 3));
        ((TextView) this.saveView$delegate.getValue()).setOnClickListener(new SaveClickListener(this, 4));
        // Draws the icons for the current feedbackState before the click listeners are attached,
        // so the first frame already matches the stored state.
        updateFeedbackIcons();
        View dislikeView = getDislikeView();
        PressScaleAnimation animation = PressScaleAnimation.INSTANCE;
        // Both feedback listeners share the single PressScaleAnimation instance and receive this
        // activity, through which they can reach feedbackState and updateFeedbackIcons.
        dislikeView.setOnClickListener(new LikeClickListener(3, this, animation));
        getLikeView().setOnClickListener(new DislikeClickListener(4, this, animation));
        LinearLayout bannerContainer = (LinearLayout) this.bannerContainer$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(bannerContainer, ActivityHelper.decode("", ""));
        // The ad is attached here, after all other views are wired, and is released again in
        // onDestroy.
        this.bannerAd.show(this, bannerContainer);
    }

    @Override
    public final void loadArguments() {
        String stringExtra = getIntent().getStringExtra(LearnDetailActivity.typeExtraKey);
        if (stringExtra == null) {
            stringExtra = ActivityHelper.decode("", "");
        }
        int intExtra = getIntent().getIntExtra(indexExtraKey, 0);
        if (stringExtra.length() > 0) {
            LearnType learnType = LearnType.valueOf(stringExtra);
            ActivityHelper.decode("", "");
            Intrinsics.checkNotNullParameter(learnType, ActivityHelper.decode("", ""));
            // Ordinals 0, 1 and 2 map to the three section headings; any other ordinal throws
            // NoWhenBranchMatchedException.
            int ordinal = learnType.ordinal();
            String typeText;
            String firstPart;
            String secondPart;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    typeText = getString(priritix.zero.fastingtracker.weightloss.R.string.you_might_also_want_to_know);
                    firstPart = "";
                    secondPart = "";
                } else {
                    typeText = getString(priritix.zero.fastingtracker.weightloss.R.string.fast_with_us);
                    firstPart = "";
                    secondPart = "";
                }
            } else {
                typeText = getString(priritix.zero.fastingtracker.weightloss.R.string.about_intermittent_fasting);
                firstPart = "";
                secondPart = "";
            }
            Intrinsics.checkNotNullExpressionValue(typeText, ActivityHelper.decode(firstPart, secondPart));
            this.typeTitle = typeText;
            // The title comes from the type's title list at the index extra; the body chosen below
            // must use the same index so that heading and text match.
            Object titleObject = LearnContentHelper.getTitles(this, learnType).get(intExtra);
            Intrinsics.checkNotNullExpressionValue(titleObject, ActivityHelper.decode("", ""));
            this.title = (String) titleObject;
            ActivityHelper.decode("", "");
            ActivityHelper.decode("", "");
            // This flag changes only the type-0 order: when true, six articles are reachable with
            // index 0 to 5, and when false, three with index 0 to 2, where index 1 then shows the
            // "who is it for" text instead of content sources.
            boolean supported = LayoutDirectionHelper.isSupported(this);
            int typeOrdinal = learnType.ordinal();
            // Starts empty, so an index with no matching branch leaves an empty body rather than a
            // null one.
            String parsedContent = "";
            String text;
            if (typeOrdinal != 0) {
                if (typeOrdinal != 1) {
                    if (typeOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Type 2 has nine articles, index 0 to 8; the default case gives an empty
                    // body.
                    switch (intExtra) {
                        case 0:
                            text = getString(priritix.zero.fastingtracker.weightloss.R.string.can_women_fast);
                            Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                            // Each resource string is split on a separator and element 1, the text
                            // between the first and second separator, becomes the body. For a
                            // string made of parts P0, P1 and P2, the body is P1. A string without
                            // the separator has only one part, so get(1) throws
                            // IndexOutOfBoundsException.
                            parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                            break;
                        case 1:
                            text = getString(priritix.zero.fastingtracker.weightloss.R.string.is_intermittent_fasting_the_same_as_calorie_restriction);
                            Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                            parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                            break;
                        case 2:
                            text = getString(priritix.zero.fastingtracker.weightloss.R.string.does_intermittent_fasting_cause_muscle_loss);
                            Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                            parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                            break;
                        case 3:
                            text = getString(priritix.zero.fastingtracker.weightloss.R.string.why_does_my_blood_sugar_go_up_during_fasting);
                            Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                            parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                            break;
                        case 4:
                            text = getString(priritix.zero.fastingtracker.weightloss.R.string.does_intermittent_fasting_put_me_into_starvation_mode);
                            Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                            parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                            break;
                        case 5:
                            text = getString(priritix.zero.fastingtracker.weightloss.R.string.can_i_exercise_during_fasting);
                            Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                            parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                            break;
                        case 6:
                            text = getString(priritix.zero.fastingtracker.weightloss.R.string.i_ate_during_fasting);
                            Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                            parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                            break;
                        case 7:
                            text = getString(priritix.zero.fastingtracker.weightloss.R.string.should_i_stop_fasting);
                            Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                            parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                            break;
                        case 8:
                            text = getString(priritix.zero.fastingtracker.weightloss.R.string.is_intermittent_fasting_scientifically_proven);
                            Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                            parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                            break;
                        default:
                            parsedContent = "";
                            break;
                    }
                } else if (intExtra == 0) {
                    text = getString(priritix.zero.fastingtracker.weightloss.R.string.what_if_i_cannot_skip_my_meals);
                    Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                    parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                } else if (intExtra == 1) {
                    text = getString(priritix.zero.fastingtracker.weightloss.R.string.what_can_i_eat_and_drink);
                    Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                    parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                } else if (intExtra == 2) {
                    text = getString(priritix.zero.fastingtracker.weightloss.R.string.have_hunger_attack);
                    Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                    parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                } else if (intExtra == 3) {
                    text = getString(priritix.zero.fastingtracker.weightloss.R.string.how_can_i_break_a_fast);
                    Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                    parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                }
            } else if (supported) {
                if (intExtra == 0) {
                    text = getString(priritix.zero.fastingtracker.weightloss.R.string.what_is_intermittent_fasting);
                    Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                    parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                } else if (intExtra == 1) {
                    text = getString(priritix.zero.fastingtracker.weightloss.R.string.about_content_sources);
                    Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                    parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                } else if (intExtra == 2) {
                    text = getString(priritix.zero.fastingtracker.weightloss.R.string.intermittent_fasting_plans);
                    Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                    parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                } else if (intExtra == 3) {
                    // This string takes the app name as a format argument before splitting, so the
                    // name appears inside the body.
                    text = getString(priritix.zero.fastingtracker.weightloss.R.string.who_is_intermittent_fasting_for,
                            getString(priritix.zero.fastingtracker.weightloss.R.string.fasting_app_name));
                    Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                    parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                } else if (intExtra == 4) {
                    text = getString(priritix.zero.fastingtracker.weightloss.R.string.is_intermittent_fasting_good_for_health);
                    Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                    parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                } else if (intExtra == 5) {
                    text = getString(priritix.zero.fastingtracker.weightloss.R.string.learn_disclaimer);
                    Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                    parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
                }
            } else if (intExtra == 0) {
                text = getString(priritix.zero.fastingtracker.weightloss.R.string.what_is_intermittent_fasting);
                Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
            } else if (intExtra == 1) {
                text = getString(priritix.zero.fastingtracker.weightloss.R.string.who_is_intermittent_fasting_for,
                        getString(priritix.zero.fastingtracker.weightloss.R.string.fasting_app_name));
                Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
            } else if (intExtra == 2) {
                text = getString(priritix.zero.fastingtracker.weightloss.R.string.is_intermittent_fasting_good_for_health);
                Intrinsics.checkNotNullExpressionValue(text, ActivityHelper.decode("", ""));
                parsedContent = StringsKt.split(text, new String[]{ActivityHelper.decode("", "")}, false, 0).get(1);
            }
            // Content is assigned even when it is empty; initViews then shows an empty body
            // without throwing.
            this.content = parsedContent;
        }
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before the superclass teardown, while the activity passed to it
        // is still valid.
        this.bannerAd.destroy(this);
        super.onDestroy();
    }
}
