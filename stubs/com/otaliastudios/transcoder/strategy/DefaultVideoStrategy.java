// Stand-in for Transcoder's DefaultVideoStrategy (a codec can't be had here): its options; the
// plain compressor keeps the video as it is.
package com.otaliastudios.transcoder.strategy;

import com.otaliastudios.transcoder.resize.MultiResizer;

public final class DefaultVideoStrategy {
    public final Options options;

    public DefaultVideoStrategy(Options options) {
        this.options = options;
    }

    /** Resizer, bit rate, frame rate, key frame interval and MIME type of the output video. */
    public static final class Options {
        public MultiResizer resizer;
        public long targetBitRate;
        public int targetFrameRate;
        public float targetKeyFrameInterval;
        public String targetMimeType;
    }
}
