// Stand-in for Transcoder's executor (a codec can't be had here): one daemon worker thread.
package com.otaliastudios.transcoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Transcoder {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(job -> {
        Thread thread = new Thread(job, "TranscoderThread");
        thread.setDaemon(true);
        return thread;
    });
}
