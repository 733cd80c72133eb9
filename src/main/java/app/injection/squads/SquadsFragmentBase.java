/*
 * Empty final data-binding observable with no state of its own.
 */
package app.injection.squads;

import androidx.databinding.BaseObservable;

public final class SquadsFragmentBase extends BaseObservable {
}
