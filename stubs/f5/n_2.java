// Stand-in for CameraView's WorkerHandler (a camera device can't be had here): a named worker
// thread, one per name while it lives, that runs what it is given in order.
package f5;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

public final class n_2 {
    private static final Map<String, n_2> workers = new HashMap<>();
    public final HandlerThread thread;
    public final Handler a;

    private n_2(String name) {
        thread = new HandlerThread(name);
        thread.setDaemon(true);
        thread.start();
        a = new Handler(thread.getLooper());
    }

    public static synchronized n_2 b(String name) {
        n_2 worker = workers.get(name);
        if (worker == null || !worker.thread.isAlive()) {
            worker = new n_2(name);
            workers.put(name, worker);
        }
        return worker;
    }

    public void c(Runnable action) {
        a.post(action);
    }
}
