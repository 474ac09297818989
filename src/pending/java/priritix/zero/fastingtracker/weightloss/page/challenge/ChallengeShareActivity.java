package priritix.zero.fastingtracker.weightloss.page.challenge;

import util.ImageLoader;
import util.ViewHelper;
import util.ActivityHelper;

import al.g_2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.util.LinkedHashMap;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;

import uk.j_2;

import ik.e_2;

import action.ShareClickListener;
import action.SpacerLayoutRunnable;
import listener.ShareCloseClickListener;
import text.ChallengeTextHelper;

public final class ChallengeShareActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public final e_2 shareType$delegate;
    public final e_2 parentCard$delegate;
    public final e_2 iconView$delegate;
    public final e_2 cardTitleView$delegate;
    public final e_2 titleView$delegate;
    public final e_2 spacerView$delegate;

    public ChallengeShareActivity() {
        new LinkedHashMap<>();
        final class ShareTypeLoader extends j_2 implements tk.a_2 {
            public ShareTypeLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return ChallengeShareActivity.this.getIntent().getIntExtra(ActivityHelper.decode("", ""), 0);
            }
        }
        this.shareType$delegate = ViewHelper.lazy(new ShareTypeLoader());
        final class ParentCardLoader extends j_2 implements tk.a_2 {
            public ParentCardLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return (MaterialCardView) ChallengeShareActivity.this.findViewById(R.id.parent_mcv);
            }
        }
        this.parentCard$delegate = ViewHelper.lazy(new ParentCardLoader());
        final class IconViewLoader extends j_2 implements tk.a_2 {
            public IconViewLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return (ImageView) ChallengeShareActivity.this.findViewById(R.id.icon_iv);
            }
        }
        this.iconView$delegate = ViewHelper.lazy(new IconViewLoader());
        final class CardTitleViewLoader extends j_2 implements tk.a_2 {
            public CardTitleViewLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return (TextView) ChallengeShareActivity.this.findViewById(R.id.c_title_tv);
            }
        }
        this.cardTitleView$delegate = ViewHelper.lazy(new CardTitleViewLoader());
        final class TitleViewLoader extends j_2 implements tk.a_2 {
            public TitleViewLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return (TextView) ChallengeShareActivity.this.findViewById(R.id.title_tv);
            }
        }
        this.titleView$delegate = ViewHelper.lazy(new TitleViewLoader());
        final class SpacerViewLoader extends j_2 implements tk.a_2 {
            public SpacerViewLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                return ChallengeShareActivity.this.findViewById(R.id.space_three);
            }
        }
        this.spacerView$delegate = ViewHelper.lazy(new SpacerViewLoader());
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
        ((TextView) this.cardTitleView$delegate.a()).setText(ChallengeTextHelper.getChallengeTitle(this, ((Number) this.shareType$delegate.a()).intValue()));
        String iconName = ChallengeTextHelper.getIconName(this, ((Number) this.shareType$delegate.a()).intValue());
        ImageView imageView = (ImageView) this.iconView$delegate.a();
        ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        // Numeric icon names are loaded directly, others through the image loader.
        Integer iconRes = g_2.I0(iconName);
        (iconRes != null ? com.bumptech.glide.b_2.c(this).c(this).j(iconRes) : ImageLoader.load(this, iconName)).v(imageView);
        findViewById(R.id.iv_close).setOnClickListener(new ShareCloseClickListener(this, 23));
        findViewById(R.id.share_cl).setOnClickListener(new ShareClickListener(this, 25));
        ((View) this.spacerView$delegate.a()).post(new SpacerLayoutRunnable(this, 4));
    }
}
