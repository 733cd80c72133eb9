package app.injection.squads;

import app.fragment.BaseFragment2;

/**
 * Final, empty subclass of BaseFragment2 that adds no members of its own.
 */
public final class SquadsFragmentBase extends BaseFragment2 {
}
