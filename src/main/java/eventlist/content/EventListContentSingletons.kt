package eventlist.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable content for the 2dp spacer item of the event list
 */
object EventListContentSingletons {

    /**
     * Every spacer item shares this one lambda, matching the single "spacer-2" content type.
     */
    val contentComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(2.dp))
    }
}
