/*
 * Shows a frequently-asked-questions screen: a list of section tabs above a content list of
 * section header rows and expandable question cards. DataLoader runs on a new thread with this
 * activity and a DataLoadedListener, and the loaded state lives in the public sections, items,
 * adapter and layoutManager fields. Given a range of visible content rows,
 * updateTabForVisibleRange picks the section that shows the most and restyles the tab adapter.
 * selectTab moves the tab list, and scrollToSection moves the content list. Cards expand and
 * collapse through ContentAdapter's shared ExpandState and can show a view from a ContentRenderer
 * built by reflection.
 */
package com.cylalor.faqlib.activity;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import priritix.zero.fastingtracker.weightloss.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.common.setup.config.LibConfig;
import lib.faq.core.FaqUtils;
import lib.faq.core.base.BaseActivity;
import lib.faq.core.base.ContentRenderer;
import lib.faq.core.listener.DataLoadedListener;
import lib.faq.core.listener.ItemClickListener;
import lib.faq.core.listener.TabClickListener;
import lib.faq.core.model.FaqItem;
import lib.faq.core.util.DataLoader;
import lib.faq.core.util.FontCache;
import lib.faq.core.util.RtlUtils;
import lib.faq.core.util.expand.CollapseAnimatorListener;
import lib.faq.core.util.expand.ExpandAnimatorListener;
import lib.faq.core.util.expand.ExpandAnimators;
import lib.faq.core.util.expand.ExpandState;

public class FAQActivity extends BaseActivity {
    public RecyclerView tabRecyclerView;
    public TabAdapter tabAdapter;
    public ConstraintLayout feedbackLayout;
    public View heightView;
    public RecyclerView contentRecyclerView;
    public ContentAdapter contentAdapter;
    /**
     * initData overwrites both with intent extras that default to -1, so these 0 values only hold
     * until initData runs.
     */
    public int tabPosition = 0;
    public int itemPosition = 0;
    public static final int INITIAL_VALUE = 0;
    public List<ListItem> items = new ArrayList<>();

    /**
     * scrollToSection does nothing while this is null.
     */
    public LinearLayoutManager layoutManager;
    public ConstraintLayout parentLayout;


    /**
     * initToolbar and both adapters' view holders read this flag, so they only use dark styling if
     * initData has already set it.
     */
    public boolean isDark = false;


    @Override
    public int getLayoutId() {
        return R.layout.faq_activity_faq;
    }

 

    @Override
    public void initViews() {
        tabRecyclerView = findViewById(R.id.tab_view);
        feedbackLayout = findViewById(R.id.send_feedback_view);
        heightView = findViewById(R.id.helght_view);
        contentRecyclerView = findViewById(R.id.recycler_view);
        parentLayout = findViewById(R.id.parent_cl);
    }

    @Override
    public void initData() {
        // An extra that is absent yields -1, not the field's initial 0.
        tabPosition = getIntent().getIntExtra("intent_tab_position", -1);
        itemPosition = getIntent().getIntExtra("intent_item_position", -1);
        isDark = getIntent().getBooleanExtra("intent_dark", false);

        getResources().getColor(R.color.faq_colorAccent);

        // Only the dark case is set here; the light look comes from the layout's own background.
        if (isDark) {
            parentLayout.setBackgroundColor(getResources().getColor(R.color.faq_colorAccent_dark));
            feedbackLayout.setBackgroundResource(R.drawable.faq_bg_feedback_view_dark);
        }

        // The listener gets this activity, and the loader thread reports its results through it.
        DataLoadedListener loaderListener = new DataLoadedListener(this);

        // Loads the FAQ content off the main thread.
        new Thread(new DataLoader(this, loaderListener)).start();

        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click can arrive after the activity is destroyed, and in that case no event
                // is logged and no feedback is sent.
                if (isDestroyed()) {
                    return;
                }
                FaqUtils.logEvent(FAQActivity.this, "feedback", "list");
                LibConfig.ensureInstance();
                // The feedback handler is optional, so a tap does nothing beyond the logged event
                // when none is configured.
                if (LibConfig.instance.feedbackHandler != null) {
                    LibConfig.ensureInstance();
                    LibConfig.instance.feedbackHandler.sendFeedback(FAQActivity.this);
                }
            }
        });
    }

    @Override
    public void initToolbar() {
        // Only the status bar is set on the light path; the toolbar keeps its layout colors.
        if (isDark) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.faq_toolbar_bg_color_dark));
            toolbar.setTitleTextColor(getResources().getColor(R.color.faq_toolbar_primary_color_dark));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.faq_btn_back_dark);
            FaqUtils.setStatusBarColor(this, getResources().getColor(R.color.faq_statusbar_color_dark), getResources().getBoolean(R.bool.faq_statusbar_text_isblack_dark));
        } else {
            FaqUtils.setStatusBarColor(this, getResources().getColor(R.color.faq_statusbar_color), getResources().getBoolean(R.bool.faq_statusbar_text_isblack));
        }

        getSupportActionBar().setTitle(R.string.faq_common_questions);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LibConfig.ensureInstance();
    }

    /**
     * Each Section's position and end are used as adapter positions in the content list, so they
     * must match the row list the content adapter shows.
     */
    public List<Section> sections = new ArrayList<>();

    public final void selectTab(int position) {
        if (tabRecyclerView == null) {
            return;
        }
        // The event is logged only for a valid index that differs from the current selection, so
        // repeated calls for the same tab log once.
        if (sections != null && position != currentPosition && position >= 0 && position < sections.size() && sections.get(position) != null) {
            currentPosition = position;
            FaqUtils.logEvent(FAQActivity.this, "faq_content_show", sections.get(position).name);
        }
        // The tab list scrolls even when the index was rejected above; any exception from the
        // scroll is printed and swallowed.
        try {
            tabRecyclerView.smoothScrollToPosition(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts at -1, so the first valid selectTab call always logs.
     */
    public int currentPosition = -1;

    public final void scrollToSection(int index) {
        if (layoutManager != null) {
            if (sections != null && sections.size() > index && index >= 0) {
                // An offset of 0 puts the section's first row at the very top of the content list.
                layoutManager.scrollToPositionWithOffset(sections.get(index).position, 0);
            }
        }
    }

    public final void exitWithAnimation() {
        finish();
        // The transition override must come right after finish() so that this close uses the
        // slide-out animation.
        overridePendingTransition(R.anim.faq_slide_in_left, R.anim.faq_slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithAnimation();
            // Returning true consumes the back key, so the default back handling does not also
            // close the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i1 = item.getItemId();
        // The up button closes with the same animation, and the call still falls through to super.
        if (i1 == android.R.id.home) {
            exitWithAnimation();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds one TextView tab per Section and styles it as selected or unselected based on
     * selectedPosition.
     */
    public class TabAdapter extends RecyclerView.Adapter {
        public List<Section> sections;
        /**
         * Changed by updateTabForVisibleRange, which then calls notifyDataSetChanged so every tab
         * is restyled.
         */
        public int selectedPosition = 0;

        public TabAdapter(List<Section> sections) {
            this.sections = sections;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_tab_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TabViewHolder tabViewHolder = (TabViewHolder) holder;
            Section section = sections.get(position);
            tabViewHolder.tabView.setText(section.title);

            Typeface typeface;
            // Both branches set the same text size; they differ in color, background and typeface.
            if (position == selectedPosition) {
                tabViewHolder.tabView.setTextColor(getResources().getColor(R.color.faq_colorAccent));
                tabViewHolder.tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.cm_sp_16));
                tabViewHolder.tabView.setBackgroundResource((isDark ? R.drawable.faq_bg_tab_item_select_dark : R.drawable.faq_bg_tab_item_select));
                FontCache fontCache = FontCache.getInstance();
                LibConfig.ensureInstance();
                // The bold typeface is created once and kept in the FontCache singleton, so later
                // binds reuse it.
                if (fontCache.boldTypeface == null) {
                    try {
                        fontCache.boldTypeface = Typeface.createFromFile("/system/fonts/Roboto-Bold.ttf");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the font file cannot be loaded, the platform's default bold face is
                        // used.
                        fontCache.boldTypeface = Typeface.DEFAULT_BOLD;
                    }
                }
                typeface = fontCache.boldTypeface;
            } else {
                tabViewHolder.tabView.setTextColor(getResources().getColor(isDark ? R.color.faq_tab_unselected_text_color_dark : R.color.faq_tab_unselected_text_color));
                tabViewHolder.tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.cm_sp_16));
                tabViewHolder.tabView.setBackgroundResource((isDark ? R.drawable.faq_bg_tab_item_dark : R.drawable.faq_bg_tab_item));
                FontCache fontCache = FontCache.getInstance();
                LibConfig.ensureInstance();
                if (fontCache.mediumTypeface == null) {
                    try {
                        fontCache.mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
                    } catch (Exception e) {
                        e.printStackTrace();
                        fontCache.mediumTypeface = Typeface.DEFAULT;
                    }
                }
                typeface = fontCache.mediumTypeface;
            }
            tabViewHolder.tabView.setTypeface(typeface);

            // A new listener is set on every bind so that it carries this tab's current position.
            tabViewHolder.itemView.setOnClickListener(new TabClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return sections.size();
        }

        public class TabViewHolder extends RecyclerView.ViewHolder {
            public TextView tabView;

            public TabViewHolder(View itemView) {
                super(itemView);

                tabView = (TextView) itemView.findViewById(R.id.tab_tv);
            }
        }
    }

    /**
     * A row in the content list, with type 1 for a section header that uses title, and type 2 for
     * a question card that uses card; the type doubles as the RecyclerView view type.
     */
    public class ListItem {
        public int type;
        public String title;
        public String content;
        public FaqItem card;
        public String extra;

        public ListItem(String title, String content, int id, String extra) {
            this.title = title;
            this.content = content;
            this.extra = extra;
            this.type = 1;
        }

        /**
         * Card rows leave title and content null, and binding reads the card's title and content
         * instead.
         */
        public ListItem(FaqItem card) {
            this.card = card;
            this.type = 2;
        }
    }

    /**
     * position is the adapter index of the section's first row, and end is the index of its last
     * row, inclusive.
     */
    public class Section {
        /**
         * The constructor does not set this field, so it stays 0 until it is assigned.
         */
        public int end;
        public String name;
        public String title;
        public int position;

        public Section(String name, String title, int position) {
            this.name = name;
            this.title = title;
            this.position = position;
        }
    }

    // Selects the tab of the section that takes up the largest part of the visible item range.
    public static void updateTabForVisibleRange(FAQActivity self, int firstVisibleItem, int lastVisibleItem) {
        // Each section gets a score, and the highest one wins; a tie keeps the earlier section
        // because the test below is strict. Example: section 0 covers rows 0–5, section 1 covers
        // rows 6–12, and rows 3–8 are visible. Section 0 scores the bottom Y of row 5, say 300.
        // Section 1 scores row 8's bottom minus row 6's top, say 600 − 320 = 280. So tab 0 is
        // chosen.
        int tabPosition = -1;
        int maxSa = 0;
        try {

            for (int i2 = 0; i2 < self.sections.size(); i2++) {
                Section el = self.sections.get(i2);
                int realSa;
                // A section that spans the whole visible range can't be measured against another,
                // so it gets the maximum score.
                if (el.position <= firstVisibleItem && el.end >= lastVisibleItem) {
                    // the section covers the whole visible range
                    realSa = Integer.MAX_VALUE;
                } else if (el.position <= firstVisibleItem && el.end <= lastVisibleItem && el.end >= firstVisibleItem) {
                    // The top of the section is scrolled off. Its visible height is the bottom
                    // edge of its last row, measured from the list's top.
                    if (el.position != firstVisibleItem) {
                        ContentAdapter.ContentViewHolder holderStart = (ContentAdapter.ContentViewHolder) self.contentRecyclerView.findViewHolderForAdapterPosition(el.end);
                        // If that row has no view holder, the exception ends the loop, and the
                        // best section found so far is kept.
                        realSa = (int) (holderStart.itemView.getY() + holderStart.itemView.getHeight());
                    } else {
                        realSa = Integer.MAX_VALUE;
                    }
                } else if (el.position >= firstVisibleItem && el.position <= lastVisibleItem && el.end >= lastVisibleItem) {
                    // The section starts on screen and runs past the bottom. Its visible part runs
                    // from its first row's top down to the last visible row's bottom.
                    if (el.end != lastVisibleItem) {
                        ContentAdapter.ContentViewHolder holderStart = (ContentAdapter.ContentViewHolder) self.contentRecyclerView.findViewHolderForAdapterPosition(el.position);
                        ContentAdapter.ContentViewHolder holderEnd = (ContentAdapter.ContentViewHolder) self.contentRecyclerView.findViewHolderForAdapterPosition(lastVisibleItem);
                        realSa = (int) (holderEnd.itemView.getY() + holderEnd.itemView.getHeight() - holderStart.itemView.getY());
                    } else {
                        realSa = Integer.MAX_VALUE;
                    }
                } else if (el.position >= firstVisibleItem && el.position <= lastVisibleItem && el.end <= lastVisibleItem) {
                    // the section lies completely inside the visible range
                    realSa = Integer.MAX_VALUE;
                } else {
                    // A section with no row in the visible range scores 0, and it can never win
                    // because maxSa starts at 0.
                    realSa = 0;
                }
                if (realSa > maxSa) {
                    maxSa = realSa;
                    tabPosition = i2;
                }
            }
        } catch (Exception e) {
            // A failed lookup or cast is printed and swallowed, and tabPosition keeps whatever was
            // chosen before the failure.
            e.printStackTrace();
        }

        // The tabs are only restyled when the chosen tab changes, which avoids a full rebind on
        // every call.
        if (self.tabAdapter != null && tabPosition >= 0) {
            if (self.tabAdapter.selectedPosition != tabPosition) {
                self.tabAdapter.selectedPosition = tabPosition;
                self.tabAdapter.notifyDataSetChanged();
            }
        }
        // Called even when no section was chosen; selectTab then skips logging, because -1 fails
        // its range check.
        self.selectTab(tabPosition);
    }

    public class ContentAdapter extends RecyclerView.Adapter {
        public List<ListItem> items;
        /**
         * The keys are indexes into items taken at construction, so reordering items later would
         * attach renderers to the wrong rows.
         */
        public Map<Integer, ContentRenderer> renderers = new HashMap<>();

        /**
         * Holds expandedPosition and collapsingPosition, which onBindViewHolder compares with each
         * row's position.
         */
        public ExpandState<ContentViewHolder> expansionState = new ExpandState<>();

        public ContentAdapter(List<ListItem> items) {
            this.items = items;

            for (int i = 0; i < this.items.size(); i++) {
                ListItem el = this.items.get(i);
                if (el.type == 2 && el.card != null) {
                    ContentRenderer renderer = null;
                    // The renderer class must have a public constructor that takes an Activity.
                    // Any failure is printed, and the card then falls back to plain text.
                    if (el.card.rendererClass != null) {
                        try {
                            // custom renderers are created through their (Activity) constructor
                            Object object = el.card.rendererClass.getConstructor(Activity.class).newInstance(FAQActivity.this);
                            // An object that is not a ContentRenderer is dropped the same way.
                            if (object instanceof ContentRenderer) {
                                renderer = (ContentRenderer) object;
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InstantiationException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (renderer != null) {
                        renderers.put(i, renderer);
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout;
            // Type 1 uses the header layout; every other type uses the question layout, in a
            // mirrored version for right-to-left locales.
            if (viewType == 1) {
                layout = R.layout.faq_item_title;
            } else {
                layout = RtlUtils.isRtl(parent.getContext()) ? R.layout.faq_item_rtl : R.layout.faq_item;
            }
            return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            final ContentViewHolder holder = (ContentViewHolder) viewHolder;

            final ListItem item = items.get(position);
            if (item.type == 1) {
                // Header holders have only titleView set, so the card logic below must never run
                // for them.
                holder.titleView.setText(item.title);
            } else if (item.card != null) {

                holder.titleView.setText(item.card.title);
                // Holders are recycled, so views a renderer added on an earlier bind are cleared
                // before a new one is added.
                holder.contentContainer.removeAllViews();

                boolean has;
                ContentRenderer renderer;
                View customView;
                // The custom view is used only if a renderer exists for this index and returns a
                // non-null view; otherwise the card's text content is shown.
                if (renderers.containsKey(position) && (renderer = renderers.get(position)) != null
                        && (customView = renderer.createView(holder.contentContainer, item.card)) != null) {
                    holder.contentContainer.addView(customView);
                    has = true;
                } else {
                    has = false;
                }
                if (has) {
                    holder.contentContainer.setVisibility(View.VISIBLE);
                    holder.contentView.setVisibility(View.GONE);
                } else {
                    holder.contentContainer.setVisibility(View.GONE);
                    holder.contentView.setVisibility(View.VISIBLE);
                    holder.contentView.setText(item.card.content);
                }


                ExpandState eitem = expansionState;
                final boolean isExpanded = position == eitem.expandedPosition;
                boolean animateEx = true;
                if (isExpanded) {
                    // An expanded row whose content is already visible is not animated again, so
                    // rebinding it does not replay the expansion.
                    animateEx = holder.getItemContent().getVisibility() == View.GONE;
                }


                View itemContent = holder.getItemContent();
                final ImageView arrow = holder.arrowView;
                if (isExpanded) {
                    boolean animatedBind = animateEx;
                    itemContent.setVisibility(View.VISIBLE);
                    if (animatedBind) {
                        // The animator listener is added before start() so that it receives the
                        // animation's callbacks.
                        Animator animator = ExpandAnimators.create(false, holder, itemContent);
                        animator.addListener((new ExpandAnimatorListener(holder, itemContent)));
                        animator.start();
                    } else {
                        itemContent.setAlpha(1);
                    }
                    if (arrow != null) {
                        FaqUtils.rotateArrow(arrow, 0f, 180f, animatedBind);
                    }
                } else {
                    // Only the row being collapsed gets the collapse animation; every other
                    // collapsed row is hidden at once with alpha 0.
                    if (position == eitem.collapsingPosition) {
                        itemContent.setVisibility(View.VISIBLE);
                        Animator animator = ExpandAnimators.create(true, holder, itemContent);
                        itemContent.setVisibility(View.VISIBLE);
                        itemContent.setAlpha(1);
                        animator.addListener((new CollapseAnimatorListener(itemContent)));
                        animator.start();
                    } else {
                        itemContent.setVisibility(View.GONE);
                        itemContent.setAlpha(0);
                    }
                    // The arrow is set to 360 with no animation, which leaves it in the same
                    // resting orientation as 0.
                    FaqUtils.rotateArrow(arrow, 360f, 360f, false);
                    // The marker is cleared after one animated bind, so a later rebind of this row
                    // does not collapse it again.
                    if (position == eitem.collapsingPosition) eitem.collapsingPosition = -1;
                }

                // A new listener per bind carries the current position and item for this row.
                holder.itemView.setOnClickListener((new ItemClickListener(this, position, item)));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 1 or 2, the ListItem type that onCreateViewHolder and the holder constructor
            // switch on.
            return items.get(position).type;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ContentViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ConstraintLayout itemParent;
            public LinearLayout contentContainer;
            public ImageView arrowView;
            public TextView contentView;
            public LinearLayout itemContent;

            public ContentViewHolder(View itemView, int type) {
                super(itemView);

                // The type decides which views are looked up, so on header holders the other
                // fields stay null.
                if (type == 1) {
                    titleView = (TextView) itemView.findViewById(R.id.title_tv);
                    if (isDark) {
                        titleView.setTextColor(getResources().getColor(R.color.faq_title_color_dark));
                    }
                } else {
                    itemParent = (ConstraintLayout) itemView.findViewById(R.id.item_parent_cl);
                    arrowView = (ImageView) itemView.findViewById(R.id.arrow_iv);
                    contentContainer = (LinearLayout) itemView.findViewById(R.id.content_ll);
                    itemContent = (LinearLayout) itemView.findViewById(R.id.item_content_ll);
                    titleView = (TextView) itemView.findViewById(R.id.title_tv);
                    contentView = (TextView) itemView.findViewById(R.id.content_tv);
                    // Dark colors are applied once when the holder is created, because later binds
                    // do not reset these colors.
                    if (isDark) {
                        titleView.setTextColor(getResources().getColor(R.color.faq_item_title_color_dark));
                        contentView.setTextColor(getResources().getColor(R.color.faq_item_content_color_dark));
                        itemParent.setBackgroundResource(R.drawable.faq_bg_item_dark);
                    }
                }
            }

            /**
             * Returns the expandable part of a card, and null on header holders.
             */
            public View getItemContent() {
                return itemContent;
            }
        }
    }
}
