package app.cache2;

public enum ButtonType {
    COMMENT_BUTTON(""),
    COUPON_INCREASE_BUTTON(""),
    COUPON_PLAY_BUTTON("");

    /**
     * Built once from values() in the static block. getEntries returns this same object each time.
     */
    private static final Tb.a_2 $ENTRIES;

    private final String title;

    ButtonType(String title) {
        this.title = title;
    }

    public static Tb.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return this.title;
    }

    static {
        ButtonType[] values = values();
        $ENTRIES = Tb.b_2.a(values);
    }
}
