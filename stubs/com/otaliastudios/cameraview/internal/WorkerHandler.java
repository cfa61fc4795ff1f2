// Stand-in for CameraView's WorkerHandler (a camera device can't be had here): a named worker
// thread, one per name while it lives, that runs what it is given in order.
package com.otaliastudios.cameraview.internal;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

public final class WorkerHandler {
    /**
     * Workers are held strongly here, where CameraView caches them through weak references.
     */
    private static final Map<String, WorkerHandler> workers = new HashMap<>();
    public final HandlerThread thread;
    public final Handler handler;

    private WorkerHandler(String name) {
        thread = new HandlerThread(name);
        thread.setDaemon(true);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized WorkerHandler get(String name) {
        WorkerHandler worker = workers.get(name);
        if (worker == null || !worker.thread.isAlive()) {
            worker = new WorkerHandler(name);
            workers.put(name, worker);
        }
        return worker;
    }

    public void execute(Runnable action) {
        handler.post(action);
    }
}
