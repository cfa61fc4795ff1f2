// Stand-in for Transcoder's DefaultAudioResampler (a codec can't be had here).
package v3;

public final class a_2 {
}
