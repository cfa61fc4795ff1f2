// Stand-in for constraintlayout's ConstraintLayout (its widgets need R classes and resource merging that
// only Gradle does): a FrameLayout that keeps its children by id in mChildrenByIds, as ConstraintLayout does.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Lays out its children as a FrameLayout does, ignoring any constraints, unlike ConstraintLayout,
 * which places each child by its constraints.
 */
public class ConstraintLayout extends FrameLayout {
    /** The children, by id. */
    public final SparseArray<View> mChildrenByIds = new SparseArray<>();

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        mChildrenByIds.put(view.getId(), view);
    }

    @Override
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        mChildrenByIds.remove(view.getId());
    }
}
