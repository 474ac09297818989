/*
 * Shows recipes as swipeable pages, each with a title and three meal sections that list
 * ingredients and show an image. The activity looks up its views lazily, attaches one
 * RecipePagerAdapter in setupViews, and calls loadRecipes on every onStart and on each
 * PlanUpdatedEvent. loadRecipes either hands the repository's cached recipes on straight away or
 * loads them in a coroutine. The adapter keeps the holders on screen and a pool of detached
 * holders, both keyed by holder id, and reuses a pooled holder before inflating a new one. Because
 * getItemPosition always reports a changed position, every data change rebuilds all pages.
 */
package priritix.zero.fastingtracker.weightloss.page.recipe;

import data.LoadRecipesJob;
import data.RecipeRepository;
import app.explore.click.PlanActionHandler;
import app.ui.lookup.UiActionHandler;

import kotlin.LazyKt;

import util.ActivityHelper;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import listener.ActionClickListener;

import kotlin.collections.CollectionsKt;

import ob.LayoutDirectionHelper;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import events.PlanUpdatedEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import org.greenrobot.eventbus.Subscribe;
import androidx.viewpager.widget.PagerAdapter;

import app.model.ThemeType;

public final class RecipeActivity extends BaseActivity {
    /**
     * Each view field is a Lazy around findViewById, so the lookup runs on the first getValue();
     * reading one before the layout is set would give null, and setupViews is the first code here
     * that reads them.
     */
    public final Lazy backImageView;
    public final Lazy recipeBgImageView;
    public final Lazy viewPager;
    /**
     * One adapter lives as long as the activity; setupViews attaches it to the pager, and the load
     * callback replaces its data in place rather than creating a new adapter.
     */
    public final RecipePagerAdapter pagerAdapter;

    public static final int START_POSITION;

    static {
        START_POSITION = 0;
    }

    public RecipeActivity() {
        super();
        new LinkedHashMap<>();
        final class BackIvGetter extends Lambda implements Function0 {
            public BackIvGetter() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ImageView) RecipeActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.back_iv);
            }
        }
        this.backImageView = LazyKt.lazy(new BackIvGetter());
        final class BgGetter extends Lambda implements Function0 {
            public BgGetter() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ImageView) RecipeActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.recipe_bg_iv);
            }
        }
        this.recipeBgImageView = LazyKt.lazy(new BgGetter());
        final class ViewPagerGetter extends Lambda implements Function0 {
            public ViewPagerGetter() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ViewPager) RecipeActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.view_pager);
            }
        }
        this.viewPager = LazyKt.lazy(new ViewPagerGetter());
        this.pagerAdapter = new RecipePagerAdapter();
    }

    @Override
    public final int getLayoutId() {
        return priritix.zero.fastingtracker.weightloss.R.layout.activity_recipe;
    }

    @Override
    public final void setupTopBar() {
        setupStatusBar(priritix.zero.fastingtracker.weightloss.R.id.top_view);
        // A repository load is started here as well, so one may already be in progress by the time
        // onStart calls loadRecipes.
        RecipeRepository.Companion.getInstance(this).load();
    }

    @Override
    public final void setupViews() {
        // Mirror the background image for right-to-left layouts
        ((ImageView) this.recipeBgImageView.getValue()).setScaleX(LayoutDirectionHelper.isRtl(this) ? -1.0F : 1.0F);
        ((ViewPager) this.viewPager.getValue()).setPageMargin((int) this.getResources().getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.dp_8));
        ((ViewPager) this.viewPager.getValue()).setAdapter(this.pagerAdapter);
        ((ImageView) this.backImageView.getValue()).setOnClickListener(new ActionClickListener(this, 19));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on each return to the foreground, so the pages reflect any repository change made
        // while the activity was hidden.
        this.loadRecipes();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMessage(PlanUpdatedEvent event) {
        Intrinsics.checkNotNullParameter(event, ActivityHelper.decode("", ""));
        this.loadRecipes();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; it finishes the activity and returns true to
        // consume the key, while every other key goes to the default handling.
        if (keyCode == 4) {
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Makes sure the repository has loaded at least once, then passes recipe data to a
     * PlanActionHandler, either straight from the cache or after a background load.
     */
    public final void loadRecipes() {
        RecipeRepository repository = RecipeRepository.Companion.getInstance(this);
        final class RecipeLoadCallback extends Lambda implements Function1 {
            public RecipeLoadCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                // Swaps the adapter's list by clearing it and adding the new items, records
                // whether the theme is dark for ingredient text colour, then notifies the pager,
                // which rebuilds every page because of getItemPosition.
                final ArrayList recipes = (ArrayList) value;
                Intrinsics.checkNotNullParameter(recipes, ActivityHelper.decode("", ""));
                RecipeActivity activity = RecipeActivity.this;
                RecipePagerAdapter adapter = activity.pagerAdapter;
                boolean isDark = activity.themeType == ThemeType.DARK;
                adapter.getClass();
                ActivityHelper.decode("", "");
                adapter.recipes.clear();
                adapter.recipes.addAll(recipes);
                adapter.darkMode = isDark;
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }
        RecipeLoadCallback callback = new RecipeLoadCallback();
        ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        // A last-load time of zero or less is treated as never loaded, which triggers a fresh
        // repository load.
        if (repository.getLastLoadTime() <= 0L) {
            repository.load();
        }

        PlanActionHandler loadCallback = new PlanActionHandler(new UiActionHandler(this, 2), this, repository, 1);
        ArrayList<ArrayList<RecipeRepository.Meal>> cache = repository.cachedRecipes;
        // With a non-empty cache the handler runs synchronously on the calling thread, so no
        // coroutine is started.
        if (cache.size() > 0) {
            loadCallback.invoke(cache);
        } else {
            // Nothing cached yet: load the recipes in a coroutine
            LoadRecipesJob job = new LoadRecipesJob(repository, loadCallback, null);
            // GlobalScope with CoroutineStart.DEFAULT schedules the job at once, in a scope that
            // is not tied to this activity's lifecycle.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        }
    }

    /**
     * Holds one inflated page and lazy references to its title, scroll view, and the layout and
     * image of each of the three meal sections.
     */
    public static final class PageHolder {
        /**
         * This is an id that the adapter hands out from nextItemId, not the pager index; both
         * adapter maps use it as their key.
         */
        public final int position;

        public final View rootView;

        public final Lazy parentLayout;

        public final Lazy spaceView;

        public final Lazy titleTextView;

        public final Lazy breakfastLayout;

        public final Lazy launchLayout;

        public final Lazy dinnerLayout;

        public final Lazy breakfastImageView;

        public final Lazy launchImageView;

        public final Lazy dinnerImageView;

        public final Lazy scrollView;

        public PageHolder(ViewGroup parent, int position) {
            Intrinsics.checkNotNullParameter(parent, ActivityHelper.decode("", ""));
            this.position = position;
            // Inflated with attachToRoot false, so the page is not yet in the container;
            // instantiateItem adds it itself.
            this.rootView = LayoutInflater.from(parent.getContext()).inflate(priritix.zero.fastingtracker.weightloss.R.layout.item_recipe_page, parent, false);
            final class ParentLayoutGetter extends Lambda implements Function0 {
                public ParentLayoutGetter() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return (ConstraintLayout) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.parent_ll);
                }
            }
            this.parentLayout = LazyKt.lazy(new ParentLayoutGetter());
            final class SpaceViewGetter extends Lambda implements Function0 {
                public SpaceViewGetter() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.space_view);
                }
            }
            this.spaceView = LazyKt.lazy(new SpaceViewGetter());
            final class TitleTvGetter extends Lambda implements Function0 {
                public TitleTvGetter() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return (TextView) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.title_tv);
                }
            }
            this.titleTextView = LazyKt.lazy(new TitleTvGetter());
            final class BreakfastLlGetter extends Lambda implements Function0 {
                public BreakfastLlGetter() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return (LinearLayout) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.breakfast_ll);
                }
            }
            this.breakfastLayout = LazyKt.lazy(new BreakfastLlGetter());
            final class LaunchLlGetter extends Lambda implements Function0 {
                public LaunchLlGetter() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return (LinearLayout) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.launch_ll);
                }
            }
            this.launchLayout = LazyKt.lazy(new LaunchLlGetter());
            final class DinnerLlGetter extends Lambda implements Function0 {
                public DinnerLlGetter() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return (LinearLayout) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.dinner_ll);
                }
            }
            this.dinnerLayout = LazyKt.lazy(new DinnerLlGetter());
            final class BreakfastIvGetter extends Lambda implements Function0 {
                public BreakfastIvGetter() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return (ImageView) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.breakfast_iv);
                }
            }
            this.breakfastImageView = LazyKt.lazy(new BreakfastIvGetter());
            final class LaunchIvGetter extends Lambda implements Function0 {
                public LaunchIvGetter() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return (ImageView) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.launch_iv);
                }
            }
            this.launchImageView = LazyKt.lazy(new LaunchIvGetter());
            final class DinnerIvGetter extends Lambda implements Function0 {
                public DinnerIvGetter() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return (ImageView) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.dinner_iv);
                }
            }
            this.dinnerImageView = LazyKt.lazy(new DinnerIvGetter());
            final class ScrollViewGetter extends Lambda implements Function0 {
                public ScrollViewGetter() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return (NestedScrollView) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.scroll_view);
                }
            }
            this.scrollView = LazyKt.lazy(new ScrollViewGetter());
        }
    }

    public static final class RecipePagerAdapter extends PagerAdapter {
        /**
         * Holders currently attached to the pager, keyed by holder id; destroyItem moves them to
         * recyclePool.
         */
        public final HashMap<Integer, PageHolder> activePages = new HashMap<>();

        /**
         * Detached holders waiting to be reused, keyed by holder id; instantiateItem takes from
         * here before inflating a new page.
         */
        public final HashMap<Integer, PageHolder> recyclePool = new HashMap<>();

        /**
         * Last id given to a new holder; pre-incremented, so the first holder gets 1, the next 2,
         * and so on.
         */
        public int nextItemId;

        public final ArrayList<RecipeRepository.RecipePage> recipes = new ArrayList<>();

        /**
         * Set by the load callback from the activity theme and read by fillIngredients to choose
         * the text colour.
         */
        public boolean darkMode;

        public RecipePagerAdapter() {
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            Intrinsics.checkNotNullParameter(container, ActivityHelper.decode("", ""));
            Ref.ObjectRef holderRef = new Ref.ObjectRef();
            HashMap<Integer, PageHolder> pool = this.recyclePool;
            // Reuse a recycled page if one is available
            Iterator<Map.Entry<Integer, PageHolder>> iterator = pool.entrySet().iterator();
            // HashMap iteration order is unspecified, so which pooled holder gets reused is
            // arbitrary; only the first entry is taken.
            if (iterator.hasNext()) {
                Map.Entry<Integer, PageHolder> entry = iterator.next();
                Intrinsics.checkNotNullExpressionValue(entry, ActivityHelper.decode("", ""));
                holderRef.element = entry.getValue();
            }

            Object reused = holderRef.element;
            if (reused == null) {
                holderRef.element = new PageHolder(container, ++this.nextItemId);
            } else {
                // Removing by the holder's id takes it out of the pool; it is added to activePages
                // once it has been filled.
                pool.remove(Integer.valueOf(((PageHolder) reused).position));
            }

            // Both sizes are already in pixels, which is why fillIngredients sets text size with
            // the pixel unit.
            float titleSize = container.getResources().getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.sp_16);
            float spaceGap = container.getResources().getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.dp_2);
            RecipeRepository.RecipePage page = this.recipes.get(position);
            // Compared before setText overwrites the title, so it is true only when this holder
            // last showed a different title, which is when scroll is reset below.
            boolean updateScroll = !TextUtils.equals(page.title, ((TextView) ((PageHolder) holderRef.element).titleTextView.getValue()).getText());
            ((TextView) ((PageHolder) holderRef.element).titleTextView.getValue()).setText(page.title);
            ArrayList<RecipeRepository.Meal> meals = page.meals;
            // Meals 0, 1 and 2 fill the breakfast, launch and dinner sections, and any further
            // meals are ignored; with fewer than three meals none of the sections are touched and
            // they keep what they last showed.
            if (meals.size() >= 3) {
                RecipeRepository.Meal meal = meals.get(0);
                LinearLayout layout = (LinearLayout) ((PageHolder) holderRef.element).breakfastLayout.getValue();
                Intrinsics.checkNotNullExpressionValue(layout, ActivityHelper.decode("", ""));
                Intrinsics.checkNotNullExpressionValue(meal, ActivityHelper.decode("", ""));
                this.fillIngredients(layout, meal, titleSize, spaceGap);
                RecipeRepository.Companion companion = RecipeRepository.Companion;
                Context context = ((ImageView) ((PageHolder) holderRef.element).breakfastImageView.getValue()).getContext();
                Intrinsics.checkNotNullExpressionValue(context, ActivityHelper.decode("", ""));
                companion.getClass();
                // The meal image is loaded through the repository's loadImage and delivered into
                // the section's ImageView by into().
                RecipeRepository.Companion.loadImage(context, meal.image).into((ImageView) ((PageHolder) holderRef.element).breakfastImageView.getValue());
                meal = meals.get(1);
                layout = (LinearLayout) ((PageHolder) holderRef.element).launchLayout.getValue();
                Intrinsics.checkNotNullExpressionValue(layout, ActivityHelper.decode("", ""));
                Intrinsics.checkNotNullExpressionValue(meal, ActivityHelper.decode("", ""));
                this.fillIngredients(layout, meal, titleSize, spaceGap);
                context = ((ImageView) ((PageHolder) holderRef.element).launchImageView.getValue()).getContext();
                Intrinsics.checkNotNullExpressionValue(context, ActivityHelper.decode("", ""));
                RecipeRepository.Companion.loadImage(context, meal.image).into((ImageView) ((PageHolder) holderRef.element).launchImageView.getValue());
                meal = meals.get(2);
                layout = (LinearLayout) ((PageHolder) holderRef.element).dinnerLayout.getValue();
                Intrinsics.checkNotNullExpressionValue(layout, ActivityHelper.decode("", ""));
                Intrinsics.checkNotNullExpressionValue(meal, ActivityHelper.decode("", ""));
                this.fillIngredients(layout, meal, titleSize, spaceGap);
                context = ((ImageView) ((PageHolder) holderRef.element).dinnerImageView.getValue()).getContext();
                Intrinsics.checkNotNullExpressionValue(context, ActivityHelper.decode("", ""));
                RecipeRepository.Companion.loadImage(context, meal.image).into((ImageView) ((PageHolder) holderRef.element).dinnerImageView.getValue());
            }

            // A page now showing another recipe starts at the top
            if (updateScroll) {
                ((NestedScrollView) ((PageHolder) holderRef.element).scrollView.getValue()).setScrollY(0);
            }

            ((ConstraintLayout) ((PageHolder) holderRef.element).parentLayout.getValue()).post(new androidx.emoji2.text.PostedPageAction(holderRef, 12));
            // The view is attached and the holder recorded under its id; the holder returned here
            // is the object ViewPager later passes to isViewFromObject and destroyItem.
            container.addView(((PageHolder) holderRef.element).rootView);
            this.activePages.put(((PageHolder) holderRef.element).position, (PageHolder) holderRef.element);
            return holderRef.element;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            Intrinsics.checkNotNullParameter(container, ActivityHelper.decode("", ""));
            Intrinsics.checkNotNullParameter(object, ActivityHelper.decode("", ""));
            PageHolder holder = (PageHolder) object;
            this.activePages.remove(Integer.valueOf(holder.position));
            ((ViewPager) container).removeView(holder.rootView);
            this.recyclePool.put(holder.position, holder);
        }

        @Override
        public final int getCount() {
            // Page count follows the recipe list, so an empty list shows no pages.
            return this.recipes.size();
        }

        @Override
        public final int getItemPosition(Object object) {
            Intrinsics.checkNotNullParameter(object, ActivityHelper.decode("", ""));
            // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is
            // destroyed and rebuilt instead of being kept at its old position.
            return -2;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            Intrinsics.checkNotNullParameter(view, ActivityHelper.decode("", ""));
            Intrinsics.checkNotNullParameter(object, ActivityHelper.decode("", ""));
            // Identity comparison: a view belongs to a page only if it is that holder's own
            // inflated root.
            return view == ((PageHolder) object).rootView;
        }

        /**
         * Rebuilds the ingredient rows from scratch, one text view per ingredient whose display
         * text is not empty.
         */
        public final void fillIngredients(LinearLayout container, RecipeRepository.Meal meal, float textSize, float spaceGap) {
            container.removeAllViews();
            int index = 0;

            for (Object element : meal.ingredients) {
                int next = index + 1;
                // index goes negative only after passing Integer.MAX_VALUE, and the Kotlin helper
                // then throws instead of using a wrapped index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                String text = (String) element;
                RecipeRepository.Companion.getClass();
                String new_text = RecipeRepository.Companion.getIngredientText(text);
                // Ingredients whose display text is empty get no view, but they still advance
                // index.
                if (!TextUtils.isEmpty(new_text)) {
                    AppCompatTextView view = new AppCompatTextView(container.getContext(), null);
                    view.setText(new_text);
                    // The colour is one of two fixed ARGB values chosen by darkMode, so pages
                    // built before a theme change keep the old colour until the next reload.
                    view.setTextColor(this.darkMode ? -421863193 : -10066330);
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel value from
                    // getDimension, so the size is not scaled a second time.
                    view.setTextSize(0, textSize);
                    // -2 is WRAP_CONTENT for both width and height.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    // The margin depends on the ingredient index, not on how many views were
                    // added; if the entry at index 0 yields empty text, the view for index 1 comes
                    // first in the list and still gets the gap, truncated to whole pixels (for
                    // example 5.25 becomes 5).
                    if (index != 0) {
                        params.topMargin = (int) spaceGap;
                    }

                    container.addView(view, params);
                }

                index = next;
            }

        }
    }
}
