// Stand-in for constraintlayout's ConstraintHelper (its widgets need R classes and resource merging
// that only Gradle does): a helper view holding the ids of the views it refers to (mIds, mCount of
// them), read from constraint_referenced_ids, a comma-separated list of id names;
// applyLayoutFeatures() gives those views in the parent ConstraintLayout the helper's visibility and
// adds its elevation.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.belrovel.android.R;

public abstract class ConstraintHelper extends View {
    /** The referenced views' ids. */
    public int[] mIds = new int[0];
    /** How many ids mIds holds. */
    public int mCount;

    public ConstraintHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
        String names = a.getString(R.styleable.ConstraintLayout_Layout_constraint_referenced_ids);
        a.recycle();
        if (names == null) {
            return;
        }
        String[] split = names.split(",");
        mIds = new int[split.length];
        mCount = 0;
        for (String name : split) {
            int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
            if (id != 0) {
                mIds[mCount++] = id;
            }
        }
    }

    public void applyLayoutFeatures() {
        ViewParent parent = getParent();
        if (!(parent instanceof ConstraintLayout)) {
            return;
        }
        ConstraintLayout layout = (ConstraintLayout) parent;
        int visibility = getVisibility();
        float elevation = getElevation();
        for (int i = 0; i < mCount; i++) {
            View view = layout.mChildrenByIds.get(mIds[i]);
            if (view != null) {
                view.setVisibility(visibility);
                if (elevation > 0) {
                    view.setTranslationZ(view.getTranslationZ() + elevation);
                }
            }
        }
    }
}
