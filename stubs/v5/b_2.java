// Stand-in for Transcoder's TranscoderListener (a codec can't be had here): called on the options'
// handler.
package v5;

public interface b_2 {
    /** The output is complete at the sink's path. */
    void a();

    /** The work failed. */
    void b(Throwable exception);
}
