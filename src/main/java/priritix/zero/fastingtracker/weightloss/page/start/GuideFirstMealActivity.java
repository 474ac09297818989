/*
 * Shows the first-meal step of the new-user guide, where the user picks a breakfast time on hour,
 * minute and AM/PM pickers. initView logs a show event, wires the close, skip and next views to
 * GuideFirstMealClickListener, sets the themed picture and fills the pickers from the stored
 * work-day breakfast time. saveBreakfastTime, called by that listener, turns the picker values
 * back into milliseconds after midnight and stores them. The 12- or 24-hour choice is read once
 * from the settings store and decides both the picker setup and how picker values map to hours.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.graphics.Typeface;
import android.util.Log;
import android.widget.ImageView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

import base.BaseActivity;
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore;
import fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper;
import fasting.tracker.app.shared.ui.guide.GuideHourScrollListener;
import priritix.zero.fastingtracker.weightloss.utils.LanguageUtils;
import app.analytics.AnalyticsLogger;
import picker.PickerUtils;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.LazyKt;

public final class GuideFirstMealActivity extends BaseActivity {
	public NumberPickerView amPmPicker;
	/**
	 * Both lazies are built in the constructor, and Kotlin's lazy computes each value on first
	 * access and then keeps it.
	 */
	public final Lazy iconIv;
	public final Lazy is24hFormat;

	public NumberPickerView hourPicker;
	public NumberPickerView minutePicker;

	/**
	 * Returns the cached 24-hour flag, so the settings store is read only on the first call.
	 */
	public final boolean getIs24hFormat() {
		final Lazy lazy;
		final KProperty property;
		lazy = this.is24hFormat;
		property = GuideFirstMealActivity.properties[0];
		return (Boolean)lazy.getValue();
	}

	/**
	 * Builds milliseconds after midnight from the pickers. In 24-hour mode the hour picker value
	 * is the hour itself. In 12-hour mode a missing AM/PM picker counts as AM; for example, picker
	 * value 2 with PM gives hour 2 + 13 = 15, and with 30 minutes the result is 30*60000 +
	 * 15*3600000 = 55800000. A missing hour picker gives hour 0, and a missing minute picker gives
	 * 0 minutes.
	 */
	public final static void saveBreakfastTime(final GuideFirstMealActivity activity) {
		final NumberPickerView hourPicker;
		NumberPickerView amPmPicker;
		NumberPickerView minutePicker;
		boolean pm = true;
		hourPicker = activity.hourPicker;
		int minutes = 0;
		int hour;
		if (hourPicker != null) {
			if (activity.getIs24hFormat()) {
				hour = hourPicker.getValue();
			} else if (hourPicker.getValue() != 11) {
				amPmPicker = activity.amPmPicker;
				if (amPmPicker == null || amPmPicker.getValue() != 1) {
					pm = false;
				}
				// 12-hour picker values 0..10 stand for 1..11 o'clock
				if (pm) {
					hour = hourPicker.getValue() + 13;
				} else {
					hour = hourPicker.getValue() + 1;
				}
			} else {
				// 12-hour picker value 11 stands for 12 o'clock
				amPmPicker = activity.amPmPicker;
				if (amPmPicker == null || amPmPicker.getValue() != 1) {
					pm = false;
				}
				if (pm) {
					// Value 11 with PM is noon (hour 12), and value 11 with AM is midnight (hour
					// 0).
					hour = 12;
				} else {
					hour = 0;
				}
			}
		} else {
			hour = 0;
		}

		minutePicker = activity.minutePicker;
		if (minutePicker != null) {
			minutes = minutePicker.getValue();
		}

		// The 1000L factor makes each product a long, and hour*60*60 stays below 86400, so the int
		// part cannot overflow.
		long breakFastTime = minutes * 60 * 1000L + hour * 60 * 60 * 1000L;

		// The same time is written for work days and weekends, but initView reads back only the
		// work-day value.
		GoalStore.Companion.getInstance(activity).setMealTime(activity, DayType.WORK_DAY, MealType.BREAKFAST, breakFastTime);
		GoalStore.Companion.getInstance(activity).setMealTime(activity, DayType.WEEKEND, MealType.BREAKFAST, breakFastTime);
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.ActivityStackManager.getInstance().goBack(this);
	}

	@Override
	public void onDestroy() {
		ActivityLifecycleHelper.ActivityStackManager.getInstance().remove(this);
		super.onDestroy();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_guide_firstmeal;
	}

	@Override
	public void registerTracker() {
		ActivityLifecycleHelper.ActivityStackManager.getInstance().add(this);
	}

	@Override
	public void initView() {
		String content = "show_" + "firstmeal";
		Log.e("event_test", "guide_new_user_flow_android" + " + " + content);
		AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(this), this, "guide_new_user_flow_android",
				"show_" + "firstmeal", null, 0L, 24);
		findViewById(R.id.iv_close).setOnClickListener(new GuideFirstMealClickListener(0, this));
		findViewById(R.id.tv_skip).setOnClickListener(new GuideFirstMealClickListener(1, this));
		findViewById(R.id.tv_bt_next).setOnClickListener(new GuideFirstMealClickListener(2, this));
		int temp;
		// Ordinal 0 picks pic_firstmeal_bg and 1 picks the _dark variant; any other theme ordinal
		// throws NoWhenBranchMatchedException.
		switch (this.themeType.ordinal()) {
			case 0:
				temp = R.drawable.pic_firstmeal_bg;
				break;
			case 1:
				temp = R.drawable.pic_firstmeal_bg_dark;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		((ImageView) this.iconIv.getValue()).setImageResource(temp);
		ImageView imageview = (ImageView) this.iconIv.getValue();
		// Mirrors the picture horizontally for right-to-left languages.
		imageview.setScaleX(LanguageUtils.Companion.isRtl(this) ? -1.0F : 1.0F);

		this.hourPicker = ((NumberPickerView) findViewById(R.id.npv_hour));
		this.minutePicker = ((NumberPickerView) findViewById(R.id.npv_minute));
		this.amPmPicker = ((NumberPickerView) findViewById(R.id.npv_am_pm));

		NumberPickerView np;
		if (this.hourPicker != null) {
			String name = this.getString(R.string.roboto_medium);
			Typeface typeface = Typeface.create(name, 0);
			np = this.hourPicker;
			np.setContentTextTypeface(typeface);
			if (this.getIs24hFormat()) {
				PickerUtils.initHour24(np, 0, 23);
			} else {
				PickerUtils.initHour12(np, 1, 12);
			}
		}

		NumberPickerView minuteNp;
		if (this.minutePicker != null) {
			String name = this.getString(R.string.roboto_medium);
			Typeface typeface = Typeface.create(name, 0);
			minuteNp = this.minutePicker;
			minuteNp.setContentTextTypeface(typeface);
			PickerUtils.initMinute(minuteNp, 0, 59);
		}

		if (this.getIs24hFormat()) {
			if (this.amPmPicker != null) {
				// 8 is View.GONE, so the hidden AM/PM picker also takes no space.
				this.amPmPicker.setVisibility(8);
			}
		} else {
			np = this.amPmPicker;
			if (np != null) {
				String name = this.getString(R.string.roboto_medium);
				Typeface typeface = Typeface.create(name, 0);
				np.setContentTextTypeface(typeface);
				// AM sits at value 0 and PM at value 1, which matches the value-1-means-PM test in
				// saveBreakfastTime.
				String[] displayedValues = new String[2];
				String label = this.getResources().getString(R.string.am);
				displayedValues[0] = label;
				label = this.getResources().getString(R.string.pm);
				displayedValues[1] = label;
				np.setDisplayedValues(displayedValues);
				np.setMinValue(0);
				np.setMaxValue(1);
			}
		}

		long lmt = GoalStore.Companion.getInstance(this).getMealTime(DayType.WORK_DAY, MealType.BREAKFAST);
		// Splits the stored milliseconds; for 55800000 this gives hour 15 and minute 1800000 /
		// 60000 = 30.
		int hour = (int)(lmt / 3600000L);
		int minute = (int)(lmt % 3600000L / 60000L);

		if (this.minutePicker != null) {
			this.minutePicker.setValue(minute);
		}

		NumberPickerView hourNp;
		if (this.getIs24hFormat()) {
			if (this.hourPicker != null) {
				hourNp = this.hourPicker;
				hourNp.setValue(hour);
			}
		} else if (hour == 0) {
			np = this.amPmPicker;
			if (np != null) {
				np.setValue(0);
			}

			hourNp = this.hourPicker;
			if (hourNp != null) {
				hourNp.setValue(11);
			}
		} else if (hour == 12) {
			np = this.amPmPicker;
			if (np != null) {
				np.setValue(1);
			}

			hourNp = this.hourPicker;
			if (hourNp != null) {
				hourNp.setValue(11);
			}
		} else if (hour > 12) {
			NumberPickerView hp = this.hourPicker;
			if (hp != null) {
				hp.setValue(hour - 13);
			}
			NumberPickerView ap = this.amPmPicker;
			if (ap != null) {
				ap.setValue(1);
			}
		} else {
			NumberPickerView hp = this.hourPicker;
			if (hp != null) {
				hp.setValue(hour - 1);
			}
			NumberPickerView ap = this.amPmPicker;
			if (ap != null) {
				ap.setValue(0);
			}
		}

		final NumberPickerView hourNpProxy;
		// XOR with true negates the flag, so the scroll listener is attached to the hour picker
		// only in 12-hour mode.
		if (this.getIs24hFormat() ^ true) {
			hourNpProxy = this.hourPicker;
			if (hourNpProxy != null) {
				hourNpProxy.setOnValueChangeListenerInScrolling(new GuideHourScrollListener(this));
			}
		}

	}

	static final public class Companion {
		private Companion() {
		}
	}

	/**
	 * Index 0 names the time-format property that getIs24hFormat looks up, and index 1 names the
	 * icon view.
	 */
	static final public KProperty[] properties;
	static final public Companion Companion;

	static {
		properties = new KProperty[]{
				new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GuideFirstMealActivity.class),
						"is24hTimeFormat", "is24hTimeFormat()Z"),
				new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GuideFirstMealActivity.class), "iconIv",
						"getIconIv()Landroid/widget/ImageView;")
		};
		Companion = new Companion();
	}

	/**
	 * The icon lookup must first run after the layout is set, because a null from findViewById
	 * would be cached for the life of the activity.
	 */
	public GuideFirstMealActivity() {
		this.is24hFormat = LazyKt.lazy(new Function0<Boolean>() {
			@Override
			public Boolean invoke() {
				return SettingsStore.Companion.getInstance(GuideFirstMealActivity.this).getTimeFormat() == TimeFormat.FORMAT_24H;
			}
		});
		this.iconIv = LazyKt.lazy(new Function0<ImageView>() {
			@Override
			public ImageView invoke() {
				return (ImageView) GuideFirstMealActivity.this.findViewById(R.id.icon_iv);
			}
		});

	}
}
