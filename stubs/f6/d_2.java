// Stand-in for Transcoder's executor (a codec can't be had here): one daemon worker thread.
package f6;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class d_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor(job -> {
        Thread thread = new Thread(job, "TranscoderThread");
        thread.setDaemon(true);
        return thread;
    });
}
