// Stand-in for CameraView's CameraUtils (a camera device can't be had here): its logger a.
package r4;

public final class f_2 {
    public static final c a = new c("CameraUtils");
}
