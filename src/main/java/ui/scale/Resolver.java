package ui.scale;

public interface Resolver {
    /**
     * Returns Object, so the result type is not checked at compile time.
     */
    Object resolve(Qb.e_2 continuation);
}
