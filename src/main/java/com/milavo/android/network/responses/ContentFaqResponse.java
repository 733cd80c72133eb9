/*
 * Holds one FAQ entry read from JSON: id, title, solution text, status, type, created and modified
 * dates, a nested FaqCategory, slug and priority, all nullable. Equality and hashing cover all ten
 * fields in declaration order, so two entries match only when every field, including the category
 * through its own equals and hashCode, matches. The no-argument constructor passes mask 1023 to
 * the default-arguments constructor, yielding an instance with every field null.
 */
package com.milavo.android.network.responses;

import com.milavo.android.models.FaqCategory;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentFaqResponse {
    @SerializedName("id")
    private final Integer id;
    @SerializedName("title")
    private final String title;
    @SerializedName("solution")
    private final String solution;
    @SerializedName("status")
    private final String status;
    @SerializedName("faqType")
    private final String faqType;
    @SerializedName("createdDate")
    private final Long createdDate;
    @SerializedName("lastModifiedDate")
    private final Long lastModifiedDate;
    /**
     * The only non-scalar field; equals and hashCode here depend on FaqCategory's own equals and
     * hashCode.
     */
    @SerializedName("faqCategory")
    private final FaqCategory faqCategory;
    @SerializedName("slug")
    private final String slug;
    @SerializedName("priority")
    private final Integer priority;

    public final Long getCreatedDate() {
        return this.createdDate;
    }

    public final FaqCategory getFaqCategory() {
        return this.faqCategory;
    }

    public final String getFaqType() {
        return this.faqType;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Long getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public final Integer getPriority() {
        return this.priority;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getSolution() {
        return this.solution;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Takes all ten fields as given with no null checks, so any of them may be null.
     */
    public ContentFaqResponse(Integer id, String title, String solution, String status, String faqType, Long createdDate, Long lastModifiedDate, FaqCategory faqCategory, String slug, Integer priority) {
        this.id = id;
        this.title = title;
        this.solution = solution;
        this.status = status;
        this.faqType = faqType;
        this.createdDate = createdDate;
        this.lastModifiedDate = lastModifiedDate;
        this.faqCategory = faqCategory;
        this.slug = slug;
        this.priority = priority;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects that parameter's default
    public ContentFaqResponse(Integer id, String title, String solution, String status, String faqType, Long createdDate, Long lastModifiedDate, FaqCategory faqCategory, String slug, Integer priority, int mask, DefaultConstructorMarker marker) {
        // Parameter k, counting from 0, uses bit value 2^k; priority, the tenth, uses 512.
        this((mask & 1) != 0 ? null : id,
                (mask & 2) != 0 ? null : title,
                (mask & 4) != 0 ? null : solution,
                (mask & 8) != 0 ? null : status,
                (mask & 16) != 0 ? null : faqType,
                (mask & 32) != 0 ? null : createdDate,
                (mask & 64) != 0 ? null : lastModifiedDate,
                (mask & 128) != 0 ? null : faqCategory,
                (mask & 256) != 0 ? null : slug,
                (mask & 512) != 0 ? null : priority);
    }

    public ContentFaqResponse() {
        // 1023 is 2^10 - 1, the ten low bits, so all ten fields are defaulted to null.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentFaqResponse)) {
            return false;
        } else {
            ContentFaqResponse response = (ContentFaqResponse) other;
            // Compares id, title, solution, status, faqType, both dates, category, slug and
            // priority in that order, stopping at the first difference.
            if (!Intrinsics.areEqual(this.id, response.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, response.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.solution, response.solution)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, response.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.faqType, response.faqType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.createdDate, response.createdDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastModifiedDate, response.lastModifiedDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.faqCategory, response.faqCategory)) {
                return false;
            } else if (!Intrinsics.areEqual(this.slug, response.slug)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.priority, response.priority);
            }
        }
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        // Each step multiplies the running value by 31 before the next field is added, with null
        // as 0; int arithmetic wraps silently on overflow.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String solution = this.solution;
        result = (result + (solution != null ? solution.hashCode() : 0)) * 31;
        String status = this.status;
        result = (result + (status != null ? status.hashCode() : 0)) * 31;
        String faqType = this.faqType;
        result = (result + (faqType != null ? faqType.hashCode() : 0)) * 31;
        Long createdDate = this.createdDate;
        result = (result + (createdDate != null ? createdDate.hashCode() : 0)) * 31;
        Long lastModifiedDate = this.lastModifiedDate;
        result = (result + (lastModifiedDate != null ? lastModifiedDate.hashCode() : 0)) * 31;
        FaqCategory faqCategory = this.faqCategory;
        result = (result + (faqCategory != null ? faqCategory.hashCode() : 0)) * 31;
        String slug = this.slug;
        result = (result + (slug != null ? slug.hashCode() : 0)) * 31;
        Integer priority = this.priority;
        // Priority is added last without a multiply, so an entry whose only non-null field is
        // priority 7 hashes to 7.
        return result + (priority != null ? priority.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The prefix with id= is prepended after the remaining fields are joined.
        String fields = this.id + ", title=" + this.title + ", solution=" + this.solution + ", status=" + this.status + ", faqType=" + this.faqType + ", createdDate=" + this.createdDate + ", lastModifiedDate=" + this.lastModifiedDate + ", faqCategory=" + this.faqCategory + ", slug=" + this.slug + ", priority=" + this.priority + ")";
        return "ContentFaqResponse(id=" + fields;
    }
}
