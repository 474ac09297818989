/*
 * A top bar that inflates its own layout, sets up a progress bar and title from XML attributes,
 * and wires the close and skip buttons through click helpers. Pages hand it a Listener, and
 * setCloseResource and setTitleText change the shown views after creation.
 */
package priritix.zero.fastingtracker.weightloss.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;

import codec.StringDecoder;
import a5.Styleables;

import ext.ViewClickExt;

import kotlin.jvm.internal.Intrinsics;

import viewhelper.TopViewCloseClick;
import viewhelper.TopViewSkipClick;

public final class XGuideTopView extends LinearLayout {
    /**
     * Null until setListener runs.
     */
    public Listener listener;
    public final ImageView closeView;
    public final HorizontalProgressView progressView;
    public final TextView titleView;

    public final void setCloseResource(int res) {
        if (this.closeView != null) {
            this.closeView.setImageResource(res);
        }
    }

    public final void setTitleText(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode("", ""));
        if (this.titleView != null) {
            this.titleView.setText(text);
        }
    }

    public final void setListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode("", ""));
        this.listener = listener;
    }

    public XGuideTopView(Context context, AttributeSet attr) {
        super(context, attr, 0);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        TypedArray a = context.obtainStyledAttributes(attr, Styleables.XGuideTopView);
        Intrinsics.checkNotNullExpressionValue(a, StringDecoder.decode("", ""));
        // Index 0 is the progress and defaults to -1 when the attribute is absent; index 1 is the
        // title and is null when absent.
        float progress = a.getFloat(0, -1.0F);
        String title = a.getString(1);
        // Recycled right after both reads; the array must not be used after this.
        a.recycle();
        // Inflated with this as parent for layout parameters but not attached, so addView at the
        // end attaches it once every child is wired.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_xguide_topview, this, false);
        HorizontalProgressView pv = (HorizontalProgressView) view.findViewById(R.id.progress_view);
        // Any value from 0 up shows the bar, 0 included; only a negative value, such as the
        // default, hides it.
        if (progress >= 0.0F) {
            pv.setVisibility(View.VISIBLE);
            pv.setProgress(progress);
        } else {
            pv.setVisibility(View.GONE);
        }

        this.progressView = pv;
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // isEmpty treats both a missing title and an empty one as nothing to show.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        this.titleView = tvTitle;
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(ivClose, StringDecoder.decode("", ""));
        ViewClickExt.setOnClick(ivClose, new TopViewCloseClick(this));
        this.closeView = ivClose;
        TextView tvSkip = (TextView) view.findViewById(R.id.tv_skip);
        Intrinsics.checkNotNullExpressionValue(tvSkip, StringDecoder.decode("", ""));
        ViewClickExt.setOnClick(tvSkip, new TopViewSkipClick(this));
        this.addView(view);
    }

    /**
     * onProceed and onBack fall through to onCloseClick and onBackClick, which do nothing by
     * default, so an implementation that overrides neither pair reacts to nothing.
     */
    public interface Listener {
        /** Skip: on to the next page (pages of another version name it onCloseClick). */
        default void onProceed() {
            onCloseClick();
        }

        /** Back to the page before (pages of another version name it onBackClick). */
        default void onBack() {
            onBackClick();
        }

        default void onCloseClick() {
        }

        default void onBackClick() {
        }
    }
}
