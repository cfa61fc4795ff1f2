// Stand-in for Transcoder's AtMostResizer (a codec can't be had here): the most the video's minor
// and major sides may be; the plain compressor keeps the video as it is.
package i6;

public final class a_2 {
    public final int a;
    public final int b;

    public a_2(int atMostMinor, int atMostMajor) {
        this.a = atMostMinor;
        this.b = atMostMajor;
    }
}
