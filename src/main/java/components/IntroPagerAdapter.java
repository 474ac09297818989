package components;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.model.InsightItem;

/**
 * The articles behind the article intro, one pager item each, showing the title of the page that
 * the item is at; {@link #turnPage} turns the current article a page on or back, as a tap on the
 * reader's right or left side does.
 */
public final class IntroPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<InsightItem> articles;
    private final ViewPager pager;
    private final int[] pageIndex;
    private final TextView[] views;

    public IntroPagerAdapter(Context context, ArrayList<InsightItem> articles, ViewPager pager) {
        this.context = context;
        this.articles = articles != null ? articles : new ArrayList<>();
        this.pager = pager;
        this.pageIndex = new int[this.articles.size()];
        this.views = new TextView[this.articles.size()];
    }

    /** The page of the current article that it shows. */
    public int getPageIndex(int position) {
        return pageIndex[position];
    }

    public void turnPage(boolean forward) {
        int position = pager.getCurrentItem();
        if (position < 0 || position >= articles.size()) {
            return;
        }
        int next = pageIndex[position] + (forward ? 1 : -1);
        if (next < 0 || next >= articles.get(position).pages.size()) {
            return;
        }
        pageIndex[position] = next;
        bind(position);
    }

    private void bind(int position) {
        TextView view = views[position];
        if (view == null) {
            return;
        }
        InsightItem.Page page = articles.get(position).pages.isEmpty() ? null : articles.get(position).pages.get(pageIndex[position]);
        view.setText(page != null && page.title != null ? page.title.text : "");
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        views[position] = view;
        bind(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        views[position] = null;
    }
}
