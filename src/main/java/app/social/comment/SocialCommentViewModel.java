/*
 * Hilt view model with an empty injectable constructor that adds nothing to BaseViewModel.
 */
package app.social.comment;

import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class SocialCommentViewModel extends BaseViewModel {
    @Inject
    public SocialCommentViewModel() {
    }
}
