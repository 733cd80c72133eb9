package app.data.api;

import com.milavo.domain.model.jalsano.ZenneRexHighlightRequest;

/**
 * Highlights take a request model, while sports are fetched by string id.
 */
public interface JalsaNoApi {
    Object fetchVirtualHighlights(ZenneRexHighlightRequest zenneRexHighlightRequest, Qb.e_2 continuation);

    Object fetchVirtualSports(String id, Qb.e_2 continuation);
}
