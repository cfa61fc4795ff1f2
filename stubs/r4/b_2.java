// Stand-in for CameraView's CameraListener (a camera device can't be had here): the engine calls
// these on the UI thread.
package r4;

import com.otaliastudios.cameraview.i_2;

public abstract class b_2 {
    /** A picture was taken. */
    public void a(i_2 result) {
    }

    /** Video recording ended. */
    public void b() {
    }

    /** Video recording started. */
    public void c() {
    }

    /** The video file is complete. */
    public void d() {
    }
}
