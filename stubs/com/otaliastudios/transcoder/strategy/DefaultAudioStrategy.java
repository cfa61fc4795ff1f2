// Stand-in for Transcoder's DefaultAudioStrategy (a codec can't be had here): its options; the
// plain compressor keeps the audio as it is.
package com.otaliastudios.transcoder.strategy;

public final class DefaultAudioStrategy {
    public final Options options;

    public DefaultAudioStrategy(Options options) {
        this.options = options;
    }

    /** Channels, sample rate, bit rate and MIME type of the output audio. */
    public static final class Options {
        public int targetChannels;
        public int targetSampleRate;
        public long targetBitRate;
        public String targetMimeType;
    }
}
