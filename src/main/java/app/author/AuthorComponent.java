package app.author;

import com.milavo.android.ui.scenes.authors.screen.AuthorsMainPageActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_AuthorsMainPageActivity casts its component to it
 * to inject AuthorsMainPageActivity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AuthorComponent {
    void inject(AuthorsMainPageActivity authorsMainPageActivity);
}
