// Stand-in for Transcoder's TranscoderOptions (a codec can't be had here): the sink, the audio and
// video sources and strategies, the engine's helpers, and the listener with its handler.
package com.otaliastudios.transcoder;

import android.os.Handler;

import com.otaliastudios.transcoder.resample.DefaultAudioResampler;
import com.otaliastudios.transcoder.sink.DefaultDataSink;
import com.otaliastudios.transcoder.source.DataSource;
import com.otaliastudios.transcoder.strategy.DefaultAudioStrategy;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;
import com.otaliastudios.transcoder.stretch.DefaultAudioStretcher;
import com.otaliastudios.transcoder.time.DefaultTimeInterpolator;
import com.otaliastudios.transcoder.validator.DefaultValidator;

import java.util.List;

public final class TranscoderOptions {
    public DefaultDataSink dataSink;
    public List<DataSource> audioDataSources;
    public List<DataSource> videoDataSources;
    public DefaultAudioStrategy audioTrackStrategy;
    public DefaultVideoStrategy videoTrackStrategy;
    public DefaultValidator validator;
    public int videoRotation;
    public DefaultTimeInterpolator timeInterpolator;
    public DefaultAudioStretcher audioStretcher;
    public DefaultAudioResampler audioResampler;
    public TranscoderListener listener;
    public Handler listenerHandler;
}
