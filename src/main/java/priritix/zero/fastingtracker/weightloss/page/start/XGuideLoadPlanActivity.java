/*
 * Shows a pager of image-and-text cards while one linear animator runs from 0 to 1, with its
 * length scaled by the number of cards. initViews builds the card list from the saved goals and a
 * plan preference, then gives it to LoadPlanPagerAdapter. It then does one-off setup: a data load,
 * handling of pending permissions, a guide-state save and step logs. Last, it starts the animator
 * and keeps it in a field, which the lifecycle methods pause, resume and cancel. The back key is
 * consumed: it opens the guide activity and finishes this one instead of taking the default path.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import kotlin.text.StringsKt;

import analytics.GuideTracker;
import analytics.LoadPlanAnalytics;
import analytics.SetupTracker;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import app.text.Strings;

import data.DataLoader;

import kotlin.Lazy;

import app.format.ErrorFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import model.GuideGoal;

import o4.PlanOverlayTouchBlocker;
import o4.PlanProgressUpdateListener;
import o4.PlanMadeListener;

import permission.PermissionChecks;

import app.repository.AppPrefs;
import prefs.GuideState;
import prefs.PlanPrefs;

import settings.DebugSettings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ui.LayoutUtils;

import kotlin.LazyKt;

public final class XGuideLoadPlanActivity extends BaseActivity {
  public static final int DEFAULT_INDEX = 0;

  /**
   * Bound to the main looper; onDestroy passes a null token to drop every pending callback and
   * message posted to it.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Each lazy runs findViewById once on its first getValue and caches the result, so reading one
   * before the layout is inflated would cache a null for good.
   */
  public final Lazy topView$delegate;

  public final Lazy progressNum$delegate;

  public final Lazy viewPager$delegate;

  /**
   * Null until initViews starts it and null again after onDestroy, so each lifecycle method
   * null-checks it before use.
   */
  public ValueAnimator animator;

  public XGuideLoadPlanActivity() {
    new LinkedHashMap<>();
    this.topView$delegate = LazyKt.lazy(new Function0() {
      public final Object invoke() {
        return (XGuideTopView) XGuideLoadPlanActivity.this.findViewById(R.id.top_view);
      }
    });
    this.progressNum$delegate = LazyKt.lazy(new Function0() {
      public final Object invoke() {
        return (TextView) XGuideLoadPlanActivity.this.findViewById(R.id.progress_num);
      }
    });
    this.viewPager$delegate = LazyKt.lazy(new Function0() {
      public final Object invoke() {
        return (ViewPager)XGuideLoadPlanActivity.this.findViewById(R.id.viewpager);
      }
    });
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    ValueAnimator animator = this.animator;
    if (animator != null) {
      animator.cancel();
    }
    // Clearing the field after cancel makes any later pause or resume call a no-op.
    this.animator = null;
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the back key is handled here; returning true stops the default back handling, and every
    // other key goes to super.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      LoadPlanAnalytics.Companion.logBackPress(this, Strings.decode("", ""));
      LoadPlanAnalytics.Companion.logBackEvent(this, Strings.decode("", ""));
      XGuideActivityActivity.GuideLauncher.start(this);
      Strings.decode("", "");
      finish();
      // Zero enter and exit animations make the switch to the guide activity instant.
      overridePendingTransition(0, 0);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onPause() {
    super.onPause();
    ValueAnimator animator = this.animator;
    if (animator != null) {
      animator.pause();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    ValueAnimator animator = this.animator;
    if (animator != null) {
      animator.resume();
    }
  }

  @Override
  public final int getLayoutId() {
    return R.layout.activity_x_guide_loadplan;
  }

  @Override
  public final void initData() {
    LoadPlanAnalytics.Companion.logPageShow(this, Strings.decode("", ""));
    LoadPlanAnalytics.Companion.logPageEvent(this, Strings.decode("", ""));
  }

  @Override
  public final void initViews() {
    // INVISIBLE rather than GONE hides the back and close controls but keeps their space in the
    // top bar; both lookups are null-checked.
    ImageView backIcon = ((XGuideTopView) this.topView$delegate.getValue()).findViewById(R.id.iv_back);
    if (backIcon != null) {
      backIcon.setVisibility(View.INVISIBLE);
    }
    View closeView = ((XGuideTopView) this.topView$delegate.getValue()).closeView;
    if (closeView != null) {
      closeView.setVisibility(View.INVISIBLE);
    }
    View noTouchView = findViewById(R.id.no_touch_view);
    // A full-screen view gets a touch listener, so touches on it go to that listener while the
    // animation runs.
    noTouchView.setOnTouchListener(new PlanOverlayTouchBlocker());
    DataLoader.Companion.getInstance(this).load();
    ArrayList<GuideItem> data = new ArrayList<>();
    AppPrefs prefs = AppPrefs.Companion.getInstance(this);
    ArrayList<GuideGoal> goals = prefs.getGoals();
    // The first card is used when no goal is picked or one of these goals is
    boolean flag = true;
    // Worked cases: an empty list keeps flag true; [FIRST] keeps it true; a non-empty list holding
    // none of FIRST, SECOND or THIRD sets it false and picks the second card image.
    if (goals.size() > 0 && !goals.contains(GuideGoal.FIRST) && !goals.contains(GuideGoal.SECOND) && !goals.contains(GuideGoal.THIRD))
      flag = false;
    if (flag) {
      String text = getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_load_plan_0254);
      Strings.decode("", "");
      // The text is lowercased with the first configured locale, then capitalized with the default
      // locale, so a string "MY PLAN" would become "My plan".
      Locale locale = getResources().getConfiguration().getLocales().get(0);
      String lowerText = text.toLowerCase(locale);
      data.add(new GuideItem(R.drawable.pic_guide_load_one, StringsKt.capitalize(lowerText, Locale.getDefault())));
    } else {
      data.add(new GuideItem(R.drawable.pic_guide_load_two, getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_load_plan_05ff)));
    } 
    data.add(new GuideItem(R.drawable.pic_guide_load_three, getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_load_plan_0600)));
    data.add(new GuideItem(R.drawable.pic_guide_load_four, getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_load_plan_0601)));
    data.add(new GuideItem(R.drawable.pic_guide_load_five, getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_load_plan_0602)));
    // init runs before isEnabled is read; the sixth card is optional, so the list holds 5 or 6
    // cards.
    PlanPrefs.Companion.init();
    if (PlanPrefs.isEnabled(this))
      data.add(new GuideItem(R.drawable.pic_guide_load_six, getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_load_plan_0603)));
    data.add(new GuideItem(R.drawable.pic_guide_load_seven, getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_load_plan_0604)));
    ((ViewPager)this.viewPager$delegate.getValue()).setAdapter(new LoadPlanPagerAdapter(data, AppPrefs.Companion.getInstance(this).isDarkMode()));
    if (PermissionChecks.isPending(this)) {
      // handle runs before clear, so the pending state is still set while it is handled.
      PermissionChecks.handle(this);
      PermissionChecks.clear(this);
    } 
    GuideState.Companion.save(this);
    GuideTracker.Companion.getInstance(this).logStep(Strings.decode("", ""));
    SetupTracker.Companion.getInstance(this).logStep(Strings.decode("", ""));
    // The card count drives the duration: 6 cards give 6 × 3000 = 18000 ms, or 6 × 500 = 3000 ms
    // in test mode.
    int animMultiple = data.size();
    // flag is reused here to hold the layout direction, which goes to the progress listener.
    flag = LayoutUtils.isRtl(this);
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
    // Each card is shown for 3 s, or 0.5 s in test mode
    if (DebugSettings.Companion.getInstance(this).testMode) {
      valueAnimator.setDuration((animMultiple * 500));
    } else {
      valueAnimator.setDuration((animMultiple * 3000));
    } 
    valueAnimator.setInterpolator(new LinearInterpolator());
    // The progress listener receives this activity, the RTL flag and the card count; the second
    // listener is attached as the animator's lifecycle listener.
    valueAnimator.addUpdateListener(new PlanProgressUpdateListener(this, flag, animMultiple));
    valueAnimator.addListener(new PlanMadeListener(this));
    valueAnimator.start();
    // The animator is stored after start so onPause, onResume and onDestroy can act on it.
    this.animator = valueAnimator;
  }

  /**
   * An immutable pair of a drawable resource id and display text for one card.
   */
  public static final class GuideItem {
    public final int imageRes;
    
    public GuideItem(int imageRes,String text) {
     this.imageRes = imageRes;
     this.text = text;
    }
    
    public final String text;

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof GuideItem)) {
        return false;
      }
      GuideItem other = (GuideItem) o;
      int otherImageRes = other.imageRes;
      if (imageRes != otherImageRes) {
        return false;
      }
      // Intrinsics.areEqual compares the texts without throwing on null.
      if (!Intrinsics.areEqual(text, other.text)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // Combines the fields as 31 × imageRes plus the text hash; imageRes 2 and a text hash of 5
      // give 62 + 5 = 67. text.hashCode is called directly, so text must be non-null here.
      int result = Integer.hashCode(imageRes) * 31;
      return text.hashCode() + result;
    }

    @Override
    public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(Strings.decode("", ""));
      ErrorFormatter.appendInt(imageRes, "", "", builder);
      // The builder gets a decoded prefix, then the image id, then the text and a closing
      // parenthesis.
      return builder.append(text).append(')').toString();
    }
  }
  
  /**
   * Inflates one page per card and records each page in viewCache by position, so destroyItem can
   * find the view to remove.
   */
  public static final class LoadPlanPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final ArrayList<GuideItem> items;
    public final boolean dimmed;
    public final HashMap<Integer, View> viewCache;
    public LoadPlanPagerAdapter(ArrayList<XGuideLoadPlanActivity.GuideItem> items, boolean dimmed){
      this.items = items;
      this.dimmed = dimmed;
      this.viewCache = new HashMap<>();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
      try {
        // Looks up the cached view by position; any exception from the removal is printed rather
        // than thrown.
        View view = viewCache.get(position);
        container.removeView(view);
      } catch (Exception exception) {
        exception.printStackTrace();
      } 
    }

    @Override
    public final int getCount() {
      return items.size();
    }
    
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
      GuideItem item = items.get(position);
      // A new view is inflated on every call; attachToRoot is false because the view is added by
      // hand below.
      View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.item_viewpager_loadplan, container, false);
      TextView textView = (TextView)inflate.findViewById(R.id.content_tv);
      textView.setText(item.text);
      // Text alpha is 1 normally and 0.8 when dimmed.
      float f = 1;
      Boolean dimmed = this.dimmed;
      if (dimmed) {
        f   = 0.8f;
      } 
      textView.setAlpha(f);
      ((ImageView)inflate.findViewById(R.id.cover_iv)).setImageResource(item.imageRes);
      // Added at index 0 of the container; the cache entry for this position is overwritten each
      // time the page is rebuilt.
      container.addView(inflate, 0);
      HashMap<Integer, View> viewCache = this.viewCache;
      viewCache.put(position, inflate);
      Strings.decode("", "");
      return inflate;
    }
    
    @Override
    public final boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself, so a page matches its key object exactly
      // when the two are equal.
      return  Intrinsics.areEqual(view, object);
    }
  }
}
