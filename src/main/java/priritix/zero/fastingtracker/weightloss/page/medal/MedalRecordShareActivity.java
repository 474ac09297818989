/*
 * Shows a duration as hours, minutes and seconds on a card, read in milliseconds from a long
 * intent extra. The duration and the views are lazy delegates, so they are read only when bindData
 * first uses them. bindData mirrors the icon for right-to-left layouts and attaches listeners to
 * the close button and the share area.
 */
package priritix.zero.fastingtracker.weightloss.page.medal;

import kotlin.LazyKt;
import codec.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import priritix.zero.fastingtracker.weightloss.R;

import com.google.android.material.card.MaterialCardView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

import listener.ClickAction;
import listener.ClickHandler;

import ob.LayoutDirectionHelper;

import base.BaseActivity;

public final class MedalRecordShareActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final Lazy cardView$delegate = LazyKt.lazy((Function0) new Function0<MaterialCardView>() {
        @Override
        public final MaterialCardView invoke() {
            return (MaterialCardView) MedalRecordShareActivity.this.findViewById(R.id.parent_mcv);
        }
    });
    public final Lazy duration$delegate = LazyKt.lazy((Function0) new Function0<Long>() {
        @Override
        public final Long invoke() {
            // getLongExtra falls back to 0 when the extra is absent, so the text then reads
            // 00:00:00.
            return Long.valueOf(MedalRecordShareActivity.this.getIntent().getLongExtra(StringDecoder.decode("", ""), 0));
        }
    });
    public final Lazy iconIv$delegate = LazyKt.lazy((Function0) new Function0<AppCompatImageView>() {
        @Override
        public final AppCompatImageView invoke() {
            return (AppCompatImageView) MedalRecordShareActivity.this.findViewById(R.id.icon_iv);
        }
    });
    public final Lazy numTv$delegate = LazyKt.lazy((Function0) new Function0<TextView>() {
        @Override
        public final TextView invoke() {
            return (TextView) MedalRecordShareActivity.this.findViewById(R.id.num_tv);
        }
    });

    // Pads values below ten with a leading zero.
    public static String formatTwoDigits(long value) {
        return value < 10 ? Intrinsics.stringPlus("0", value) : String.valueOf(value);
    }

    public MedalRecordShareActivity() {
        new LinkedHashMap();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_medal_record_share;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void initView() {
        setupToolbar(R.id.ll_toolbar);
    }

    @Override
    public final void bindData() {
        findViewById(R.id.iv_close).setOnClickListener(new ClickAction(this, 7));
        // Hours are not wrapped at 24. For example, 90,000,000 ms gives 25, and 100 hours or more
        // prints three digits.
        long duration = ((Number) this.duration$delegate.getValue()).longValue() / ((long) 3600000);
        // The remainder after whole hours becomes minutes, and the next line does the same for
        // seconds. For example, 3,723,000 ms gives 1 hour, 2 minutes and 3 seconds and reads
        // 01:02:03.
        long duration2 = (((Number) this.duration$delegate.getValue()).longValue() % 3600000) / ((long) 60000);
        long duration3 = ((((Number) this.duration$delegate.getValue()).longValue() % 60000) / ((long) 1000));
        ((TextView) this.numTv$delegate.getValue()).setText(formatTwoDigits(duration) + ":" + formatTwoDigits(duration2) + ":" + formatTwoDigits(duration3));
        ((AppCompatImageView) this.iconIv$delegate.getValue()).setScaleX(LayoutDirectionHelper.isRtl(this) ? -1.0f : 1.0f);
        // A scale of -1 flips the icon horizontally when the layout runs right to left.
        findViewById(R.id.share_cl).setOnClickListener(new ClickHandler(this, 7));
    }
}
