// Stand-in for CameraView's CameraLogger (a camera device can't be had here): a tagged logger.
package r4;

public final class c {
    public final String a;

    public c(String tag) {
        this.a = tag;
    }
}
