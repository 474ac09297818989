/*
 * Guide step that asks the user to allow notifications. initData sets a static in-guide flag on
 * NotificationPermissions, records guide step 1 and logs the page. initViews fills the texts and
 * wires the top bar, next button and later link. onResume picks the next button's label from an
 * intent boolean and the permission state. When that boolean is false and notifications are on, it
 * also posts a runnable 200 ms later. System back and the top bar's back go to the last-meal step,
 * while close goes to the guide activity; permission results are handed on to
 * NotificationPermissions.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import analytics.TrackingHelper;

import android.widget.TextView;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import app.text.Strings;

import util.IntentUtils;

import androidx.core.app.NotificationManagerCompat;

import kotlin.Lazy;

import java.util.LinkedHashMap;

import permission.NotificationPermissions;

import prefs.Prefs;

import kotlin.jvm.functions.Function0;

import text.EmojiUtils;

import ui.LayoutUtils;

import kotlin.LazyKt;

import w3.NotificationsAllowedRunnable;

public final class XGuideNotificationPermissionActivity extends BaseActivity {
  public static final int DEFAULT_INDEX = 0;

  /**
   * Each view lookup runs once on first getValue and is then cached, so none may be read before
   * the layout is inflated.
   */
  public final Lazy laterText$delegate = LazyKt.lazy(new Function0() {
        public final Object invoke() {
          return findViewById(R.id.later_tv);
        }
      });
  
  public final Lazy fatBurningText$delegate = LazyKt.lazy(new Function0() {
        public final Object invoke() {
          return findViewById(R.id.fat_burning_active);
        }
      });
  
  public final Lazy nextButton$delegate = LazyKt.lazy(new Function0() {
        public final Object invoke() {
          return findViewById(R.id.tv_bt_next);
        }
      });
  
  public final Lazy intermittentText$delegate = LazyKt.lazy(new Function0() {
        public final Object invoke() {
          return findViewById(R.id.intermittent_fasting_tv);
        }
      });
  
  /**
   * The boolean extra is read once, with false as the default, and cached; a later change to the
   * intent is not seen.
   */
  public final Lazy intentData$delegate;
  
  public XGuideNotificationPermissionActivity() {
    new LinkedHashMap();
    this.intentData$delegate = LazyKt.lazy(new Function0() {
          public final Object invoke() {
            return IntentUtils.getBooleanExtra("", "", getIntent(), false);
          }
        });
  }
  
  @Override
  public final void onBackPressed() {
    TrackingHelper.Companion.getInstance(this).logEvent(Strings.decode("", ""), Strings.decode("", ""));
    XGuideLastMealActivity.Launcher.start(this);
    Strings.decode("", ""); 
    finish();
    // Turns off the transition animation when going back to the last-meal step.
    overridePendingTransition(0, 0);
  }
  
  @Override
  public final void onDestroy() {
    super.onDestroy();
  }
  
  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // super runs first, then the request code and this activity go to NotificationPermissions.
    NotificationPermissions.Companion.onRequestResult(requestCode, this);
  }
  
  @Override
  public final void onResume() {
    super.onResume();
    ((TextView)this.nextButton$delegate.getValue()).setText((!((Boolean)this.intentData$delegate.getValue()).booleanValue() && !NotificationPermissions.Companion.isGranted(this)) ? getString(R.string.x_guide_notification_permission_0072) : getString(R.string.x_guide_notification_permission_01c8));
    if (!((Boolean)this.intentData$delegate.getValue()).booleanValue()) {
      Strings.decode("", ""); 
      // Notifications are already allowed, so move on by itself
      if (NotificationManagerCompat.from(this).areNotificationsEnabled())
        ((TextView)this.nextButton$delegate.getValue()).postDelayed(new NotificationsAllowedRunnable(this, 1), 200L); 
    } 
  }
  
  @Override
  public final int getLayoutId() {
    return R.layout.activity_x_guide_notification_permission;
  }
  
  @Override
  public final void initData() {
    // Set before the step is saved and logged, so later permission handling can tell it came from
    // the guide.
    NotificationPermissions.inGuide = true;
    Prefs.Companion.getInstance(this).setGuideStep(1, this);
    TrackingHelper.Companion.getInstance(this).logPage(Strings.decode("", ""));
    TrackingHelper.Companion.getInstance(this).logEvent(Strings.decode("", ""), Strings.decode("", ""));
  }
  
  @Override
  public final void initViews() {
    ((TextView)this.intermittentText$delegate.getValue()).setText(getString(R.string.x_guide_want_reach_0238) + "" + getString(R.string.x_guide_notification_permission_0537));
    ((XGuideTopView)findViewById(R.id.guide_top_view)).setListener(new XGuideTopView.Listener () {
          @Override
          public void onCloseClick() {
            TrackingHelper.Companion.getInstance(XGuideNotificationPermissionActivity.this).logEvent(Strings.decode("", ""), Strings.decode("", ""));
            XGuideActivityActivity.GuideLauncher.start(XGuideNotificationPermissionActivity.this);
            Strings.decode("", ""); 
            XGuideNotificationPermissionActivity.this.finish();
          }
          
          @Override
          public void onBackClick() {
            // The top bar's back button mirrors onBackPressed: log, open the last-meal step,
            // finish and skip the transition.
            TrackingHelper.Companion.getInstance(XGuideNotificationPermissionActivity.this).logEvent(Strings.decode("", ""), Strings.decode("", ""));
            XGuideLastMealActivity.Launcher.start(XGuideNotificationPermissionActivity.this);
            Strings.decode("", ""); 
            XGuideNotificationPermissionActivity.this.finish();
            XGuideNotificationPermissionActivity.this.overridePendingTransition(0, 0);
          }
        });
    ((TextView)this.nextButton$delegate.getValue()).setOnClickListener(new r3.NotificationAskClickListener(this, 5));
    TextView fattv = (TextView) this.fatBurningText$delegate.getValue();
    LayoutUtils.isRtl(this);
    String fb = getString(R.string.x_guide_notification_permission_04ac);
    // The fat-burning text gets a code point appended to it by EmojiUtils before it is shown.
    fattv.setText(EmojiUtils.appendEmoji(fb, 128293));
    ((TextView) this.laterText$delegate.getValue()).setOnClickListener(new r3.NotificationLaterClickListener(this, 7));
  }
}
