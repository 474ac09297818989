package priritix.zero.fastingtracker.weightloss.page;

import event.PopupEvent;

import ik.g_2;

import popup.PopupDialog;

import tk.l_2;

import uk.j_2;

public final class PopupDisplayCallback extends j_2 implements l_2 {
    public final MainActivity activity;
    public final PopupEvent popup;

    public PopupDisplayCallback(MainActivity activity, PopupEvent popup) {
        super(1);
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final Object invoke(Object value) {
        if ((Boolean) value) {
            int defaultValue = PopupDialog.DEFAULT_VALUE;
            int popupSize = popup.size;
            PopupDialog.Companion.create(popupSize, activity.getParentLayout().getHeight(), activity).show();
        }
        return g_2.a;
    }
}
