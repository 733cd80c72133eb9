/*
 * View model without fields or behaviour of its own, created through injection.
 */
package app.di.avatar;

import com.milavo.presentation.base.BaseViewModel;

import javax.inject.Inject;

public final class AvatarViewModel extends BaseViewModel {
  @Inject
  public AvatarViewModel() {
  }
}
