/*
 * Robolectric tests for assorted library helpers: an alpha property spread over child views, the
 * shared interpolators' endpoints, equality of the EGL wrappers, parcel round-trips of
 * ExtendableSavedState, tracing of Firebase components, shader compilation and clean-up under a
 * failing GL shadow, and CustomVariable parsing and typed construction. Each test builds its own
 * objects; only FailingGl keeps static state.
 */
package app;

import static org.junit.Assert.*;

import android.opengl.*;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import app.animation.*;
import app.egl.*;
import app.savedstate.ExtendableSavedState;
import app.tracing.*;
import com.belrovel.android.R;
import com.google.firebase.components.Component;
import gl.GlShader;
import java.lang.reflect.Constructor;
import java.util.*;
import motion.CustomVariable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowGLES20;

@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {
    @Test public void childrenAlpha() {
        FrameLayout g = new FrameLayout(RuntimeEnvironment.getApplication());
        View a = new View(g.getContext()), b = new View(g.getContext());
        g.addView(a); g.addView(b);
        ChildrenAlphaProperty p = ChildrenAlphaProperty.instance;
        assertEquals(1f, p.get(g));
        // The value 0.4 is copied to every child, and reading the property back gives the same
        // value.
        p.set(g, 0.4f);
        assertEquals(0.4f, p.get(g));
        assertEquals(0.4f, a.getAlpha(), 0); assertEquals(0.4f, b.getAlpha(), 0);
    }

    @Test public void interpolators() {
        for (Interpolator i : new Interpolator[] {Interpolators.linearInterpolator, Interpolators.fastOutSlowInInterpolator,
                Interpolators.linearOutSlowInInterpolator, Interpolators.fastOutLinearInInterpolator, Interpolators.decelerateInterpolator}) {
            // Every interpolator must map 0 to 0 and 1 to 1 within 1e-4; the curve between those
            // points isn't checked.
            assertEquals(0f, i.getInterpolation(0f), 1e-4);
            assertEquals(1f, i.getInterpolation(1f), 1e-4);
        }
    }

    /**
     * Builds a wrapper around a platform EGL handle made through its hidden long constructor, or
     * around null when v is null, so that wrappers can be compared by handle value.
     */
    static Object w(Class<?> wc, Class<?> hc, Long v) throws Exception {
        Object h = null;
        if (v != null) { Constructor<?> c = hc.getDeclaredConstructor(long.class); c.setAccessible(true); h = c.newInstance(v); }
        return wc.getConstructor(hc).newInstance(h);
    }

    @Test public void eglEquality() throws Exception {
        Class<?>[][] pairs = {{EglConfig.class, EGLConfig.class}, {EglContext.class, EGLContext.class},
                {EglDisplay.class, EGLDisplay.class}, {EglSurface.class, EGLSurface.class}};
        for (Class<?>[] c : pairs) {
            // Handles 5 and 5 are equal and 5 and 6 are not; two null handles are equal, and a
            // null handle never equals a real one in either order.
            assertEquals(w(c[0], c[1], 5L), w(c[0], c[1], 5L));
            assertNotEquals(w(c[0], c[1], 5L), w(c[0], c[1], 6L));
            assertEquals(w(c[0], c[1], null), w(c[0], c[1], null));
            assertNotEquals(w(c[0], c[1], null), w(c[0], c[1], 5L));
            assertNotEquals(w(c[0], c[1], 5L), w(c[0], c[1], null));
        }
    }

    @Test public void savedStateParcel() {
        Bundle sup = new Bundle(), b = new Bundle();
        sup.putString("k", "s"); b.putInt("x", 3);
        // The super state carries key k and the extra bundle sits under key a; both must survive
        // writing to and reading back from one parcel.
        ExtendableSavedState s = new ExtendableSavedState(sup);
        s.states.put("a", b);
        Parcel p = Parcel.obtain();
        s.writeToParcel(p, 0);
        // The parcel is rewound before reading; otherwise createFromParcel would start at its end.
        p.setDataPosition(0);
        ExtendableSavedState r = ExtendableSavedState.CREATOR.createFromParcel(p);
        assertEquals("s", ((Bundle) r.getSuperState()).getString("k"));
        assertEquals(1, r.states.size());
        assertEquals(3, r.states.get("a").getInt("x"));
    }

    @Test public void tracedRegistrar() {
        Component<String> named = Component.builder(String.class).name("n").factory(c -> "made").build();
        Component<String> plain = Component.of("v", String.class);
        // The named component must come back with a tracing factory that still yields made, while
        // the unnamed one is returned as the same instance.
        List<Component<?>> out = new TracedComponentRegistrar().processRegistrar(() -> Arrays.asList(named, plain));
        assertEquals(2, out.size());
        assertEquals("n", out.get(0).getName());
        assertEquals(named.getProvidedInterfaces(), out.get(0).getProvidedInterfaces());
        assertTrue(out.get(0).getFactory() instanceof TracedComponentFactory);
        assertEquals("made", out.get(0).getFactory().create(null));
        assertSame(plain, out.get(1));
    }

    @Test public void shaderCompiles() {
        // Under the default shadow, a trivial vertex shader compiles to a positive handle.
        assertTrue(new GlShader(GLES20.GL_VERTEX_SHADER, "void main(){}").compiledShader > 0);
    }

    /**
     * Shadow GL that always hands out shader 7, reports a compile status of 0 and records the
     * shader it is asked to delete.
     */
    @Implements(GLES20.class)
    public static class FailingGl extends ShadowGLES20 {
        static int deleted;
        @Implementation protected static int glCreateShader(int t) { return 7; }
        @Implementation protected static void glGetShaderiv(int s, int n, int[] r, int o) { r[o] = 0; }
        @Implementation protected static void glDeleteShader(int s) { deleted = s; }
    }

    @Test @Config(shadows = FailingGl.class) public void shaderFailureDeletes() {
        // A failed compile must throw and delete the shader it created, which leaves deleted at 7.
        assertThrows(RuntimeException.class, () -> new GlShader(GLES20.GL_FRAGMENT_SHADER, "bad"));
        assertEquals(7, FailingGl.deleted);
    }

    @Test public void customVariable() {
        HashMap<String, CustomVariable> m = new HashMap<>();
        // A parsed alpha attribute with a float value is stored under the capitalised key Alpha
        // with type 2, the same type the loop below uses for floats.
        CustomVariable.parseAttributes(RuntimeEnvironment.getApplication(), (android.content.res.XmlResourceParser) Robolectric.buildAttributeSet()
                .addAttribute(R.attr.attributeName, "alpha").addAttribute(R.attr.customFloatValue, "0.5").build(), m);
        assertEquals(0.5f, m.get("Alpha").floatValue, 0);
        assertEquals(2, m.get("Alpha").attrType);
        Object[] vals = {4, 1.5f, 0xff0000, 0x00ff00, "s", true, 2.5f};
        CustomVariable[] v = new CustomVariable[7];
        // Types 1 to 7 each get a matching value, and each must land in its own field: types 3 and
        // 4 both go to colorValue, and type 7 goes to floatValue.
        for (int t = 1; t <= 7; t++) v[t - 1] = new CustomVariable("x", t, vals[t - 1]);
        assertEquals(4, v[0].intValue);
        assertEquals(1.5f, v[1].floatValue, 0);
        assertEquals(0xff0000, v[2].colorValue);
        assertEquals(0x00ff00, v[3].colorValue);
        assertEquals("s", v[4].stringValue);
        assertTrue(v[5].booleanValue);
        assertEquals(2.5f, v[6].floatValue, 0);
    }
}
