/*
 * Accepts product requests, either alone or paired with a responder.
 */
package app.product;

public interface ProductRequestHandler {

    void handle(ProductRequest request);

    void handleWith(ProductRequest productRequest, ProductResponder productResponder);
}
