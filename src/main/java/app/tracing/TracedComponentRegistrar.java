package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import x3.Component;
import x3.ComponentRegistrarProcessor;

public final class TracedComponentRegistrar implements ComponentRegistrarProcessor {
    /**
     * Returns every component in the registrar's order. A component whose a is non-null is rebuilt
     * with a TracedComponentFactory using a as the section name. The others pass through
     * unchanged.
     */
    @Override // x3.ComponentRegistrarProcessor
    public final List<Component<?>> a(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String str = component.a;
            if (str != null) {
                TracedComponentFactory tracedComponentFactory = new TracedComponentFactory(str, component);
                // Every argument except the traced factory is copied from the original component.
                component = new Component<>(str, component.b, component.c, component.d, component.e, tracedComponentFactory, component.g);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
