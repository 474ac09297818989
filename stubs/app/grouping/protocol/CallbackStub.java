// Stand-in for the Play grouping API's binder callback base (the SDK's own class, repackaged; no
// registry serves it): a local binder under the callback's interface name.
package app.grouping.protocol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class CallbackStub extends Binder implements IInterface {
    public CallbackStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
