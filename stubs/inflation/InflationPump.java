// Stand-in for ViewPump (io.github.inflationx.viewpump, not served here): the interceptors that
// PumpContextWrapper's inflater runs on each view it creates. customViewCreation lets it create views
// named with their package too; reflection (ViewPump's hook into the activity's private factory) is
// not needed, as the inflater creates views through LayoutInflater's public createView.
package inflation;

import java.util.ArrayList;
import java.util.List;

public final class InflationPump {
    public static InflationPump instance;

    public final List<Interceptor> interceptors;
    public final boolean reflection;
    public final boolean customViewCreation;

    public InflationPump(List<Interceptor> interceptors, boolean reflection, boolean customViewCreation) {
        this.interceptors = interceptors;
        this.reflection = reflection;
        this.customViewCreation = customViewCreation;
    }

    /**
     * This builder only collects values and has no build(); ViewPump's builder builds the pump
     * that ViewPump.init installs.
     */
    public static final class Builder {
        public final List<Interceptor> interceptors = new ArrayList<>();
        public boolean reflection = true;
        public boolean customViewCreation = true;
    }
}
