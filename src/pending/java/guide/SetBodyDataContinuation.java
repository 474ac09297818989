/*
 * Holds the suspended state of YGuideHealthReportActivity.setBodyData between resumptions. The
 * fields keep the values that function needs after its suspension point, and invokeSuspend
 * re-enters it with this object.
 */
package guide;

import app.repository.WeightRepository;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideHealthReportActivity;

import Xc.ContinuationImpl;
import Xc.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideHealthReportActivity", f = "YGuideHealthReportActivity.kt", l = 169, m = "setBodyData")
public final class SetBodyDataContinuation extends ContinuationImpl {
    public final YGuideHealthReportActivity activity;
    public WeightRepository session;
    public YGuideHealthReportActivity screen;
    public float weight;
    public Object result;
    public int label;

    public SetBodyDataContinuation(YGuideHealthReportActivity yGuideHealthReportActivity, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.activity = yGuideHealthReportActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering, which in the standard suspend-function
        // pattern marks the call as a resumption that continues with this object.
        this.label |= Integer.MIN_VALUE;
        return YGuideHealthReportActivity.setBodyData(this.activity, this);
    }
}
