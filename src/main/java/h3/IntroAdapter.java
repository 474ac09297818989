package h3;

import android.view.View;

import java.util.List;

import base.PageAdapter;

/** The intro pager's pages (see {@link PageAdapter}). */
public final class IntroAdapter extends PageAdapter {
    public IntroAdapter(List<View> pages) {
        super(pages);
    }
}
