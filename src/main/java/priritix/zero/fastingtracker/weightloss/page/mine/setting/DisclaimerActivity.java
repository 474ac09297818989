/*
 * Shows the app disclaimer with a title and a body. Companion.start opens the screen with a "flag"
 * extra. initViews formats the fasting_disclaimer string with the app name, splits it into the two
 * texts, and fills the title and body views. The close icon and the "got it" button get click
 * listeners, and back press finishes the activity.
 */
package priritix.zero.fastingtracker.weightloss.page.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;

import codec.StringDecoder;

import java.util.LinkedHashMap;
import java.util.List;

import base.BaseActivity2;

import kotlin.jvm.internal.Intrinsics;

import listener.AdRow2ClickListener;
import listener.AdRow3ClickListener;

import kotlin.text.StringsKt;

public final class DisclaimerActivity extends BaseActivity2 {
    public static final int DEFAULT_FLAG = 0;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Opens the disclaimer; {@code flag} tells where from ({@link #DEFAULT_FLAG} for the guide). */
        public void start(Context context, int flag) {
            Intent intent = new Intent(context, DisclaimerActivity.class);
            // The caller's flag is stored under the key "flag"; DEFAULT_FLAG marks an opening from
            // the guide.
            intent.putExtra("flag", flag);
            context.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly through finish() instead of the default back handling.
        finish();
    }

    public DisclaimerActivity() {
        new LinkedHashMap();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_disclaimer;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        initToolbar(R.id.ll_toolbar);
        // The formatted text must contain the separator used below at least once. The first part
        // becomes the title and the second the body; without a separator, parts.get(1) throws
        // IndexOutOfBoundsException, and any text after a second separator is never shown.
        String string = getString(R.string.fasting_disclaimer, new Object[]{getString(R.string.fasting_app_name)});
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("", ""));
        // Split the disclaimer text into title and body.
        List parts = StringsKt.split(string, new String[]{StringDecoder.decode("", "")}, false, 0);
        ((TextView) findViewById(R.id.title_tv)).setText(StringsKt.trim((String) parts.get(0)).toString());
        ((TextView) findViewById(R.id.disclaimer_tv2)).setText(StringsKt.trim((String) parts.get(1)).toString());
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new AdRow2ClickListener(this, 11));
        ((TextView) findViewById(R.id.disclaimer_tv_got_it)).setOnClickListener(new AdRow3ClickListener(this, 12));
    }
}
