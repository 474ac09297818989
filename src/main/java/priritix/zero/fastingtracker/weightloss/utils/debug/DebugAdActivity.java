/*
 * A debug screen for four groups of multi-choice options. Each group is kept in static parallel
 * arrays (display names, stored values, checked flags) plus one value string. loadSettings reads
 * three value strings from DebugPrefs and resets the fourth. It then marks each option checked
 * when its value occurs inside its group's string. initViews binds the rows, fills each hint with
 * the checked names through updateHints, and gives every row and the debug checkbox a listener.
 * Because the state is static, it outlives any single instance of the activity.
 */
package priritix.zero.fastingtracker.weightloss.utils.debug;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import priritix.zero.fastingtracker.weightloss.R;

import base.BaseActivity;

import codec.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import text.TextJoiner;

import actions.ShowGuidePageClickListener;
import actions.AdRow2ClickListener;
import actions.AdRow3ClickListener;
import actions.AdRow4ClickListener;

import adsettings.DebugCheckedChangeListener;
import adsettings.DebugPrefs;
import adsettings.MultiChoiceDialogListener;

import kotlin.text.StringsKt;

public final class DebugAdActivity extends BaseActivity {
    public static final String title1;
    public static final String title2;
    public static final String title3;
    public static final String title4;
    public static final Companion Companion;
    /**
     * Stored selection of the j group. loadSettings matches it against jValues1 by substring.
     */
    public static String jValue1;

    /**
     * jShowNames1, jValues1 and jChecked1 are read by the same index, so all three must keep the
     * same length (three here).
     */
    public static final String[] jShowNames1;
    public static final String[] jValues1;
    /**
     * Not final: a multi-choice dialog may be handed this array, and the dialog can flip its flags
     * in place.
     */
    public static boolean[] jChecked1;

    public static String iValue1;

    /**
     * The i group has four options, so iValues1 and iChecked1 must also hold four.
     */
    public static final String[] iShowNames1;
    public static final String[] iValues1;
    public static boolean[] iChecked1;

    public static String hValue1;

    public static final String[] hShowNames1;
    public static final String[] hValues1;
    public static boolean[] hChecked1;

    public static String kValue1;

    public static final String[] kShowNames1;
    public static final String[] kValues1;
    public static boolean[] kChecked1;

    public TextView hint1;
    public TextView hint2;
    public TextView hint3;
    public TextView hint4;

    public View container1;
    public View container2;
    public View container3;
    public View container4;

    public CheckBox debugCheckBox;

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug_ad;
    }

    @Override
    public void loadSettings() {
        jValue1 = DebugPrefs.Companion.getInstance(this).getJValue();
        iValue1 = DebugPrefs.Companion.getInstance(this).getIValue();
        hValue1 = DebugPrefs.Companion.getInstance(this).getHValue();
        // the fourth group always starts with nothing selected
        kValue1 = "";

        // The test is a case-sensitive substring test, not a split on separators. For example, a
        // stored string "ab,c" checks an option whose value is "b", because "b" occurs inside
        // "ab".
        for (int i = 0; i < jValues1.length; i++) {
            jChecked1[i] = StringsKt.contains(jValue1, jValues1[i], false);
        }
        for (int i = 0; i < iValues1.length; i++) {
            iChecked1[i] = StringsKt.contains(iValue1, iValues1[i], false);
        }
        for (int i = 0; i < hValues1.length; i++) {
            hChecked1[i] = StringsKt.contains(hValue1, hValues1[i], false);
        }
        for (int i = 0; i < kValues1.length; i++) {
            kChecked1[i] = StringsKt.contains(kValue1, kValues1[i], false);
        }
    }

    @Override
    public void initViews() {
        // The toolbar must be installed as the support action bar first, or getSupportActionBar
        // has nothing to return. The null check covers the case where no action bar results.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(StringDecoder.decode("", ""));
            // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which closes the
            // page.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        container1 = findViewById(R.id.ll_1);
        container2 = findViewById(R.id.ll_2);
        container3 = findViewById(R.id.ll_3);
        container4 = findViewById(R.id.ll_4);

        TextView tv_title1 = (TextView) findViewById(R.id.tv_title_1);
        TextView tv_title2 = (TextView) findViewById(R.id.tv_title_2);
        TextView tv_title3 = (TextView) findViewById(R.id.tv_title_3);
        TextView tv_title4 = (TextView) findViewById(R.id.tv_title_4);

        tv_title1.setText(title1);
        tv_title2.setText(title2);
        tv_title3.setText(title3);
        tv_title4.setText(title4);

        hint1 = (TextView) findViewById(R.id.tv_hint_1);
        hint2 = (TextView) findViewById(R.id.tv_hint_2);
        hint3 = (TextView) findViewById(R.id.tv_hint_3);
        hint4 = (TextView) findViewById(R.id.tv_hint_4);

        // Every view reference is null-checked from here on, so a layout without one of these ids
        // still opens.
        debugCheckBox = findViewById(R.id.cb_is_debug);
        if (debugCheckBox != null) {
            debugCheckBox.setChecked(DebugPrefs.Companion.getInstance(this).isDebug());
        }


        // Hints are filled from whatever the checked arrays hold at this moment. If loadSettings
        // has not run yet, they show the static initial flags.
        updateHints();

        // Each row gets its own listener object, built with this activity and a number that is
        // passed on unchanged.
        View view = container1;
        if (view != null) {
            view.setOnClickListener(new ShowGuidePageClickListener(this, 13));
        }
        View view2 = container2;
        if (view2 != null) {
            view2.setOnClickListener(new AdRow2ClickListener(this, 13));
        }
        View view3 = container3;
        if (view3 != null) {
            view3.setOnClickListener(new AdRow3ClickListener(this, 14));
        }
        View view4 = container4;
        if (view4 != null) {
            view4.setOnClickListener(new AdRow4ClickListener(this, 17));
        }

        CheckBox checkBox = debugCheckBox;
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(new DebugCheckedChangeListener(this, 0));
        }
    }

    /**
     * showNames and checkItems must be the same length. The dialog opens with checkItems as its
     * initial state. The listener receives the same array, together with valueNames and tag, to
     * act on each toggle.
     */
    public final void showMultiChoiceDialog(String tag, String[] showNames, boolean[] checkItems, String[] valueNames) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        MultiChoiceDialogListener listener = new MultiChoiceDialogListener(checkItems, valueNames, tag, this);

        builder.setMultiChoiceItems(showNames, checkItems, listener);

        builder.show();
    }

    /**
     * check must be at least as long as names, or the loop throws ArrayIndexOutOfBoundsException.
     * With no flag set, the result is an empty string.
     */
    public final String joinSelected(String[] names, boolean[] check) {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        int length = names.length;
        while (index < length) {
            if (check[index]) {
                // Each checked name is appended through TextJoiner. The comma check below removes
                // only a single ',' at the very end.
                TextJoiner.appendWithSeparator(builder, names[index], "", "");
            }
            index++;
        }
        // drop the trailing separator
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ',') {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * The hints do not follow alphabetical group order: hint1 shows the h group, hint2 i, hint3 j
     * and hint4 k.
     */
    public final void updateHints() {
        TextView textView = hint1;
        if (textView != null) {
            textView.setText(joinSelected(hShowNames1, hChecked1));
        }
        TextView textView2 = hint2;
        if (textView2 != null) {
            textView2.setText(joinSelected(iShowNames1, iChecked1));
        }
        TextView textView3 = hint3;
        if (textView3 != null) {
            textView3.setText(joinSelected(jShowNames1, jChecked1));
        }
        TextView textView4 = hint4;
        if (textView4 != null) {
            textView4.setText(joinSelected(kShowNames1, kChecked1));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. The activity is finished, and the event still goes on to the
        // superclass.
        if (keyCode == 4) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds no members. Its one instance is created in the static initializer, and the marker
     * argument is ignored.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        // All titles and option lists are built once, when the class is first loaded, and are then
        // shared by every instance of the activity.
        title1 = StringDecoder.decode("", "");
        title2 = StringDecoder.decode("", "");
        title3 = StringDecoder.decode("", "");
        title4 = StringDecoder.decode("", "");
        Companion = new Companion(null);
        jValue1 = StringDecoder.decode("", "");

        jShowNames1 = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        jValues1 = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};

        // The checked arrays start all false. loadSettings loops over the values arrays' length,
        // so each checked array must be at least that long.
        jChecked1 = new boolean[]{false, false, false};

        iValue1 = StringDecoder.decode("", "");

        iShowNames1 = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        iValues1 = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        iChecked1 = new boolean[]{false, false, false, false};

        hValue1 = StringDecoder.decode("", "");

        hShowNames1 = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        hValues1 = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        hChecked1 = new boolean[]{false, false, false};

        kValue1 = StringDecoder.decode("", "");

        kShowNames1 = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        kValues1 = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        kChecked1 = new boolean[]{false, false, false};
    }

}
