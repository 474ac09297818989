package monthplan;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The monthly plan pages: the pages beside the current one are drawn a little smaller and fainter. */
public final class PagerTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - 0.1f * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.4f * distance);
    }
}
