/*
 * Holds a static template helper and a capture-result checker. The checker reports whether a
 * camera2 TotalCaptureResult has converged, as judged by CapturePipeline.isConverged with false as
 * its second argument.
 */
package app.ui.lookup;

import android.hardware.camera2.TotalCaptureResult;

import app.camera.CapturePipeline;
import app.capture.CaptureConfig;
import app.model.Template;
import app.util.TextMapper;

import java.util.List;

public final class CaptureResultMapper implements TextMapper, CapturePipeline.ResultListener.Checker {
    /**
     * Changes the template: it adds delta to the version and then returns the label. For example,
     * version 3 with delta 2 becomes 5, and a negative delta lowers the version.
     */
    public static String advance(Template template, int delta) {
        template.version = template.getVersion() + delta;
        return template.getLabel();
    }

    @Override // CapturePipeline.ResultListener.Checker
    public boolean check(TotalCaptureResult totalCaptureResult) {
        return CapturePipeline.isConverged(totalCaptureResult, false);
    }

    @Override // TextMapper
    public Object apply(Object obj) {
        List list = (List) obj;
        CaptureConfig.Companion companion = CaptureConfig.Companion;
        return null;
    }
}
