// Stand-in for Transcoder's DefaultTimeInterpolator (a codec can't be had here).
package com.otaliastudios.transcoder.time;

public final class DefaultTimeInterpolator {
}
