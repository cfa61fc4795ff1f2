// Stand-in for CameraView's stop-video task (a camera device can't be had here): ends a running
// recording; the listeners hear the recording end, then the video taken.
package com.otaliastudios.cameraview.engine;

import com.otaliastudios.cameraview.CameraListener;

public final class StopVideoTask implements Runnable {
    public final CameraEngine engine;

    public StopVideoTask(CameraEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        if (engine.video == null) return;
        engine.video = null;
        engine.dispatch(CameraListener::onVideoRecordingEnd);
        engine.dispatch(CameraListener::onVideoTaken);
    }
}
