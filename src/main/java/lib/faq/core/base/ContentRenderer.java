package lib.faq.core.base;

import android.view.View;
import android.view.ViewGroup;

import lib.faq.core.model.FaqItem;

/** Draws a FAQ card's own content view; a card names its renderer's class. */
public interface ContentRenderer {
    View createView(ViewGroup parent, FaqItem item);
}
