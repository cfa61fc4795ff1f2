// Stand-in for CameraView's CameraStateOrchestrator (a camera device can't be had here): runs the
// engine's jobs in order on its worker; a stateful job runs only when the engine has reached the
// state; a failing job whose exceptions are dispatched is rethrown on the UI thread.
package b5;

import java.util.concurrent.Callable;

public final class e_2 {
    public final t4.s_2 a;
    public final f5.n_2 b;

    public e_2(t4.s_2 engine, f5.n_2 worker) {
        this.a = engine;
        this.b = worker;
    }

    public void e(String name, f_2 atLeast, Runnable job) {
        b(0L, name, new a_2(() -> {
            if (a.state.compareTo(atLeast) >= 0) job.run();
        }), true);
    }

    public void b(long delay, String name, Callable<?> job, boolean dispatchExceptions) {
        b.a.postDelayed(() -> {
            try {
                job.call();
            } catch (Exception e) {
                if (!dispatchExceptions) return;
                a.view.k.post(() -> {
                    throw new RuntimeException(name, e);
                });
            }
        }, delay);
    }
}
