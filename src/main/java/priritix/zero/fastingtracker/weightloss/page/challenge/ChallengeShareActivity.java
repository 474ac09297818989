/*
 * Shows a share card for a challenge identified by an integer share type read from the launching
 * intent. The card title and icon name are both derived from that integer through
 * ChallengeTextHelper. The icon is loaded either as a resource id with Glide or by name through
 * ImageLoader. As in the result page, views are found lazily on first use, so setupViews must run
 * after the layout is inflated. The close button, the shared layout and a runnable posted on a
 * spacer view get their behaviour from listener classes built with this activity.
 */
package priritix.zero.fastingtracker.weightloss.page.challenge;

import app.ui2.ImageLoader;
import kotlin.LazyKt;
import util.ActivityHelper;

import kotlin.text.StringsKt;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.util.LinkedHashMap;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import action.ShareClickListener;
import action.SpacerLayoutRunnable;
import listener.ShareCloseClickListener;
import text.ChallengeTextHelper;

/**
 * The Lazy fields follow the same pattern as in ChallengeResultActivity: each loader runs once on
 * first getValue and its result, null included, is cached.
 */
public final class ChallengeShareActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public final Lazy shareType$delegate;
    public final Lazy parentCard$delegate;
    public final Lazy iconView$delegate;
    public final Lazy cardTitleView$delegate;
    public final Lazy titleView$delegate;
    public final Lazy spacerView$delegate;

    public ChallengeShareActivity() {
        new LinkedHashMap<>();
        final class ShareTypeLoader extends Lambda implements kotlin.jvm.functions.Function0 {
            public ShareTypeLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Falls back to 0 when the extra is missing, so title and icon are then derived
                // from share type 0.
                return ChallengeShareActivity.this.getIntent().getIntExtra(ActivityHelper.decode("", ""), 0);
            }
        }
        this.shareType$delegate = LazyKt.lazy(new ShareTypeLoader());
        final class ParentCardLoader extends Lambda implements kotlin.jvm.functions.Function0 {
            public ParentCardLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (MaterialCardView) ChallengeShareActivity.this.findViewById(R.id.parent_mcv);
            }
        }
        this.parentCard$delegate = LazyKt.lazy(new ParentCardLoader());
        final class IconViewLoader extends Lambda implements kotlin.jvm.functions.Function0 {
            public IconViewLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ImageView) ChallengeShareActivity.this.findViewById(R.id.icon_iv);
            }
        }
        this.iconView$delegate = LazyKt.lazy(new IconViewLoader());
        final class CardTitleViewLoader extends Lambda implements kotlin.jvm.functions.Function0 {
            public CardTitleViewLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) ChallengeShareActivity.this.findViewById(R.id.c_title_tv);
            }
        }
        this.cardTitleView$delegate = LazyKt.lazy(new CardTitleViewLoader());
        final class TitleViewLoader extends Lambda implements kotlin.jvm.functions.Function0 {
            public TitleViewLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (TextView) ChallengeShareActivity.this.findViewById(R.id.title_tv);
            }
        }
        this.titleView$delegate = LazyKt.lazy(new TitleViewLoader());
        final class SpacerViewLoader extends Lambda implements kotlin.jvm.functions.Function0 {
            public SpacerViewLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ChallengeShareActivity.this.findViewById(R.id.space_three);
            }
        }
        this.spacerView$delegate = LazyKt.lazy(new SpacerViewLoader());
    }

    /** Opens the share page for the challenge [shareType] (the year of an annual challenge). */
    public static void start(android.content.Context activity, int shareType, long time,
            ChallengeStartActivity.ChallengeOrigin origin) {
        android.content.Intent intent = new android.content.Intent(activity, ChallengeShareActivity.class);
        // The share type is written as an int extra, which the shareType loader reads back with
        // getIntExtra.
        intent.putExtra(ActivityHelper.decode("", ""), shareType);
        activity.startActivity(intent);
    }

    /** The year of the annual challenge shared (the share type). */
    public final int getChallengeYear() {
        // The Lazy holds a boxed Integer, read back through Number.intValue.
        return ((Number) this.shareType$delegate.getValue()).intValue();
    }

    /** The layout that is shared, found on first use. */
    public final Lazy getShareRoot() {
        // Each call builds a new Lazy, so the lookup is cached only inside the returned object,
        // not across calls.
        return LazyKt.lazy(() -> findViewById(R.id.share_cl));
    }

    /** The card of the share page. */
    public final View getShareCard() {
        // Returns the MaterialCardView typed as a plain View.
        return (View) this.parentCard$delegate.getValue();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_challenge_share;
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
    public final void setupToolbar() {
        initToolbar(R.id.ll_toolbar);
    }

    @Override
    public final void setupViews() {
        ((TextView) this.cardTitleView$delegate.getValue()).setText(ChallengeTextHelper.getChallengeTitle(this, ((Number) this.shareType$delegate.getValue()).intValue()));
        String iconName = ChallengeTextHelper.getIconName(this, ((Number) this.shareType$delegate.getValue()).intValue());
        // Which loader is used depends on whether the icon name parses as an integer with
        // toIntOrNull. A name such as "7" goes to Glide as resource id 7, while any non-numeric
        // name, or one too large for an int, goes to ImageLoader.load.
        ImageView imageView = (ImageView) this.iconView$delegate.getValue();
        ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        // Numeric icon names are loaded directly, others through the image loader.
        Integer iconRes = StringsKt.toIntOrNull(iconName);
        (iconRes != null ? com.bumptech.glide.Glide.with(this).load(iconRes) : ImageLoader.load(this, iconName)).into(imageView);
        // The close button and the shared layout each get their own listener instance built with
        // this activity.
        findViewById(R.id.iv_close).setOnClickListener(new ShareCloseClickListener(this, 23));
        // After the click listener is set, the spacer runnable is posted rather than run directly,
        // so it executes in a later main-thread message instead of during setupViews.
        findViewById(R.id.share_cl).setOnClickListener(new ShareClickListener(this, 25));
        ((View) this.spacerView$delegate.getValue()).post(new SpacerLayoutRunnable(this, 4));
    }
}
