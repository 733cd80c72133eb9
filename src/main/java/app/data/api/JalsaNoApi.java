/*
 * Two suspending virtual-sports calls. Highlights take a request object and yield one
 * ZenneRexHighlightModel. The id-based call yields a list of ZenneRexGameModel. Both results are
 * wrapped in Resource inside a Flow.
 */
package app.data.api;

import com.milavo.domain.model.jalsano.ZenneRexHighlightRequest;
import kotlinx.coroutines.flow.Flow;
import java.util.List;
import com.milavo.domain.util.Resource;
import com.milavo.domain.model.jalsano.ZenneRexGameModel;
import com.milavo.domain.model.jalsano.ZenneRexHighlightModel;
import kotlin.coroutines.Continuation;

public interface JalsaNoApi {
    Object fetchVirtualHighlights(ZenneRexHighlightRequest zenneRexHighlightRequest, Continuation<? super Flow<Resource<ZenneRexHighlightModel>>> continuation);

    Object fetchVirtualSports(String id, Continuation<? super Flow<Resource<List<ZenneRexGameModel>>>> continuation);
}
