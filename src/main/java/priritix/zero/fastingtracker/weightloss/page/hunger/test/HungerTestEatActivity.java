/*
 * Lets the user type what they ate, or pick one of six preset food labels, before moving on with a
 * Next button that stays disabled while the trimmed text is empty. The text is kept across
 * recreation through the saved-state bundle; on a fresh start it comes from the last eat input
 * stored by DataManager. The activity is handed to r3.EatTestHelper: it is attached in
 * registerEvents and detached in onDestroy, and back presses are passed to it. The preset chips
 * are TextViews built at runtime inside a FlowLayout and kept in symptomViews, so their styling
 * can be reset whenever the text changes.
 */
package priritix.zero.fastingtracker.weightloss.page.hunger.test;

import a3.DataManager;

import util.ActivityHelper;
import kotlin.LazyKt;

import kotlin.text.StringsKt;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import c4.ShowKeyboardOnFocusListener;

import kotlin.NoWhenBranchMatchedException;

import com.nex3z.flowlayout.FlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k3.ActionClickListener;
import k3.RootClickListener;

import o3.GroupClickListener;

import base.BaseActivity;


import w2.PageSource;

import app.model.HungerLog;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HungerTestEatActivity extends BaseActivity {
    public static final int ZERO;
    public final Lazy closeViewLazy;
    public final Lazy editTextLazy;
    public final Lazy flowLayoutLazy;
    public final Lazy nextButtonLazy;
    public final Lazy topClickViewLazy;
    public final Lazy bottomClickViewLazy;
    /**
     * Chip sizes are read once from resources. Height and paddings are truncated to int pixels,
     * while the text size keeps its float value for setTextSize in pixels.
     */
    public final Lazy itemHeightLazy;
    public final Lazy itemPaddingStartLazy;
    public final Lazy textSizeLazy;
    public final Lazy itemPaddingEndLazy;
    /**
     * Every chip created in initViews, in creation order; the text watcher walks this list to
     * clear all highlights.
     */
    public final ArrayList<TextView> symptomViews;
    public final Lazy recordLazy;
    /**
     * Defaults to -1 when the intent carries no id.
     */
    public final Lazy recordIdLazy;
    /**
     * Text used to prefill the input; onCreate sets it before super.onCreate, so it is ready
     * before any view setup.
     */
    public String inputText;
    public final Lazy sourceLazy;

    static {
        ZERO = 0;
    }

    public HungerTestEatActivity() {
        super();
        final class CloseViewProvider extends Lambda implements Function0 {
            public CloseViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ImageView) HungerTestEatActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.iv_close);
            }
        }
        closeViewLazy = LazyKt.lazy(new CloseViewProvider());
        final class EditTextProvider extends Lambda implements Function0 {
            public EditTextProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (EditText) HungerTestEatActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.eat_et);
            }
        }
        editTextLazy = LazyKt.lazy(new EditTextProvider());
        final class FlowLayoutProvider extends Lambda implements Function0 {
            public FlowLayoutProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (FlowLayout) HungerTestEatActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.symptom_flow_layout);
            }
        }
        flowLayoutLazy = LazyKt.lazy(new FlowLayoutProvider());
        final class NextButtonProvider extends Lambda implements Function0 {
            public NextButtonProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HungerTestEatActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_bt_next);
            }
        }
        nextButtonLazy = LazyKt.lazy(new NextButtonProvider());
        final class TopClickViewProvider extends Lambda implements Function0 {
            public TopClickViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HungerTestEatActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.top_click_view);
            }
        }
        topClickViewLazy = LazyKt.lazy(new TopClickViewProvider());
        final class BottomClickViewProvider extends Lambda implements Function0 {
            public BottomClickViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HungerTestEatActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.bottom_click_view);
            }
        }
        bottomClickViewLazy = LazyKt.lazy(new BottomClickViewProvider());
        final class ItemHeightProvider extends Lambda implements Function0 {
            public ItemHeightProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (int) HungerTestEatActivity.this.getResources()
                        .getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.dp_38);
            }
        }
        itemHeightLazy = LazyKt.lazy(new ItemHeightProvider());
        final class ItemPaddingStartProvider extends Lambda implements Function0 {
            public ItemPaddingStartProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (int) HungerTestEatActivity.this.getResources()
                        .getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.dp_15);
            }
        }
        itemPaddingStartLazy = LazyKt.lazy(new ItemPaddingStartProvider());
        final class TextSizeProvider extends Lambda implements Function0 {
            public TextSizeProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HungerTestEatActivity.this.getResources()
                        .getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.sp_16);
            }
        }
        textSizeLazy = LazyKt.lazy(new TextSizeProvider());
        final class ItemPaddingEndProvider extends Lambda implements Function0 {
            public ItemPaddingEndProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (int) HungerTestEatActivity.this.getResources()
                        .getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.dp_14);
            }
        }
        itemPaddingEndLazy = LazyKt.lazy(new ItemPaddingEndProvider());
        symptomViews = new ArrayList<>();
        final class RecordProvider extends Lambda implements Function0 {
            public RecordProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Serializable serializableExtra = HungerTestEatActivity.this.getIntent()
                        .getSerializableExtra(ActivityHelper.decode("", ""));
                // Throws if the intent has no HungerLog extra, so any read of recordLazy needs the
                // launcher to supply one.
                Intrinsics.checkNotNull(serializableExtra,
                        ActivityHelper.decode("",
                        ""));
                return (HungerLog) serializableExtra;
            }
        }
        recordLazy = LazyKt.lazy(new RecordProvider());
        final class RecordIdProvider extends Lambda implements Function0 {
            public RecordIdProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HungerTestEatActivity.this.getIntent()
                        .getLongExtra(ActivityHelper.decode("", ""), -1L);
            }
        }
        recordIdLazy = LazyKt.lazy(new RecordIdProvider());
        inputText = "";
        final class SourceProvider extends Lambda implements Function0 {
            public SourceProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Serializable serializableExtra = HungerTestEatActivity.this.getIntent()
                        .getSerializableExtra(ActivityHelper.decode("", ""));
                // Throws if the intent lacks a PageSource extra rather than returning null.
                Intrinsics.checkNotNull(serializableExtra,
                        ActivityHelper.decode("",
                        ""));
                return (PageSource) serializableExtra;
            }
        }
        sourceLazy = LazyKt.lazy(new SourceProvider());
    }

    @Override
    public final int getLayoutId() {
        return priritix.zero.fastingtracker.weightloss.R.layout.activity_hunger_test_eat;
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so leaving the screen is up to EatTestHelper.onBack.
        r3.EatTestHelper.INSTANCE.getInstance().onBack(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String string;
        if (bundle != null) {
            string = bundle.getString(ActivityHelper.decode("", ""));
        } else {
            string = null;
        }
        // Saved text takes priority; DataManager's last input is used only on a fresh start or
        // when the saved key holds null. For example, after a rotation with "rice" typed, "rice"
        // comes back even if the stored last input differs.
        inputText = string == null ? DataManager.Companion.getInstance(this).getLastEatInput() : string;
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        // Detached before super.onDestroy, pairing with the attach in registerEvents.
        r3.EatTestHelper.INSTANCE.getInstance().detach(this);
        super.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        // super is not called here, so the text comes back only through inputText in onCreate and
        // the setText call in initViews.
        Intrinsics.checkNotNullParameter(bundle, ActivityHelper.decode("", ""));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, ActivityHelper.decode("", ""));
        super.onSaveInstanceState(bundle);
        // The text is saved trimmed, so leading or trailing spaces are dropped after recreation.
        bundle.putString(ActivityHelper.decode("", ""), StringsKt.trim(getEditText().getText().toString()).toString());
    }

    @Override
    public final void registerEvents() {
        r3.EatTestHelper.INSTANCE.getInstance().attach(this);
    }

    @Override
    public final void initViews() {
        ((ImageView) closeViewLazy.getValue()).setOnClickListener(new RootClickListener(this, 13));
        getNextButton().setOnClickListener(new ActionClickListener(this, 9));
        ((View) topClickViewLazy.getValue()).setOnClickListener(new q3.PageClickListener(this, 1));
        ((View) bottomClickViewLazy.getValue()).setOnClickListener(new GroupClickListener(this, 3));
        TextView view = getEditText();
        Intrinsics.checkNotNullExpressionValue(view, ActivityHelper.decode("", ""));
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                int zero = HungerTestEatActivity.ZERO;
                HungerTestEatActivity activity = HungerTestEatActivity.this;
                // Next is dimmed to 60% alpha and made unclickable when the trimmed text is empty;
                // for example, three spaces count as empty.
                if (TextUtils.isEmpty(StringsKt.trim(activity.getEditText().getText().toString()).toString())) {
                    activity.getNextButton().setAlpha(0.6F);
                    activity.getNextButton().setClickable(false);
                    activity.getNextButton().setEnabled(false);
                } else {
                    activity.getNextButton().setAlpha(1.0F);
                    activity.getNextButton().setClickable(true);
                    activity.getNextButton().setEnabled(true);
                }
                // Any edit resets every chip to the unselected style.
                Iterator<TextView> iterator = activity.symptomViews.iterator();
                while (iterator.hasNext()) {
                    activity.updateItemStyle(iterator.next(), false);
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        // The watcher is registered first, so this setText runs it and sets the Next state from
        // the prefilled text. No chips exist yet at that point, so each chip gets its starting
        // style from the comparison in the loop below. The cursor is then moved to the end.
        getEditText().setText(this.inputText);
        getEditText().setSelection(getEditText().getText().length());
        View editView = getEditText();
        Intrinsics.checkNotNullExpressionValue(editView, ActivityHelper.decode("", ""));
        ActivityHelper.decode("", "");
        // Focus the input and show the keyboard once the window has focus
        try {
            editView.setFocusable(true);
            editView.setFocusableInTouchMode(true);
            ActivityHelper.decode("", "");
            editView.requestFocus();
            // If the window already has focus, the keyboard is shown at once; otherwise
            // ShowKeyboardOnFocusListener is registered to act when focus arrives. Any exception
            // is only printed, so view setup continues.
            if (editView.hasWindowFocus()) {
                c4.ViewClickHelper.showSoftInput(editView);
            } else {
                editView.getViewTreeObserver().addOnWindowFocusChangeListener(new ShowKeyboardOnFocusListener(editView));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Lazy flowLayoutHolder = flowLayoutLazy;
        ((FlowLayout) flowLayoutHolder.getValue()).setGravity(ob.LayoutDirectionHelper.isRtl(this) ? 5 : 3);
        // Six preset labels in this fixed order; each one becomes one chip.
        for (Number number : (List<? extends Number>) kotlin.collections.CollectionsKt.listOf(new Integer[]{priritix.zero.fastingtracker.weightloss.R.string.baby_describe_15,
                priritix.zero.fastingtracker.weightloss.R.string.rice,
                priritix.zero.fastingtracker.weightloss.R.string.noodles,
                priritix.zero.fastingtracker.weightloss.R.string.oatmeal,
                priritix.zero.fastingtracker.weightloss.R.string.baby_describe_16,
                priritix.zero.fastingtracker.weightloss.R.string.egg})) {
            int intValue = number.intValue();
            ViewGroup group = (FlowLayout) flowLayoutHolder.getValue();
            String currentInput = this.inputText;
            String label = getString(intValue);
            Intrinsics.checkNotNullExpressionValue(label, ActivityHelper.decode("", ""));
            // A chip starts selected only when its label equals the prefilled text exactly, with
            // case and spacing compared as they are.
            boolean selected = TextUtils.equals(label, currentInput);
            AppCompatTextView itemView = new AppCompatTextView(((FlowLayout) flowLayoutHolder.getValue()).getContext(), null);
            // -2 is WRAP_CONTENT width, 17 is CENTER gravity, and text-size unit 0 is pixels,
            // matching the raw dimension read above.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(-2, ((Number) itemHeightLazy.getValue()).intValue()));
            itemView.setGravity(17);
            itemView.setPaddingRelative(((Number) itemPaddingStartLazy.getValue()).intValue(), 0, ((Number) itemPaddingEndLazy.getValue()).intValue(), 0);
            itemView.setTextSize(0, ((Number) textSizeLazy.getValue()).floatValue());
            itemView.setText(label);
            // Added to symptomViews before it is styled, so later edits can reset it too.
            symptomViews.add(itemView);
            updateItemStyle(itemView, selected);
            itemView.post(new p2.PostedTask(3, itemView, this));
            itemView.setOnClickListener(new hunger.ui.HungerOptionClickListener(this, label, itemView));
            group.addView(itemView);
        }
    }

    public final EditText getEditText() {
        return (EditText) editTextLazy.getValue();
    }

    public final View getNextButton() {
        return (View) nextButtonLazy.getValue();
    }

    /**
     * Selected chips get the select background, white text (-1 is 0xFFFFFFFF) and style 1 (bold);
     * unselected chips get the food background, a color that depends on the theme, and style 0
     * (normal). Both cases use FontManager's typeface.
     */
    public final void updateItemStyle(TextView view, boolean selected) {
        int style = 1;
        Typeface typeface;
        if (selected) {
            view.setBackground(getResources()
                    .getDrawable(priritix.zero.fastingtracker.weightloss.R.drawable.bg_hungry_symptom_item_select,
                    getTheme()));
            view.setTextColor(-1);
            typeface = app.util2.FontManager.getInstance().getTypeface();
        } else {
            view.setBackground(getResources()
                    .getDrawable(priritix.zero.fastingtracker.weightloss.R.drawable.bg_hungry_food_item, getTheme()));
            // themeType ordinals 0 and 1 each map to one fixed ARGB color; any other ordinal
            // throws NoWhenBranchMatchedException, so a new theme value needs its own branch here.
            int themeIndex = themeType.ordinal();
            int color;
            if (themeIndex != 0) {
                if (themeIndex != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                color = 1862270975;
            } else {
                color = 1846951769;
            }
            view.setTextColor(color);
            typeface = app.util2.FontManager.getInstance().getTypeface();
            style = 0;
        }
        view.setTypeface(typeface, style);
    }
}
