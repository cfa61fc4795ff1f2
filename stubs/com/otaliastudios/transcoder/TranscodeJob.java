// Stand-in for Transcoder's transcode job (a codec can't be had here): copies the first video
// source's bytes to the sink's path, then tells the listener on the options' handler (success, or
// failure with the exception).
package com.otaliastudios.transcoder;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class TranscodeJob implements Runnable {
    public final TranscoderOptions options;

    public TranscodeJob(TranscoderOptions options) {
        this.options = options;
    }

    @Override
    public void run() {
        try (InputStream in = options.videoDataSources.get(0).openStream();
             OutputStream out = new FileOutputStream(options.dataSink.path)) {
            // Audio sources, strategies, rotation and the other options are ignored here, where
            // Transcoder decodes and re-encodes the tracks by them.
            in.transferTo(out);
        } catch (Exception e) {
            options.listenerHandler.post(() -> options.listener.onTranscodeFailed(e));
            return;
        }
        options.listenerHandler.post(() -> options.listener.onTranscodeCompleted());
    }
}
