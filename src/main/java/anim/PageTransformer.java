package anim;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The article reader's page turn: the page moving out fades and shrinks a little as the next one slides in. */
public final class PageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
            return;
        }
        float offset = Math.abs(position);
        float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - offset);
        page.setAlpha(1f - offset);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
