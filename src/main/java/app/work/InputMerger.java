package app.work;

import java.util.List;

public abstract class InputMerger {
    /**
     * Raw List: element types are unchecked here, so implementations must cast each entry.
     */
    public abstract androidx.work.b_2 merge(List list);
}
