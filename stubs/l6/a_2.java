// Stand-in for Transcoder's DefaultAudioStrategy (a codec can't be had here): its options; the
// plain compressor keeps the audio as it is.
package l6;

public final class a_2 {
    public final a_3 a;

    public a_2(a_3 options) {
        this.a = options;
    }

    /** Channels, sample rate, bit rate and MIME type of the output audio. */
    public static final class a_3 {
        public int a;
        public int b;
        public long c;
        public String d;
    }
}
