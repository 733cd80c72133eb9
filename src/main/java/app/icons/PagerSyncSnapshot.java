/*
 * Immutable value holding one moment of list and pager sync state: two scrolling flags, a page, a
 * fraction, a target index and a smooth-scroll request flag. equals and hashCode both cover all
 * six fields, so two snapshots built from the same values compare equal and hash alike.
 */
package app.icons;

public final class PagerSyncSnapshot {
    public final boolean listScrolling;
    public final boolean pagerScrolling;
    public final int page;
    public final float fraction;
    public final int targetFromSyncable;
    public final boolean smoothScrollRequested;

    public PagerSyncSnapshot(boolean listScrolling, boolean pagerScrolling, int page, float fraction, int targetFromSyncable,
                             boolean smoothScrollRequested) {
        this.listScrolling = listScrolling;
        this.pagerScrolling = pagerScrolling;
        this.page = page;
        this.fraction = fraction;
        this.targetFromSyncable = targetFromSyncable;
        this.smoothScrollRequested = smoothScrollRequested;
    }

    public final float getFraction() {
        return this.fraction;
    }

    public final boolean isListScrolling() {
        return this.listScrolling;
    }

    public final int getPage() {
        return this.page;
    }

    public final boolean isPagerScrolling() {
        return this.pagerScrolling;
    }

    public final boolean isSmoothScrollRequested() {
        return this.smoothScrollRequested;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PagerSyncSnapshot)) {
            return false;
        } else {
            PagerSyncSnapshot other = (PagerSyncSnapshot) o;
            if (this.listScrolling != other.listScrolling) {
                return false;
            } else if (this.pagerScrolling != other.pagerScrolling) {
                return false;
            } else if (this.page != other.page) {
                return false;
            } else if (Float.compare(this.fraction, other.fraction) != 0) {
                return false;
            } else if (this.targetFromSyncable != other.targetFromSyncable) {
                return false;
            } else {
                return this.smoothScrollRequested == other.smoothScrollRequested;
            }
        }
    }

    public final int getTargetFromSyncable() {
        return this.targetFromSyncable;
    }

    public int hashCode() {
        int listHash = Boolean.hashCode(this.listScrolling);
        int flagHash = Boolean.hashCode(this.pagerScrolling);
        // Standard 31-multiplier chain in field order; for example listScrolling=true and
        // pagerScrolling=false give 1231*31+1237 = 39398 before page is mixed in.
        int result = listHash * 31 + flagHash;
        result = result * 31 + this.page;
        result = result * 31 + Float.floatToIntBits(this.fraction);
        result = result * 31 + this.targetFromSyncable;
        // flagHash is reused for the last field, so every field feeds the hash just as equals
        // checks them.
        flagHash = Boolean.hashCode(this.smoothScrollRequested);
        return result * 31 + flagHash;
    }

    /**
     * The printed prefix is OutcomePagerSyncSnapshot, which differs from the class name.
     */
    public String toString() {
        return "OutcomePagerSyncSnapshot(listScrolling=" + this.listScrolling + ", pagerScrolling=" + this.pagerScrolling + ", page=" + this.page + ", fraction=" + this.fraction + ", targetFromSyncable=" + this.targetFromSyncable + ", smoothScrollRequested=" + this.smoothScrollRequested + ")";
    }

}
