/*
 * Base for constraint helpers that can pass their own visibility and elevation on to the views
 * they reference. Parsing the XML attributes records whether visibility or elevation was set
 * explicitly; when the helper is attached to a window inside a ConstraintLayout, those flags
 * decide what is copied to each referenced child. Changing visibility or elevation later also
 * calls the inherited applyLayoutFeatures.
 */
package motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.belrovel.android.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintHelper;

import androidx.constraintlayout.core.widgets.VirtualLayout;

public abstract class MotionHelper extends ConstraintHelper
{
    /**
     * Set only during init and only when the XML declares android:visibility; stays false for
     * helpers built without attributes.
     */
    public boolean applyVisibility;
    public boolean applyElevation;
    
    public MotionHelper(final Context context, final AttributeSet set) {
        super(context, set);
    }

    @Override
    public void init(final AttributeSet set) {
        super.init(set);
        if (set != null) {
            // Only the presence of each attribute is checked here, not its value; the values are
            // read later from the view itself.
            final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(set, R.styleable.ConstraintLayout_Layout);
            final int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; ++i) {
                final int index = obtainStyledAttributes.getIndex(i);
                if (index == R.styleable.ConstraintLayout_Layout_android_visibility) {
                    this.applyVisibility = true;
                }
                else if (index == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    this.applyElevation = true;
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Empty hook for subclasses that need to react after layout.
     */
    public void updatePostLayout(final VirtualLayout widget, final int n, final int n2) {
    }

    // Passes this helper's visibility and elevation on to the referenced views
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            final ViewParent parent = this.getParent();
            if (parent == null) {
                return;
            }
            // Referenced views are looked up through the ConstraintLayout's id map, so under any
            // other parent nothing is propagated.
            if (parent instanceof ConstraintLayout) {
                final ConstraintLayout constraintLayout = (ConstraintLayout)parent;
                final int visibility = this.getVisibility();
                final float elevation = this.getElevation();
                int i = 0;
                while (i < super.mCount) {
                    // mIds holds the referenced ids and mCount how many are valid; an id with no
                    // matching child gives null and is skipped.
                    final View viewById = constraintLayout.mChildrenByIds.get(super.mIds[i]);
                    if (viewById != null) {
                        if (this.applyVisibility) {
                            viewById.setVisibility(visibility);
                        }
                        // Elevation is added to the child's existing translationZ rather than
                        // replacing it, for example 4 on a child at 2 gives 6; zero or negative
                        // elevation changes nothing.
                        if (this.applyElevation && elevation > 0.0f) {
                            viewById.setTranslationZ(viewById.getTranslationZ() + elevation);
                        }
                    }
                    ++i;
                }
            }
        }
    }

    @Override
    public void setElevation(final float elevation) {
        super.setElevation(elevation);
        this.applyLayoutFeatures();
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        this.applyLayoutFeatures();
    }
}
