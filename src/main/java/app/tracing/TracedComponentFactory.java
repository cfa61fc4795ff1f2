package app.tracing;

import android.os.Trace;

import x3.Component;
import x3.ComponentFactory;
import x3.v;

/**
 * Wraps a component so that creating its instance runs inside a trace section named traceName.
 */
public final class TracedComponentFactory implements ComponentFactory {
    public final String traceName;

    public TracedComponentFactory(String str, Component component) {
        this.traceName = str;
        this.component = component;
    }

    public final Component component;

    @Override
    public final Object a(v componentContainer) {
        String str = this.traceName;
        Component component = this.component;
        try {
            Trace.beginSection(str);
            return component.f.a(componentContainer);
        } finally {
            Trace.endSection();
        }
    }
}
