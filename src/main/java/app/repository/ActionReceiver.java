/*
 * Hands each received broadcast to a native onReceive; the Context given to the constructor is
 * kept in a field, apart from the one each broadcast delivers.
 */
package app.repository;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ActionReceiver extends BroadcastReceiver{

    public final Context context;

    public ActionReceiver(Context context){
        super();
        this.context = context;
    }

    @Override
    public final native  void onReceive(Context context, Intent intent);
}
