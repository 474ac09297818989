/*
 * Shows a full-screen, horizontally scrolling guide of articles taken from five catalog groups,
 * and records that the guide was shown. setupContent sets the shown flags, configures the list and
 * then builds at most five items. It first takes the head article of each group, then fills from
 * the later articles of each group in order until five are reached, skipping any item whose id is
 * already listed. Closing goes through the adapter callback, a background tap listener or the back
 * key.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.ranges.RangesKt;

import model.ContentItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import style.ScreenStyle;

import base.BaseActivity;
import tracker.fasting.app.core.data.repository.ArticleRepository;
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository;
import app.ui.article.HorizontalSpacingDecoration;
import tracker.fasting.app.core.page.insight.InsightGuideAdapter;
import tracker.fasting.app.core.page.insight.InsightGuideBackgroundClickListener;
import app.ui2.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Insight引导界面，横向展示各分组中的文章
 */
public final class InsightGuideActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Looks up each view once through findViewById and reuses the cached result afterwards; a null
     * result is not cached, so a missing id is looked up again on every call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_insight_guide;
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupContent() {
        ScreenStyle.apply(this, true);
        UserDataRepository.Companion companion = UserDataRepository.Companion;
        UserDataRepository settings = companion.getInstance(this);
        Intrinsics.checkNotNullParameter(this, "context");
        // The flag is written through the repository when the content is built; a second boolean
        // is also stored in PreferenceStore below.
        settings.setShowedInsightGuide(true);

        PreferenceStore.Companion.getInstance(this).putBoolean("pb_isig", true);

        ((RecyclerView) findCachedView(R.id.recycler_view)).addItemDecoration(new HorizontalSpacingDecoration(this,
                (int) getResources().getDimension(R.dimen.dp_18),
                (int) getResources().getDimension(R.dimen.dp_10)));

        ((RecyclerView) findCachedView(R.id.recycler_view)).setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_view);

        // 关闭引导页的回调
        final class FinishCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            /**
             * Arity 0 makes this a no-argument callback for the adapter; invoke closes this
             * activity and returns Unit.
             */
            public FinishCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                Activity activity = InsightGuideActivity.this;
                activity.finish();
                return Unit.INSTANCE;
            }
        }
        InsightGuideAdapter adapter = new InsightGuideAdapter(this, new FinishCallback());
        ArrayList<ContentItem> list = new ArrayList<>();

        ArticleRepository.Companion repository = ArticleRepository.Companion;
        // The heads come first, so every non-empty group is represented before any fill-up. For
        // example, groups of sizes 3, 1, 0, 2 and 2 with distinct ids give four heads, then one
        // more item from the first group.
        addFirstUnique(list, repository.getInstance().catalog.firstGroup);
        addFirstUnique(list, repository.getInstance().catalog.secondGroup);
        addFirstUnique(list, repository.getInstance().catalog.thirdGroup);
        addFirstUnique(list, repository.getInstance().catalog.fourthGroup);
        addFirstUnique(list, repository.getInstance().catalog.fifthGroup);
        addUniqueItems(list, repository.getInstance().catalog.firstGroup);
        addUniqueItems(list, repository.getInstance().catalog.secondGroup);
        addUniqueItems(list, repository.getInstance().catalog.thirdGroup);
        addUniqueItems(list, repository.getInstance().catalog.fourthGroup);
        addUniqueItems(list, repository.getInstance().catalog.fifthGroup);
        Intrinsics.checkNotNullParameter(list, "list");
        // The adapter's contents are replaced rather than appended to, and refreshed before the
        // adapter is attached.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);

        findCachedView(R.id.bg_view).setOnClickListener(new InsightGuideBackgroundClickListener(this));
    }
    public static final void addFirstUnique(ArrayList<ContentItem> arrayList,
                                            ArrayList<ContentItem> arrayList2) {
        // An empty group adds nothing, and its head is added only if no listed item has the same
        // id.
        if (arrayList2.size() > 0) {
            ContentItem article = arrayList2.get(0);
            Intrinsics.checkNotNullExpressionValue(article, "itemList[0]");
            if (!containsItem(arrayList, article)) {
                arrayList.add(arrayList2.get(0));
            }
        }
    }

    public static final void addUniqueItems(ArrayList<ContentItem> arrayList,
                                            ArrayList<ContentItem> arrayList2) {
        // Index 0 is skipped because addFirstUnique already handled it, and nothing is added once
        // the list holds five; the loop still walks the rest of the group.
        if (arrayList.size() < 5 && arrayList2.size() > 1) {
            Iterator it = RangesKt.until(1, arrayList2.size()).iterator();
            while (((kotlin.ranges.IntProgressionIterator) it).hasNext()) {
                int index = ((kotlin.collections.IntIterator) it).nextInt();
                if (arrayList.size() < 5) {
                    ContentItem article = arrayList2.get(index);
                    Intrinsics.checkNotNullExpressionValue(article, "itemList[it]");
                    if (!containsItem(arrayList, article)) {
                        arrayList.add(arrayList2.get(index));
                    }
                }
            }
        }
    }

    /**
     * Items match by their id field, not by equals, so two different objects with the same id
     * count as duplicates; an empty list returns false at once.
     */
    public static final boolean containsItem(ArrayList<ContentItem> arrayList,
                                             ContentItem article) {
        boolean z = false;
        if ((arrayList instanceof Collection) && arrayList.isEmpty()) {
            return false;
        }
        Iterator<ContentItem> it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (((ContentItem) it.next()).id == article.id) {
                z = true;
                break;
            }
        }
        return z;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
