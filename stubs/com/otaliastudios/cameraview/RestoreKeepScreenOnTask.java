// Stand-in for CameraView's after-stop task (a camera device can't be had here): posted on the UI
// handler when a video is stopped, it gives the view back its own keep-screen-on setting.
package com.otaliastudios.cameraview;

public final class RestoreKeepScreenOnTask implements Runnable {
    public final CameraView view;

    public RestoreKeepScreenOnTask(CameraView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setKeepScreenOn(view.keepScreenOn);
    }
}
