package app.ui.listeners;

/**
 * Keeps a reference to the CameraListener that created it. It is handed to the builder in
 * CameraListener.d.
 */
public final class VideoRecordCallback implements v5.b_2 {
    public final CameraListener cameraListener;

    public VideoRecordCallback(CameraListener cameraListener) { this.cameraListener = cameraListener; }
}
