/*
 * Saved view state that carries, besides the parent's superstate, a map from string keys to
 * Bundles. writeToParcel writes the superstate first, then the entry count, the keys as a string
 * array and the bundles as a typed array. The Parcel constructor reads them back in that same
 * order and rebuilds the map pair by pair. CREATOR sends both createFromParcel forms to that
 * constructor and passes a null class loader when none is given.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ExtendableSavedState[i];
        }

        @Override // android.os.Parcelable.ClassLoaderCreator
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState() {
        super(AbsSavedState.EMPTY_STATE);
        throw null;
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count written first sizes both arrays, so every read must follow the write order
        // exactly or keys and bundles would be misaligned.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            // Keys and bundles pair by index, so key i gets bundle i; if a key repeats, put keeps
            // only the later bundle.
            this.states.put(strArr[i], bundleArr[i]);
        }
    }

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        // Starts with an empty map for callers to fill before the state is written.
        this.states = new SimpleArrayMap<>();
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override // androidx.customview.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        SimpleArrayMap<String, Bundle> simpleArrayMap = this.states;
        int i2 = simpleArrayMap.size();
        parcel.writeInt(i2);
        String[] strArr = new String[i2];
        Bundle[] bundleArr = new Bundle[i2];
        // Splits the map into parallel arrays by index; for example, two entries give a count of
        // 2, keys [k0, k1] and bundles [b0, b1].
        for (int i3 = 0; i3 < i2; i3++) {
            strArr[i3] = simpleArrayMap.keyAt(i3);
            bundleArr[i3] = simpleArrayMap.valueAt(i3);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }
}
