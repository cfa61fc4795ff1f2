// Stand-in for Transcoder's DefaultVideoStrategy (a codec can't be had here): its options; the
// plain compressor keeps the video as it is.
package l6;

public final class b_2 {
    public final a_2 a;

    public b_2(a_2 options) {
        this.a = options;
    }

    /** Resizer, bit rate, frame rate, key frame interval and MIME type of the output video. */
    public static final class a_2 {
        public i6.b_2 a;
        public long b;
        public int c;
        public float d;
        public String e;
    }
}
