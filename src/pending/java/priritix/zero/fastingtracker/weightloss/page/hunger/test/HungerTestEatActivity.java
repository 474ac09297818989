package priritix.zero.fastingtracker.weightloss.page.hunger.test;

import a3.DataManager;

import a5.ActivityHelper;
import a5.q_2;

import al.k_2;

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

import c8.j0_2;

import com.nex3z.flowlayout.FlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k3.ActionClickListener;
import k3.RootClickListener;

import o3.GroupClickListener;

import t2.BaseActivity;

import uk.j_2;

import w2.PageSource;

import z2.HungerRecord;

public final class HungerTestEatActivity extends BaseActivity {
    public static final int ZERO;
    public final ik.e_2 closeViewLazy;
    public final ik.e_2 editTextLazy;
    public final ik.e_2 flowLayoutLazy;
    public final ik.e_2 nextButtonLazy;
    public final ik.e_2 topClickViewLazy;
    public final ik.e_2 bottomClickViewLazy;
    public final ik.e_2 itemHeightLazy;
    public final ik.e_2 itemPaddingStartLazy;
    public final ik.e_2 textSizeLazy;
    public final ik.e_2 itemPaddingEndLazy;
    public final ArrayList<TextView> symptomViews;
    public final ik.e_2 recordLazy;
    public final ik.e_2 recordIdLazy;
    public String inputText;
    public final ik.e_2 sourceLazy;

    static {
        ZERO = 0;
    }

    public HungerTestEatActivity() {
        super();
        final class CloseViewProvider extends j_2 implements tk.a_2 {
            public CloseViewProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return (ImageView) HungerTestEatActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.iv_close);
            }
        }
        closeViewLazy = q_2.F(new CloseViewProvider());
        final class EditTextProvider extends j_2 implements tk.a_2 {
            public EditTextProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return (EditText) HungerTestEatActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.eat_et);
            }
        }
        editTextLazy = q_2.F(new EditTextProvider());
        final class FlowLayoutProvider extends j_2 implements tk.a_2 {
            public FlowLayoutProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return (FlowLayout) HungerTestEatActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.symptom_flow_layout);
            }
        }
        flowLayoutLazy = q_2.F(new FlowLayoutProvider());
        final class NextButtonProvider extends j_2 implements tk.a_2 {
            public NextButtonProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return HungerTestEatActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.tv_bt_next);
            }
        }
        nextButtonLazy = q_2.F(new NextButtonProvider());
        final class TopClickViewProvider extends j_2 implements tk.a_2 {
            public TopClickViewProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return HungerTestEatActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.top_click_view);
            }
        }
        topClickViewLazy = q_2.F(new TopClickViewProvider());
        final class BottomClickViewProvider extends j_2 implements tk.a_2 {
            public BottomClickViewProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return HungerTestEatActivity.this.findViewById(priritix.zero.fastingtracker.weightloss.R.id.bottom_click_view);
            }
        }
        bottomClickViewLazy = q_2.F(new BottomClickViewProvider());
        final class ItemHeightProvider extends j_2 implements tk.a_2 {
            public ItemHeightProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return (int) HungerTestEatActivity.this.getResources()
                        .getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.dp_38);
            }
        }
        itemHeightLazy = q_2.F(new ItemHeightProvider());
        final class ItemPaddingStartProvider extends j_2 implements tk.a_2 {
            public ItemPaddingStartProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return (int) HungerTestEatActivity.this.getResources()
                        .getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.dp_15);
            }
        }
        itemPaddingStartLazy = q_2.F(new ItemPaddingStartProvider());
        final class TextSizeProvider extends j_2 implements tk.a_2 {
            public TextSizeProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return HungerTestEatActivity.this.getResources()
                        .getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.sp_16);
            }
        }
        textSizeLazy = q_2.F(new TextSizeProvider());
        final class ItemPaddingEndProvider extends j_2 implements tk.a_2 {
            public ItemPaddingEndProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return (int) HungerTestEatActivity.this.getResources()
                        .getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.dp_14);
            }
        }
        itemPaddingEndLazy = q_2.F(new ItemPaddingEndProvider());
        symptomViews = new ArrayList<>();
        final class RecordProvider extends j_2 implements tk.a_2 {
            public RecordProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                Serializable serializableExtra = HungerTestEatActivity.this.getIntent()
                        .getSerializableExtra(ActivityHelper.decode("", ""));
                uk.i_2.c(serializableExtra,
                        ActivityHelper.decode("",
                        ""));
                return (HungerRecord) serializableExtra;
            }
        }
        recordLazy = q_2.F(new RecordProvider());
        final class RecordIdProvider extends j_2 implements tk.a_2 {
            public RecordIdProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return HungerTestEatActivity.this.getIntent()
                        .getLongExtra(ActivityHelper.decode("", ""), -1L);
            }
        }
        recordIdLazy = q_2.F(new RecordIdProvider());
        inputText = "";
        final class SourceProvider extends j_2 implements tk.a_2 {
            public SourceProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                Serializable serializableExtra = HungerTestEatActivity.this.getIntent()
                        .getSerializableExtra(ActivityHelper.decode("", ""));
                uk.i_2.c(serializableExtra,
                        ActivityHelper.decode("",
                        ""));
                return (PageSource) serializableExtra;
            }
        }
        sourceLazy = q_2.F(new SourceProvider());
    }

    @Override
    public final int getLayoutId() {
        return priritix.zero.fastingtracker.weightloss.R.layout.activity_hunger_test_eat;
    }

    @Override
    public final void onBackPressed() {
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
        inputText = string == null ? DataManager.Companion.getInstance(this).getLastEatInput() : string;
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        r3.EatTestHelper.INSTANCE.getInstance().detach(this);
        super.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        uk.i_2.e(bundle, ActivityHelper.decode("", ""));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        uk.i_2.e(bundle, ActivityHelper.decode("", ""));
        super.onSaveInstanceState(bundle);
        bundle.putString(ActivityHelper.decode("", ""), k_2.e1(getEditText().getText().toString()).toString());
    }

    @Override
    public final void registerListener() {
        r3.EatTestHelper.INSTANCE.getInstance().attach(this);
    }

    @Override
    public final void initViews() {
        ((ImageView) closeViewLazy.a()).setOnClickListener(new RootClickListener(this, 13));
        getNextButton().setOnClickListener(new ActionClickListener(this, 9));
        ((View) topClickViewLazy.a()).setOnClickListener(new q3.PageClickListener(this, 1));
        ((View) bottomClickViewLazy.a()).setOnClickListener(new GroupClickListener(this, 3));
        TextView view = getEditText();
        uk.i_2.d(view, ActivityHelper.decode("", ""));
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                int zero = HungerTestEatActivity.ZERO;
                HungerTestEatActivity activity = HungerTestEatActivity.this;
                if (TextUtils.isEmpty(k_2.e1(activity.getEditText().getText().toString()).toString())) {
                    activity.getNextButton().setAlpha(0.6F);
                    activity.getNextButton().setClickable(false);
                    activity.getNextButton().setEnabled(false);
                } else {
                    activity.getNextButton().setAlpha(1.0F);
                    activity.getNextButton().setClickable(true);
                    activity.getNextButton().setEnabled(true);
                }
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
        getEditText().setText(this.inputText);
        getEditText().setSelection(getEditText().getText().length());
        View editView = getEditText();
        uk.i_2.d(editView, ActivityHelper.decode("", ""));
        ActivityHelper.decode("", "");
        // Focus the input and show the keyboard once the window has focus
        try {
            editView.setFocusable(true);
            editView.setFocusableInTouchMode(true);
            ActivityHelper.decode("", "");
            editView.requestFocus();
            if (editView.hasWindowFocus()) {
                c4.ViewClickHelper.showSoftInput(editView);
            } else {
                editView.getViewTreeObserver().addOnWindowFocusChangeListener(new ShowKeyboardOnFocusListener(editView));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        ik.e_2 flowLayoutHolder = flowLayoutLazy;
        ((FlowLayout) flowLayoutHolder.a()).setGravity(ob.LayoutDirectionHelper.isRtl(this) ? 5 : 3);
        for (Number number : (List<? extends Number>) a.a_2.o0(new Integer[]{priritix.zero.fastingtracker.weightloss.R.string.baby_describe_15,
                priritix.zero.fastingtracker.weightloss.R.string.rice,
                priritix.zero.fastingtracker.weightloss.R.string.noodles,
                priritix.zero.fastingtracker.weightloss.R.string.oatmeal,
                priritix.zero.fastingtracker.weightloss.R.string.baby_describe_16,
                priritix.zero.fastingtracker.weightloss.R.string.egg})) {
            int intValue = number.intValue();
            ViewGroup group = (FlowLayout) flowLayoutHolder.a();
            String currentInput = this.inputText;
            String label = getString(intValue);
            uk.i_2.d(label, ActivityHelper.decode("", ""));
            boolean selected = TextUtils.equals(label, currentInput);
            AppCompatTextView itemView = new AppCompatTextView(((FlowLayout) flowLayoutHolder.a()).getContext(), null);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(-2, ((Number) itemHeightLazy.a()).intValue()));
            itemView.setGravity(17);
            itemView.setPaddingRelative(((Number) itemPaddingStartLazy.a()).intValue(), 0, ((Number) itemPaddingEndLazy.a()).intValue(), 0);
            itemView.setTextSize(0, ((Number) textSizeLazy.a()).floatValue());
            itemView.setText(label);
            symptomViews.add(itemView);
            updateItemStyle(itemView, selected);
            itemView.post(new p2.PostedTask(3, itemView, this));
            itemView.setOnClickListener(new r3.FoodItemClickListener(this, label, itemView));
            group.addView(itemView);
        }
    }

    public final EditText getEditText() {
        return (EditText) editTextLazy.a();
    }

    public final View getNextButton() {
        return (View) nextButtonLazy.a();
    }

    public final void updateItemStyle(TextView view, boolean selected) {
        int style = 1;
        Typeface typeface;
        if (selected) {
            view.setBackground(getResources()
                    .getDrawable(priritix.zero.fastingtracker.weightloss.R.drawable.bg_hungry_symptom_item_select,
                    getTheme()));
            view.setTextColor(-1);
            typeface = a7.FontManager.getInstance().getTypeface();
        } else {
            view.setBackground(getResources()
                    .getDrawable(priritix.zero.fastingtracker.weightloss.R.drawable.bg_hungry_food_item, getTheme()));
            int themeIndex = a0.ThemeUtils.getThemeIndex("", "", themeType);
            int color;
            if (themeIndex != 0) {
                if (themeIndex != 1) {
                    throw new j0_2();
                }
                color = 1862270975;
            } else {
                color = 1846951769;
            }
            view.setTextColor(color);
            typeface = a7.FontManager.getInstance().getTypeface();
            style = 0;
        }
        view.setTypeface(typeface, style);
    }
}
