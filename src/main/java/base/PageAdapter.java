package base;

import android.view.View;

import java.util.List;

import app.pager.LoopPagerAdapter;

/** Pager adapter over a fixed list of page views: app.pager.LoopPagerAdapter under the name these pages use. */
public class PageAdapter extends LoopPagerAdapter {
    public PageAdapter(List<View> pages) {
        super(pages);
    }
}
