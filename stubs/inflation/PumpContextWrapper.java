// Stand-in for ViewPumpContextWrapper (io.github.inflationx.viewpump, not served here): its layout
// inflater creates each view itself and runs InflationPump.instance's interceptors on it. Tags it can't
// create (e.g. fragment), and all views before InflationPump.instance is set, are left to the inflater.
package inflation;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class PumpContextWrapper extends ContextWrapper {
    private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app.", "android.view."};

    private LayoutInflater inflater;

    public PumpContextWrapper(Context base) {
        super(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return super.getSystemService(name);
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            inflater.setFactory2(new Factory(inflater));
        }
        return inflater;
    }

    private static final class Factory implements LayoutInflater.Factory2 {
        private final LayoutInflater inflater;

        Factory(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            InflationPump pump = InflationPump.instance;
            View view = pump == null ? null : create(name, context, attrs, pump.customViewCreation);
            // A tag this factory cannot create, or any view before InflationPump.instance is set,
            // comes back null, so the inflater builds it and no interceptor runs on it; ViewPump's
            // interceptors, by contrast, also see the views made by its fallback creator.
            if (view == null) {
                return null;
            }
            for (Interceptor interceptor : pump.interceptors) {
                view = interceptor.intercept(view);
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        private View create(String name, Context context, AttributeSet attrs, boolean customViews) {
            if (name.indexOf('.') >= 0) {
                return customViews ? createOrNull(context, name, null, attrs) : null;
            }
            for (String prefix : PREFIXES) {
                View view = createOrNull(context, name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            }
            return null;
        }

        private View createOrNull(Context context, String name, String prefix, AttributeSet attrs) {
            try {
                return inflater.createView(context, name, prefix, attrs);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
    }
}
