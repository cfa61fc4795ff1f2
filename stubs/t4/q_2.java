// Stand-in for CameraView's stop-video task (a camera device can't be had here): ends a running
// recording; the listeners hear the recording end, then the video taken.
package t4;

import r4.b_2;

public final class q_2 implements Runnable {
    public final s_2 a;

    public q_2(s_2 engine) {
        this.a = engine;
    }

    @Override
    public void run() {
        if (a.video == null) return;
        a.video = null;
        a.dispatch(b_2::b);
        a.dispatch(b_2::d);
    }
}
