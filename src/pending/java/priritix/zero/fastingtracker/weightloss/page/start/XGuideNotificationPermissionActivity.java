package priritix.zero.fastingtracker.weightloss.page.start;

import analytics.TrackingHelper;

import android.widget.TextView;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

import codec.Strings;

import common.ViewInflater;

import d0.x_2;

import hm.f_2;

import java.util.LinkedHashMap;

import permission.NotificationPermissions;

import prefs.Prefs;

import sm.a_2;

import text.EmojiUtils;

import ui.LayoutUtils;

import util.LazyUtils;

import w3.t_2;

public final class XGuideNotificationPermissionActivity extends BaseActivity {
  public static final int DEFAULT_INDEX = 0;

  public final f_2 laterText$delegate = LazyUtils.lazy(new a_2() {
        public final Object b() {
          return findViewById(R.id.later_tv);
        }
      });
  
  public final f_2 fatBurningText$delegate = LazyUtils.lazy(new a_2() {
        public final Object b() {
          return findViewById(R.id.fat_burning_active);
        }
      });
  
  public final f_2 nextButton$delegate = LazyUtils.lazy(new a_2() {
        public final Object b() {
          return findViewById(R.id.tv_bt_next);
        }
      });
  
  public final f_2 intermittentText$delegate = LazyUtils.lazy(new a_2() {
        public final Object b() {
          return findViewById(R.id.intermittent_fasting_tv);
        }
      });
  
  public final f_2 intentData$delegate;
  
  public XGuideNotificationPermissionActivity() {
    new LinkedHashMap();
    this.intentData$delegate = LazyUtils.lazy(new a_2() {
          public final Object b() {
            return ViewInflater.getBooleanExtra("", "", getIntent(), false);
          }
        });
  }
  
  @Override
  public final void onBackPressed() {
    TrackingHelper.Companion.getInstance(this).logEvent(Strings.decode("", ""), Strings.decode("", ""));
    XGuideLastMealActivity.Launcher.start(this);
    Strings.decode("", ""); 
    finish();
    overridePendingTransition(0, 0);
  }
  
  @Override
  public final void onDestroy() {
    super.onDestroy();
  }
  
  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    NotificationPermissions.Companion.onRequestResult(requestCode, this);
  }
  
  @Override
  public final void onResume() {
    super.onResume();
    ((TextView)this.nextButton$delegate.b()).setText((!((Boolean)this.intentData$delegate.b()).booleanValue() && !NotificationPermissions.Companion.isGranted(this)) ? getString(2131755122) : getString(2131755464));
    if (!((Boolean)this.intentData$delegate.b()).booleanValue()) {
      Strings.decode("", ""); 
      // Notifications are already allowed, so move on by itself
      if ((new x_2(this)).a())
        ((TextView)this.nextButton$delegate.b()).postDelayed(new t_2(this, 1), 200L); 
    } 
  }
  
  @Override
  public final int getLayoutId() {
    return R.layout.activity_x_guide_notification_permission;
  }
  
  @Override
  public final void initData() {
    NotificationPermissions.inGuide = true;
    Prefs.Companion.getInstance(this).setGuideStep(1, this);
    TrackingHelper.Companion.getInstance(this).logPage(Strings.decode("", ""));
    TrackingHelper.Companion.getInstance(this).logEvent(Strings.decode("", ""), Strings.decode("", ""));
  }
  
  @Override
  public final void initViews() {
    ((TextView)this.intermittentText$delegate.b()).setText(getString(2131755576) + "" + getString(2131756343));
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
            TrackingHelper.Companion.getInstance(XGuideNotificationPermissionActivity.this).logEvent(Strings.decode("", ""), Strings.decode("", ""));
            XGuideLastMealActivity.Launcher.start(XGuideNotificationPermissionActivity.this);
            Strings.decode("", ""); 
            XGuideNotificationPermissionActivity.this.finish();
            XGuideNotificationPermissionActivity.this.overridePendingTransition(0, 0);
          }
        });
    ((TextView)this.nextButton$delegate.b()).setOnClickListener(new r3.b_2(this, 5));
    TextView fattv = (TextView) this.fatBurningText$delegate.b();
    LayoutUtils.isRtl(this);
    String fb = getString(2131756204);
    fattv.setText(EmojiUtils.appendEmoji(fb, 128293));
    ((TextView) this.laterText$delegate.b()).setOnClickListener(new r3.c_2(this, 7));
  }
}
