/*
 * Keeps one RequestManager per Lifecycle and builds it on first request with a
 * LifecycleListenerManager and a fragment-tree node. The map entry is dropped on destroy.
 * getDescendants walks the fragment tree and collects the managers stored here. Map lookups assert
 * the main thread, so creation, lookup and the walk must run there.
 */
package requests.manager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.MainThread;

public final class RequestManagerRetriever {

    public final RequestManagerProvider.RequestManagerFactory factory;
    /**
     * Keyed by Lifecycle; an entry lasts from creation until that lifecycle's ON_DESTROY reaches
     * the removal listener.
     */
    public final Map requestManagers = new HashMap();

    public final class FragmentRequestManagerTreeNode implements RequestManagerTreeNode {
        public final FragmentManager fragmentManager;

        public FragmentRequestManagerTreeNode(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        @Override
        public Set getDescendants() {
            Set hashSet = new HashSet();
            collectDescendants(this.fragmentManager, hashSet);
            return hashSet;
        }

        /**
         * Depth-first: a fragment's children come before the fragment itself, and fragments with
         * no stored manager are skipped. For fragment A holding child B, B's manager is added
         * first, then A's.
         */
        public final void collectDescendants(FragmentManager fragmentManager, Set set) {
            List fragments = fragmentManager.getFragments();
            int size = fragments.size();
            for (int i = 0; i < size; i++) {
                Fragment fragment = (Fragment) fragments.get(i);
                collectDescendants(fragment.getChildFragmentManager(), set);
                RequestManager requestManager = RequestManagerRetriever.this.getRequestManager(fragment.getLifecycle());
                if (requestManager != null) {
                    set.add(requestManager);
                }
            }
        }
    }

    public RequestManagerRetriever(RequestManagerProvider.RequestManagerFactory requestManagerFactory) {
        this.factory = requestManagerFactory;
    }

    public RequestManager getRequestManager(Lifecycle lifecycle) {
        MainThread.assertMainThread();
        return (RequestManager) this.requestManagers.get(lifecycle);
    }

    public RequestManager getOrCreateRequestManager(Context context, Glide glide, final Lifecycle lifecycle, FragmentManager fragmentManager, boolean isParentVisible) {
        MainThread.assertMainThread();
        RequestManager requestManager = getRequestManager(lifecycle);
        if (requestManager != null) {
            return requestManager;
        }
        LifecycleListenerManager lifecycleListenerManager = new LifecycleListenerManager(lifecycle);
        RequestManager build = this.factory.build(glide, lifecycleListenerManager, new FragmentRequestManagerTreeNode(fragmentManager), context);
        // The manager is stored before the removal listener is added. addListener replays the
        // current state, so on a lifecycle already destroyed onDestroy fires at once and must find
        // this entry to remove it. The manager is still returned.
        this.requestManagers.put(lifecycle, build);
        // Forget the request manager once its lifecycle is destroyed
        lifecycleListenerManager.addListener(new LifecycleListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy() {
                RequestManagerRetriever.this.requestManagers.remove(lifecycle);
            }
        });
        // Only a visible parent gets an onStart call on the new manager here.
        if (isParentVisible) {
            build.onStart();
        }
        return build;
    }
}
