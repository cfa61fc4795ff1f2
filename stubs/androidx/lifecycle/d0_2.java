// Stand-in for Transcoder's default time interpolator / audio stretcher, merged into one class
// picked by its int (a codec can't be had here).
package androidx.lifecycle;

public final class d0_2 {
    public final int a;

    public d0_2(int kind) {
        this.a = kind;
    }
}
