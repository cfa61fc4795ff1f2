/*
 * Component factory that delegates to the wrapped Firebase component's own factory and wraps that
 * call in an Android trace section named traceName.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedComponentFactory implements ComponentFactory {
    public final String traceName;

    public TracedComponentFactory(String str, Component component) {
        this.traceName = str;
        this.component = component;
    }

    public final Component component;

    @Override
    public final Object create(ComponentContainer componentContainer) {
        String str = this.traceName;
        Component component = this.component;
        try {
            Trace.beginSection(str);
            return component.getFactory().create(componentContainer);
        } finally {
            // Runs in finally, so the section is closed even when the delegate throws, and begin
            // and end calls stay paired on this thread.
            Trace.endSection();
        }
    }
}
