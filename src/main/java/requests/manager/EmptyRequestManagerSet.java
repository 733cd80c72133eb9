/*
 * A tree node with no descendants: getDescendants returns the immutable empty set on every call.
 */
package requests.manager;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import java.util.Collections;
import java.util.Set;

public final class EmptyRequestManagerSet implements RequestManagerTreeNode {

    @Override
    public Set getDescendants() {
        return Collections.emptySet();
    }
}
