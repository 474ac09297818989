package priritix.zero.fastingtracker.weightloss.page.recipe;

import data.LoadRecipesJob;
import data.RecipeRepository;
import data.RecipeResultHandler;

import a5.q_2;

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
import androidx.appcompat.widget.n1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import cl.n0_2;
import cl.t1_2;
import cl.v_2;

import ik.e_2;
import ik.g_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import listener.ActionClickListener;

import lk.f;

import ui.LayoutDirectionHelper;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

import tk.a_2;
import tk.l_2;

import event.PlanUpdatedEvent;

import uk.i_2;
import uk.j_2;

import theme.ThemeType;

public final class RecipeActivity extends BaseActivity {
    public final e_2 backImageView;
    public final e_2 recipeBgImageView;
    public final e_2 viewPager;
    public final RecipePagerAdapter pagerAdapter;

    public static final int START_POSITION;

    static {
        START_POSITION = 0;
    }

    public RecipeActivity() {
        super();
        new LinkedHashMap<>();
        final class BackIvGetter extends j_2 implements a_2 {
            public BackIvGetter() {
                super(0);
            }

            @Override
            public final Object a() {
                return (ImageView) RecipeActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.back_iv);
            }
        }
        this.backImageView = q_2.F(new BackIvGetter());
        final class BgGetter extends j_2 implements a_2 {
            public BgGetter() {
                super(0);
            }

            @Override
            public final Object a() {
                return (ImageView) RecipeActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.recipe_bg_iv);
            }
        }
        this.recipeBgImageView = q_2.F(new BgGetter());
        final class ViewPagerGetter extends j_2 implements a_2 {
            public ViewPagerGetter() {
                super(0);
            }

            @Override
            public final Object a() {
                return (ViewPager) RecipeActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.view_pager);
            }
        }
        this.viewPager = q_2.F(new ViewPagerGetter());
        this.pagerAdapter = new RecipePagerAdapter();
    }

    @Override
    public final int getLayoutId() {
        return priritix.zero.fastingtracker.weightloss.R.layout.activity_recipe;
    }

    @Override
    public final void setupTopBar() {
        setupStatusBar(priritix.zero.fastingtracker.weightloss.R.id.top_view);
        RecipeRepository.Companion.getInstance(this).load();
    }

    @Override
    public final void setupViews() {
        // Mirror the background image for right-to-left layouts
        ((ImageView) this.recipeBgImageView.a()).setScaleX(LayoutDirectionHelper.isRtl(this) ? -1.0F : 1.0F);
        ((ViewPager) this.viewPager.a()).setPageMargin((int) this.getResources().getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.dp_8));
        ((ViewPager) this.viewPager.a()).setAdapter(this.pagerAdapter);
        ((ImageView) this.backImageView.a()).setOnClickListener(new ActionClickListener(this, 19));
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.loadRecipes();
    }

    @ml.i_2(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMessage(PlanUpdatedEvent event) {
        i_2.e(event, ActivityHelper.decode("", ""));
        this.loadRecipes();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public final void loadRecipes() {
        RecipeRepository repository = RecipeRepository.Companion.getInstance(this);
        final class RecipeLoadCallback extends j_2 implements l_2 {
            public RecipeLoadCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                final ArrayList recipes = (ArrayList) value;
                i_2.e(recipes, ActivityHelper.decode("", ""));
                RecipeActivity activity = RecipeActivity.this;
                RecipePagerAdapter adapter = activity.pagerAdapter;
                boolean isDark = activity.themeType == ThemeType.DARK;
                adapter.getClass();
                ActivityHelper.decode("", "");
                adapter.recipes.clear();
                adapter.recipes.addAll(recipes);
                adapter.darkMode = isDark;
                synchronized (adapter) {
                    DataSetObserver observer = adapter.b;
                    if (observer != null) {
                        observer.onChanged();
                    }
                }

                adapter.a_5.notifyChanged();
                return g_2.a;
            }
        }
        RecipeLoadCallback callback = new RecipeLoadCallback();
        ActivityHelper.decode("", "");
        ActivityHelper.decode("", "");
        if (repository.getLastLoadTime() <= 0L) {
            repository.load();
        }

        RecipeResultHandler loadCallback = new RecipeResultHandler(callback, this, repository);
        ArrayList<ArrayList<RecipeRepository.Meal>> cache = repository.cachedRecipes;
        if (cache.size() > 0) {
            loadCallback.invoke(cache);
        } else {
            // Nothing cached yet: load the recipes in a coroutine
            LoadRecipesJob job = new LoadRecipesJob(repository, loadCallback, null);
            lk.g_2 emptyContext = lk.g_2.a;
            f context = v_2.a(emptyContext, emptyContext, true);
            il.c_2 dispatcher = n0_2.a;
            f launchContext;
            if (context != dispatcher && context.a(lk.e_2.a_2.a) == null) {
                launchContext = context.R(dispatcher);
            } else {
                launchContext = context;
            }

            cl.a_2<g_2> coroutine = new t1_2(launchContext, true);
            coroutine.j0(1, coroutine, job);
        }
    }

    public static final class PageHolder {
        public final int position;

        public final View rootView;

        public final e_2 parentLayout;

        public final e_2 spaceView;

        public final e_2 titleTextView;

        public final e_2 breakfastLayout;

        public final e_2 launchLayout;

        public final e_2 dinnerLayout;

        public final e_2 breakfastImageView;

        public final e_2 launchImageView;

        public final e_2 dinnerImageView;

        public final e_2 scrollView;

        public PageHolder(ViewGroup parent, int position) {
            i_2.e(parent, ActivityHelper.decode("", ""));
            this.position = position;
            this.rootView = n1_2.e(parent, priritix.zero.fastingtracker.weightloss.R.layout.item_recipe_page, parent, false);
            final class ParentLayoutGetter extends j_2 implements a_2 {
                public ParentLayoutGetter() {
                    super(0);
                }

                @Override
                public final Object a() {
                    return (ConstraintLayout) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.parent_ll);
                }
            }
            this.parentLayout = q_2.F(new ParentLayoutGetter());
            final class SpaceViewGetter extends j_2 implements a_2 {
                public SpaceViewGetter() {
                    super(0);
                }

                @Override
                public final Object a() {
                    return PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.space_view);
                }
            }
            this.spaceView = q_2.F(new SpaceViewGetter());
            final class TitleTvGetter extends j_2 implements a_2 {
                public TitleTvGetter() {
                    super(0);
                }

                @Override
                public final Object a() {
                    return (TextView) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.title_tv);
                }
            }
            this.titleTextView = q_2.F(new TitleTvGetter());
            final class BreakfastLlGetter extends j_2 implements a_2 {
                public BreakfastLlGetter() {
                    super(0);
                }

                @Override
                public final Object a() {
                    return (LinearLayout) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.breakfast_ll);
                }
            }
            this.breakfastLayout = q_2.F(new BreakfastLlGetter());
            final class LaunchLlGetter extends j_2 implements a_2 {
                public LaunchLlGetter() {
                    super(0);
                }

                @Override
                public final Object a() {
                    return (LinearLayout) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.launch_ll);
                }
            }
            this.launchLayout = q_2.F(new LaunchLlGetter());
            final class DinnerLlGetter extends j_2 implements a_2 {
                public DinnerLlGetter() {
                    super(0);
                }

                @Override
                public final Object a() {
                    return (LinearLayout) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.dinner_ll);
                }
            }
            this.dinnerLayout = q_2.F(new DinnerLlGetter());
            final class BreakfastIvGetter extends j_2 implements a_2 {
                public BreakfastIvGetter() {
                    super(0);
                }

                @Override
                public final Object a() {
                    return (ImageView) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.breakfast_iv);
                }
            }
            this.breakfastImageView = q_2.F(new BreakfastIvGetter());
            final class LaunchIvGetter extends j_2 implements a_2 {
                public LaunchIvGetter() {
                    super(0);
                }

                @Override
                public final Object a() {
                    return (ImageView) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.launch_iv);
                }
            }
            this.launchImageView = q_2.F(new LaunchIvGetter());
            final class DinnerIvGetter extends j_2 implements a_2 {
                public DinnerIvGetter() {
                    super(0);
                }

                @Override
                public final Object a() {
                    return (ImageView) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.dinner_iv);
                }
            }
            this.dinnerImageView = q_2.F(new DinnerIvGetter());
            final class ScrollViewGetter extends j_2 implements a_2 {
                public ScrollViewGetter() {
                    super(0);
                }

                @Override
                public final Object a() {
                    return (NestedScrollView) PageHolder.this.rootView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.scroll_view);
                }
            }
            this.scrollView = q_2.F(new ScrollViewGetter());
        }
    }

    public static final class RecipePagerAdapter extends w1.a_2 {
        public final HashMap<Integer, PageHolder> activePages = new HashMap<>();

        public final HashMap<Integer, PageHolder> recyclePool = new HashMap<>();

        public int nextItemId;

        public final ArrayList<RecipeRepository.RecipePage> recipes = new ArrayList<>();

        public boolean darkMode;

        public RecipePagerAdapter() {
        }

        @Override
        public final Object e(ViewGroup container, int position) {
            i_2.e(container, ActivityHelper.decode("", ""));
            uk.v_2 holderRef = new uk.v_2<>();
            HashMap<Integer, PageHolder> pool = this.recyclePool;
            // Reuse a recycled page if one is available
            Iterator<Map.Entry<Integer, PageHolder>> iterator = pool.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry<Integer, PageHolder> entry = iterator.next();
                i_2.d(entry, ActivityHelper.decode("", ""));
                holderRef.a = entry.getValue();
            }

            Object reused = holderRef.a;
            if (reused == null) {
                holderRef.a = new PageHolder(container, ++this.nextItemId);
            } else {
                pool.remove(Integer.valueOf(((PageHolder) reused).position));
            }

            float titleSize = n1_2.d(container, priritix.zero.fastingtracker.weightloss.R.dimen.sp_16);
            float spaceGap = n1_2.d(container, priritix.zero.fastingtracker.weightloss.R.dimen.dp_2);
            RecipeRepository.RecipePage page = this.recipes.get(position);
            boolean updateScroll = !TextUtils.equals(page.title, ((TextView) ((PageHolder) holderRef.a).titleTextView.a()).getText());
            ((TextView) ((PageHolder) holderRef.a).titleTextView.a()).setText(page.title);
            ArrayList<RecipeRepository.Meal> meals = page.meals;
            if (meals.size() >= 3) {
                RecipeRepository.Meal meal = meals.get(0);
                LinearLayout layout = (LinearLayout) ((PageHolder) holderRef.a).breakfastLayout.a();
                i_2.d(layout, ActivityHelper.decode("", ""));
                i_2.d(meal, ActivityHelper.decode("", ""));
                this.fillIngredients(layout, meal, titleSize, spaceGap);
                RecipeRepository.Companion companion = RecipeRepository.Companion;
                Context context = ((ImageView) ((PageHolder) holderRef.a).breakfastImageView.a()).getContext();
                i_2.d(context, ActivityHelper.decode("", ""));
                companion.getClass();
                RecipeRepository.Companion.loadImage(context, meal.image).v((ImageView) ((PageHolder) holderRef.a).breakfastImageView.a());
                meal = meals.get(1);
                layout = (LinearLayout) ((PageHolder) holderRef.a).launchLayout.a();
                i_2.d(layout, ActivityHelper.decode("", ""));
                i_2.d(meal, ActivityHelper.decode("", ""));
                this.fillIngredients(layout, meal, titleSize, spaceGap);
                context = ((ImageView) ((PageHolder) holderRef.a).launchImageView.a()).getContext();
                i_2.d(context, ActivityHelper.decode("", ""));
                RecipeRepository.Companion.loadImage(context, meal.image).v((ImageView) ((PageHolder) holderRef.a).launchImageView.a());
                meal = meals.get(2);
                layout = (LinearLayout) ((PageHolder) holderRef.a).dinnerLayout.a();
                i_2.d(layout, ActivityHelper.decode("", ""));
                i_2.d(meal, ActivityHelper.decode("", ""));
                this.fillIngredients(layout, meal, titleSize, spaceGap);
                context = ((ImageView) ((PageHolder) holderRef.a).dinnerImageView.a()).getContext();
                i_2.d(context, ActivityHelper.decode("", ""));
                RecipeRepository.Companion.loadImage(context, meal.image).v((ImageView) ((PageHolder) holderRef.a).dinnerImageView.a());
            }

            // A page now showing another recipe starts at the top
            if (updateScroll) {
                ((NestedScrollView) ((PageHolder) holderRef.a).scrollView.a()).setScrollY(0);
            }

            ((ConstraintLayout) ((PageHolder) holderRef.a).parentLayout.a()).post(new androidx.emoji2.text.l_2(holderRef, 12));
            container.addView(((PageHolder) holderRef.a).rootView);
            this.activePages.put(((PageHolder) holderRef.a).position, (PageHolder) holderRef.a);
            return holderRef.a;
        }

        @Override
        public final void a(ViewGroup container, int position, Object object) {
            i_2.e(container, ActivityHelper.decode("", ""));
            i_2.e(object, ActivityHelper.decode("", ""));
            PageHolder holder = (PageHolder) object;
            this.activePages.remove(Integer.valueOf(holder.position));
            ((ViewPager) container).removeView(holder.rootView);
            this.recyclePool.put(holder.position, holder);
        }

        @Override
        public final int c() {
            return this.recipes.size();
        }

        @Override
        public final int d(Object object) {
            i_2.e(object, ActivityHelper.decode("", ""));
            return -2;
        }

        @Override
        public final boolean f(View view, Object object) {
            i_2.e(view, ActivityHelper.decode("", ""));
            i_2.e(object, ActivityHelper.decode("", ""));
            return view == ((PageHolder) object).rootView;
        }

        public final void fillIngredients(LinearLayout container, RecipeRepository.Meal meal, float textSize, float spaceGap) {
            container.removeAllViews();
            int index = 0;

            for (Object element : meal.ingredients) {
                int next = index + 1;
                if (index < 0) {
                    a.a_2.A0();
                    throw null;
                }

                String text = (String) element;
                RecipeRepository.Companion.getClass();
                String new_text = RecipeRepository.Companion.getIngredientText(text);
                if (!TextUtils.isEmpty(new_text)) {
                    AppCompatTextView view = new AppCompatTextView(container.getContext(), null);
                    view.setText(new_text);
                    view.setTextColor(this.darkMode ? -421863193 : -10066330);
                    view.setTextSize(0, textSize);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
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
