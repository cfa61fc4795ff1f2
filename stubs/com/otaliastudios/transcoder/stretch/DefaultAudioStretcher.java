// Stand-in for Transcoder's DefaultAudioStretcher (a codec can't be had here).
package com.otaliastudios.transcoder.stretch;

public final class DefaultAudioStretcher {
}
