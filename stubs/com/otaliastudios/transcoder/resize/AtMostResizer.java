// Stand-in for Transcoder's AtMostResizer (a codec can't be had here): the most the video's minor
// and major sides may be; the plain compressor keeps the video as it is.
package com.otaliastudios.transcoder.resize;

public final class AtMostResizer {
    public final int atMostMinor;
    public final int atMostMajor;

    public AtMostResizer(int atMostMinor, int atMostMajor) {
        this.atMostMinor = atMostMinor;
        this.atMostMajor = atMostMajor;
    }
}
