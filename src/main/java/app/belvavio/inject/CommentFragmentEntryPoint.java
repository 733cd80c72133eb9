/*
 * Declares a Hilt entry point in the fragment component whose inject method lets that component
 * fill in CommentFragment's injected members.
 */
package app.belvavio.inject;

import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.content.CommentFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CommentFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CommentFragmentEntryPoint {
  void inject(CommentFragment fragment);
}
