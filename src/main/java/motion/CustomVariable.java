/*
 * Holds one typed custom attribute value, either built from code or parsed from an XML element's
 * styled attributes. The parser walks the attributes of a single element, takes index 0 as the
 * name and any other recognised index as the value plus a numeric type code, then stores at most
 * one variable in the caller's map under the name. The type code, fixed at construction, picks
 * which public field setValue fills; the other fields keep their defaults.
 */
package motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import com.belrovel.android.R;

import java.util.HashMap;

import enums.EnumOrdinals;

public final class CustomVariable {

    public boolean booleanValue;
    public int colorValue;
    public float floatValue;
    public int intValue;
    public String stringValue;

    // 1 integer, 2 float, 3 and 4 color, 5 string, 6 boolean, 7 dimension
    public final int attrType;

    public CustomVariable(final String name, final int type, final Object value) {
        this.attrType = type;
        setValue(value);
    }

    public CustomVariable(final CustomVariable customVariable, final Object value) {
        this.attrType = customVariable.attrType;
        setValue(value);
    }

    /**
     * Later value attributes overwrite earlier ones, so if an element carries several, only the
     * last one read survives; a matching name already in the map is replaced.
     */
    public static void parseAttributes(final Context context, final XmlResourceParser parser,
                                       final HashMap<String, CustomVariable> hashMap) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.CustomAttribute);
        final int indexCount = obtainStyledAttributes.getIndexCount();
        String s = null;
        Object o = null;
        int n = 0;
        for (int i = 0; i < indexCount; ++i) {
            final int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                s = obtainStyledAttributes.getString(index);
                if (s == null || s.length() <= 0) {
                    continue;
                }
                // Capitalises only the first character, for example "alpha" becomes "Alpha"; the
                // rest is kept as written.
                s = Character.toUpperCase(s.charAt(0)) + s.substring(1);
            }
            else if (index == 1) {
                o = obtainStyledAttributes.getBoolean(index, false);
                n = 6;
            }
            else if (index != 3 && index != 2) {
                if (index == 7) {
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dimension read here is scaled
                    // by the display density, while index 4 keeps the value from getDimension
                    // unscaled; both get type code 7.
                    o = TypedValue.applyDimension(1, obtainStyledAttributes.getDimension(index, 0.0f), context.getResources().getDisplayMetrics());
                    n = 7;
                }
                else if (index == 4) {
                    o = obtainStyledAttributes.getDimension(index, 0.0f);
                    n = 7;
                }
                else if (index == 5) {
                    // NaN is the fallback float when the attribute cannot be read; index 6 below
                    // uses -1 as its integer fallback.
                    o = obtainStyledAttributes.getFloat(index, Float.NaN);
                    n = 2;
                }
                else if (index != 6) {
                    if (index == 8) {
                        o = obtainStyledAttributes.getString(index);
                        n = 5;
                    }
                }
                else {
                    o = obtainStyledAttributes.getInteger(index, -1);
                    n = 1;
                }
            }
            else if (index == 3) {
                o = obtainStyledAttributes.getColor(index, 0);
                n = 3;
            }
            else {
                o = obtainStyledAttributes.getColor(index, 0);
                n = 4;
            }
        }
        // Nothing is stored unless both a name and a value attribute were read.
        if (s != null && o != null) {
            hashMap.put(s, new CustomVariable(s, n, o));
        }
        // Recycling returns the TypedArray to the framework, so it must come after the last read.
        obtainStyledAttributes.recycle();
    }

    public final void setValue(final Object o) {
        // Each branch casts the object to one boxed type, so a value whose runtime type differs
        // from that branch's cast throws ClassCastException; unmatched ordinals leave every field
        // untouched.
        switch (EnumOrdinals.ordinal(this.attrType)) {
            case 0: {
                this.intValue = (Integer)o;
                break;
            }
            case 1:
            case 6: {
                this.floatValue = (Float)o;
                break;
            }
            case 2:
            case 3: {
                this.colorValue = (Integer)o;
                break;
            }
            case 4: {
                this.stringValue = (String)o;
                break;
            }
            case 5: {
                this.booleanValue = (Boolean)o;
                break;
            }
            default: {
                break;
            }
        }
    }
}
