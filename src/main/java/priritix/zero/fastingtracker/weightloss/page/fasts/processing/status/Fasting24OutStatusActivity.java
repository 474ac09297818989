/*
 * Shows a fixed page about fasting past 24 hours, built in one pass by setupViews. The title and
 * learn-type lines are filled from format strings. The body is a string resource with marked
 * phrases: collectHighlights first gathers the text between each pair of markers by recursion.
 * Both markers are then stripped, and each phrase is found again in the stripped text so it can be
 * recoloured and made bold. The three text views are looked up lazily, and the back key finishes
 * the page directly.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing.status;

import a0.ThemeResolver;

import util.ActivityHelper;
import kotlin.LazyKt;

import kotlin.text.StringsKt;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;

import o3.ButtonClickListener;
import o3.ViewClickListener;

import j3.DividerScrollListener;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class Fasting24OutStatusActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    /**
     * Each Lazy looks up its view by id on the first getValue and reuses that view on later reads,
     * so none of them may be read before the layout is set.
     */
    public final Lazy contentView$delegate;
    public final Lazy learnTypeView$delegate;
    public final Lazy titleView$delegate;

    static {
        DEFAULT_INDEX = 0;
    }

    public Fasting24OutStatusActivity() {
        this.contentView$delegate = LazyKt.lazy(() -> (TextView) findViewById(R.id.tv_content));
        this.learnTypeView$delegate = LazyKt.lazy(() -> (TextView) findViewById(R.id.tv_learn_type));
        this.titleView$delegate = LazyKt.lazy(() -> (TextView) findViewById(R.id.tv_title));
    }

    // Opens the page that explains fasting past 24 hours.
    public static void start(android.content.Context context) {
        context.startActivity(new android.content.Intent(context, Fasting24OutStatusActivity.class));
    }

    // Collects the text between each pair of highlight markers, continuing after the closing marker.
    public static void collectHighlights(int i10, String str, ArrayList<String> arrayList) {
        // Both searches start at i10, so each recursive call scans only the rest of the string.
        // When either index is -1 the recursion stops, and arrayList keeps what it has collected
        // so far.
        int start = StringsKt.indexOf(str, ActivityHelper.decode("", ""), i10, false);
        int end = StringsKt.indexOf(str, ActivityHelper.decode("", ""), i10, false);
        if (start >= 0 && end >= 0) {
            // The phrase begins three characters after the opening index and ends just before the
            // closing index. For example, indices 10 and 20 give substring(13, 20).
            start += 3;
            String substring = str.substring(start, end);
            Intrinsics.checkNotNullExpressionValue(substring, ActivityHelper.decode("", ""));
            arrayList.add(substring);
            // The next search resumes four characters after the closing index (20 gives 24), so
            // the same pair is not matched again. Recursion depth grows by one for each collected
            // phrase.
            collectHighlights(end + 4, str, arrayList);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fasting_24out_status;
    }

    public final void initDimens() {
    }

    @Override
    public final boolean onKeyDown(int i10, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. Back finishes the activity and reports the event as handled,
        // while every other key goes to the base class.
        if (i10 != 4) {
            return super.onKeyDown(i10, keyEvent);
        }
        finish();
        return true;
    }

    @Override
    public final void setupViews() {
        findViewById(R.id.iv_close).setOnClickListener(new ViewClickListener(this, 2));
        findViewById(R.id.tv_bt_end).setOnClickListener(new ButtonClickListener(this, 1));
        ((TextView) this.learnTypeView$delegate.getValue()).setText(getString(R.string.x_hours_fasting, ActivityHelper.decode("", "")));
        ((TextView) this.titleView$delegate.getValue()).setText(getString(R.string.have_been_fasting_for_x_hours, ActivityHelper.decode("", "") + getString(R.string.hours)));
        View findViewById = findViewById(R.id.view_divide);
        Intrinsics.checkNotNullExpressionValue(findViewById, ActivityHelper.decode("", ""));
        ((NestedScrollView) findViewById(R.id.nsv_root)).setOnScrollChangeListener(new DividerScrollListener(findViewById, 0));
        TextView textView = (TextView) this.contentView$delegate.getValue();
        // The resolver result picks one of two fixed text colours: 0 keeps the first and 1
        // switches to the second. Any other value throws NoWhenBranchMatchedException.
        int d10 = ThemeResolver.resolve("", "83VPplbo", themeType);
        int i10 = -9204581;
        if (d10 != 0) {
            if (d10 != 1) {
                throw new NoWhenBranchMatchedException();
            }
            i10 = -1711276033;
        }
        textView.setTextColor(i10);
        String string = getString(R.string.fasting_24_hours_insight);
        Intrinsics.checkNotNullExpressionValue(string, ActivityHelper.decode("", ""));
        ArrayList<String> arrayList = new ArrayList<>();
        // Highlights are gathered from the raw resource before any marker is removed, because the
        // markers are what bound them.
        collectHighlights(0, string, arrayList);
        String firstMarker = ActivityHelper.decode("", "");
        // Both markers are stripped, so the SpannableString holds only the visible text. The span
        // offsets below refer to this stripped text, not to the original.
        String partial = StringsKt.replace(string, firstMarker, "", false);
        String secondMarker = ActivityHelper.decode("", "");
        String plainText = StringsKt.replace(partial, secondMarker, "", false);
        SpannableString spannableString = new SpannableString(plainText);
        for (String str : arrayList) {
            // The search always starts at 0, so only the first occurrence of a phrase is styled; a
            // phrase collected twice gets its spans on the same range both times.
            int start = StringsKt.indexOf(plainText, str, 0, false);
            // Same two-way choice as for the body colour, applied per phrase: 0 or 1 selects the
            // highlight colour, and anything else throws.
            int d11 = ThemeResolver.resolve("", "", themeType);
            int i11 = -15319207;
            if (d11 != 0) {
                if (d11 != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                i11 = -1;
            }
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(i11);
            StyleSpan styleSpan = new StyleSpan(1);
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE and StyleSpan(1) is Typeface.BOLD. Both spans
            // cover start up to start plus length, so a 7-character phrase at 30 covers 30 to 37.
            spannableString.setSpan(foregroundColorSpan, start, str.length() + start, 17);
            spannableString.setSpan(styleSpan, start, str.length() + start, 17);
        }
        ((TextView) this.contentView$delegate.getValue()).setText(spannableString);
    }
}
