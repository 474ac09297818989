package app.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of page views, {@link #items} (the guide intro's pages, which its
 * auto-scroll, guide/PagerAutoScrollRunnable, counts). Gap of the first commit, written from that
 * caller; base.PageAdapter, the same adapter under the name the pages of this version use, extends it.
 */
public class LoopPagerAdapter extends PagerAdapter {
    public final List<View> items;

    public LoopPagerAdapter(List<View> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = items.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
