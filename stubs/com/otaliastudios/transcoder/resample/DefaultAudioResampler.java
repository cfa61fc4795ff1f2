// Stand-in for Transcoder's DefaultAudioResampler (a codec can't be had here).
package com.otaliastudios.transcoder.resample;

/**
 * Empty, where Transcoder's resampler converts audio between sample rates.
 */
public final class DefaultAudioResampler {
}
