// Stand-in for CameraX's capture pipeline states (obfuscated name; CameraX is served only by Google's
// own repository, not by the registry this build uses): the type of the condition that a capture wait
// (app/camera/CameraDelayTask kind 0) is handed. No camera runs in this build, so none is checked.
package capture;

public final class CaptureStates {
    private CaptureStates() {
    }

    public interface Condition {
    }
}
