/*
 * Describes a request that carries a payload, a priority and an optional transform. The three
 * factories all build ProductRequestImpl with a null product id. ofDefault and ofWithTransform use
 * DEFAULT priority, while ofHighest uses HIGHEST.
 */
package app.product;

public abstract class ProductRequest {

    public abstract Integer getProductId();

    public abstract Object getData();

    public abstract Priority getPriority();

    public abstract ProductData getTransform();

    public static ProductRequest ofDefault(Object obj) {
        return new ProductRequestImpl(null, obj, Priority.DEFAULT, null);
    }

    public static ProductRequest ofWithTransform(Object obj, ProductData transform) {
        return new ProductRequestImpl(null, obj, Priority.DEFAULT, transform);
    }

    public static ProductRequest ofHighest(Object obj) {
        return new ProductRequestImpl(null, obj, Priority.HIGHEST, null);
    }
}
