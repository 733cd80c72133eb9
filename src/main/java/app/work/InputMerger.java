/*
 * Subclasses combine a raw List into a single androidx.work Data object.
 */
package app.work;

import androidx.work.Data;

import java.util.List;

public abstract class InputMerger {
    public abstract Data merge(List list);
}
