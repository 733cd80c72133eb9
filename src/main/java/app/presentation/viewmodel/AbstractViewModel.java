/*
 * Abstract layer over BaseViewModel that adds no members of its own for subclasses.
 */
package app.presentation.viewmodel;

import com.milavo.presentation.base.BaseViewModel;

public abstract class AbstractViewModel extends BaseViewModel {
}
