/*
 * Pairs each child of a DrawableContainer with a state set, so a child can be chosen from the
 * drawable's current state. StateListState keeps the sets in an array indexed like the children,
 * while subclasses supply the state handling in onStateChange and the per-state copying in
 * mutateStates. shapeState is the typed view of the container state; setConstantState assigns it
 * and mutate relies on it.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.StateSet;

public abstract class StateListDrawable extends DrawableContainer {
    public boolean mutated;
    public StateListState shapeState;

    public static abstract class StateListState extends DrawableContainer.DrawableContainerState {
        public int[][] mStateSets;

        @Override
        public abstract void mutateStates();

        /**
         * A copy starts with the same array object as its source state; a fresh state allocates
         * one slot per child of capacity.
         */
        public StateListState(StateListState stateListState, StateListDrawable stateListDrawable, Resources resources) {
            super(stateListState, stateListDrawable, resources);
            if (stateListState != null) {
                this.mStateSets = stateListState.mStateSets;
            } else {
                this.mStateSets = new int[getCapacity()][];
            }
        }

        /**
         * Scans children in insertion order and returns the first whose set matches, or -1. Under
         * StateSet.stateSetMatches a spec with no entries matches any state, so an empty set added
         * early hides every later one.
         */
        public int indexOfStateSet(int[] stateSet) {
            int[][] stateSets = this.mStateSets;
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Keeps mStateSets as long as the child arrays by copying the oldSize existing sets; for
         * example, growing from 10 to 20 keeps sets 0 to 9 and leaves 10 to 19 null.
         */
        @Override
        public void growArray(int oldSize, int newSize) {
            super.growArray(oldSize, newSize);
            int[][] grown = new int[newSize][];
            System.arraycopy(this.mStateSets, 0, grown, 0, oldSize);
            this.mStateSets = grown;
        }

        /**
         * The set is stored at the child's own index, so an index returned by indexOfStateSet
         * selects that child.
         */
        public int addStateSet(int[] stateSet, Drawable drawable) {
            int index = addChild(drawable);
            this.mStateSets[index] = stateSet;
            return index;
        }
    }

    @Override
    public abstract boolean onStateChange(int[] stateSet);

    public StateListDrawable(StateListState stateListState) {
        if (stateListState != null) {
            setConstantState(stateListState);
        }
    }

    /**
     * Re-runs state selection after theming so the shown child matches the themed values.
     */
    @Override
    public void applyTheme(Resources.Theme theme) {
        super.applyTheme(theme);
        onStateChange(getState());
    }

    @Override
    public void setConstantState(DrawableContainer.DrawableContainerState state) {
        super.setConstantState(state);
        if (state instanceof StateListState) {
            this.shapeState = (StateListState) state;
        }
    }

    /**
     * Turns an item's attributes into a state spec: attributes with no resource id, android:id and
     * android:drawable are skipped, a true value keeps the attribute id, and a false or missing
     * boolean negates it. For example, state_pressed=true, state_enabled=false and drawable give
     * {pressed, -enabled}, trimmed from length 3 to 2.
     */
    public int[] extractStateSet(AttributeSet attributeSet) {
        int attributeCount = attributeSet.getAttributeCount();
        int[] states = new int[attributeCount];
        int i = 0;
        for (int i2 = 0; i2 < attributeCount; i2++) {
            int attributeNameResource = attributeSet.getAttributeNameResource(i2);
            if (!(attributeNameResource == 0 || attributeNameResource == android.R.attr.id
                    || attributeNameResource == android.R.attr.drawable)) {
                int i3 = i + 1;
                if (!attributeSet.getAttributeBooleanValue(i2, false)) {
                    attributeNameResource = -attributeNameResource;
                }
                states[i] = attributeNameResource;
                i = i3;
            }
        }
        return StateSet.trimStateSet(states, i);
    }

    /**
     * Runs once, because the mutated flag and the super.mutate() == this check keep mutateStates
     * from repeating; shapeState must already be set.
     */
    @Override
    public Drawable mutate() {
        if (!this.mutated && super.mutate() == this) {
            this.shapeState.mutateStates();
            this.mutated = true;
        }
        return this;
    }
}
