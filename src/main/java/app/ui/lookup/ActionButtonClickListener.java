/*
 * Click handler whose kind chooses what a click does with the two objects it holds. Kind 0 shows a
 * dialog titled with a template's label. Any other kind opens NewHungerActivity for an existing
 * hunger log, starting from the mine adapter's context. Both Object fields are cast according to
 * kind, so the constructor must get the matching types or the click throws ClassCastException.
 */
package app.ui.lookup;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType;
import app.model.HungerLog;
import app.model.Template;
import app.ui.article.ArticleHolder;
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity;
import priritix.zero.fastingtracker.weightloss.page.mine.MineAdapter;

public final class ActionButtonClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public ActionButtonClickListener(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0:
                // The dialog is built from the holder's view context, and show() creates and
                // displays it with only a title set.
                AlertDialog.Builder builder = new AlertDialog.Builder(((ArticleHolder) obj2).getView().getContext());
                String string = ((Template) obj).getLabel();
                builder.setTitle(string);
                builder.show();
                return;
            default:
                int flags = NewHungerActivity.flags;
                MineAdapter mineAdapter = (MineAdapter) obj2;
                NewHungerActivity.Launcher.start(mineAdapter.getContext(), -1L, (HungerLog) obj, HungerFromType.MINE, -1);
                return;
        }
    }
}
