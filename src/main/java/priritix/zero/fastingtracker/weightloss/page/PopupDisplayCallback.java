/*
 * Acts as a one-argument callback: when passed true, it builds and shows a PopupDialog sized from
 * the popup event's size and the activity's parent layout height. When passed false, it does
 * nothing.
 */
package priritix.zero.fastingtracker.weightloss.page;

import event.PopupEvent;

import kotlin.Unit;

import priritix.zero.fastingtracker.weightloss.dialog.PopupDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PopupDisplayCallback extends Lambda implements Function1 {
    public final MainActivity activity;
    public final PopupEvent popup;

    public PopupDisplayCallback(MainActivity activity, PopupEvent popup) {
        super(1);
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is unboxed as a Boolean, so a null value would throw rather than count as
        // false.
        if ((Boolean) value) {
            int defaultValue = PopupDialog.DEFAULT_VALUE;
            int popupSize = popup.size;
            // The height is read when the callback runs. Before the layout has been measured, it
            // would be 0.
            PopupDialog.Companion.create(popupSize, activity.getParentLayout().getHeight(), activity).show();
        }
        return Unit.INSTANCE;
    }
}
