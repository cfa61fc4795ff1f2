package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

public final class TracedComponentRegistrar implements ComponentRegistrarProcessor {
    /**
     * Returns every component in the registrar's order. A component whose name is non-null is rebuilt
     * with a TracedComponentFactory using the name as the section name. The others pass through
     * unchanged.
     */
    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String str = component.getName();
            if (str != null) {
                TracedComponentFactory tracedComponentFactory = new TracedComponentFactory(str, component);
                // Every argument except the traced factory is copied from the original component.
                component = component.withFactory(tracedComponentFactory);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
