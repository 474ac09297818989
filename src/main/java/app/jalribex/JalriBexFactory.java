/*
 * Each invoke builds a new adapter rather than reusing one. Kind 0 yields a ShareStatAdapter in
 * DB_FOOD style, and any other kind yields an OptionsSheet.ItemAdapter.
 */
package app.jalribex;

import app.galnevel.ShareStatAdapter;
import app.galnevel.ShareStatStyle;
import app.ui2.OptionsSheet;
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class JalriBexFactory implements Function0 {
    public final int kind;

    public JalriBexFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                JalriBexDetailsActivity.Companion companion = JalriBexDetailsActivity.Companion;
                return new ShareStatAdapter(ShareStatStyle.DB_FOOD);
            default:
                return new OptionsSheet.ItemAdapter();
        }
    }
}
