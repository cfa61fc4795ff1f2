// Stand-in for CameraView's orchestrator job wrapper (a camera device can't be had here): a task
// as the Callable the orchestrator runs.
package b5;

import java.util.concurrent.Callable;

public final class a_2 implements Callable<Void> {
    public final Runnable a;

    public a_2(Runnable task) {
        this.a = task;
    }

    @Override
    public Void call() {
        a.run();
        return null;
    }
}
