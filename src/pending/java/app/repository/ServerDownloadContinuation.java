package app.repository;

import android.content.Context;

public final class ServerDownloadContinuation extends Xc.ContinuationImpl {

    public Context context;

    public String firstText;

    public String secondText;

    public Object result;

    public int label;

    public final PresetFoodDbManager manager;

    public ServerDownloadContinuation(PresetFoodDbManager presetFoodDbManager, Xc.ContinuationImpl continuation) {
        super(continuation);
        this.manager = presetFoodDbManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return PresetFoodDbManager.serverDownload(this.manager, null, null, null, null, null, this);
    }
}
