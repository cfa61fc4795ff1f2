// Stand-in for CameraView's after-stop task (a camera device can't be had here): posted on the UI
// handler when a video is stopped, it gives the view back its own keep-screen-on setting.
package r4;

import com.otaliastudios.cameraview.CameraView;

public final class g_2 implements Runnable {
    public final CameraView a;

    public g_2(CameraView view) {
        this.a = view;
    }

    @Override
    public void run() {
        a.setKeepScreenOn(a.keepScreenOn);
    }
}
