// Stand-in for Transcoder's TranscoderListener (a codec can't be had here): called on the options'
// handler.
package com.otaliastudios.transcoder;

/**
 * Transcoder's listener also reports progress and cancellation, and passes a success code to the
 * completion callback.
 */
public interface TranscoderListener {
    /** The output is complete at the sink's path. */
    void onTranscodeCompleted();

    /** The work failed. */
    void onTranscodeFailed(Throwable exception);
}
