package base;

import android.app.Service;
import android.content.Context;

import ec.MultiLanguageUtil;

/** Base of the app's services: they show the language that the user chose. */
public abstract class BaseService extends Service {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(MultiLanguageUtil.wrapContext(base));
    }
}
