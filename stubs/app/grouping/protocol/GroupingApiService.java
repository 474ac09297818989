// Stand-in for the Play grouping API's service interface (the SDK's own class, repackaged; no
// registry serves it): the Play Store's service is never bound in this build.
package app.grouping.protocol;

import android.os.Bundle;
import android.os.RemoteException;

public interface GroupingApiService {
    void requestGroupingApiToken(Bundle request, CallbackStub callback) throws RemoteException;
}
