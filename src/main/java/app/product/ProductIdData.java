/*
 * Wraps a nullable product id as a ProductData value, with equality and hashing based on that id
 * alone.
 */
package app.product;

import com.google.android.datatransport.ProductData;

public final class ProductIdData extends ProductData {
    private final Integer productId;

    public ProductIdData(Integer id) {
        this.productId = id;
    }

    @Override
    public Integer getProductId() {
        return this.productId;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (!(that instanceof ProductData)) {
            return false;
        }
        ProductData that2 = (ProductData) that;
        Integer num = this.productId;
        Integer thatProductId = that2.getProductId();
        // Holds against any ProductData, not only this class, and compares ids null-safely, so two
        // null ids are equal.
        return num == null ? thatProductId == null : num.equals(thatProductId);
    }

    @Override
    public int hashCode() {
        Integer num = this.productId;
        // Consistent with equals: a null id hashes to 0 ^ 1000003 = 1000003, and id 5 hashes to 5
        // ^ 1000003 = 1000006.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }
}
