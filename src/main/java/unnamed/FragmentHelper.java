/*
 * Declares an abstract wrapper around a support-library FragmentManager; subclasses supply the
 * manager and implement lookup, state saving, bundle storage and transition animations.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public abstract class FragmentHelper {

    public abstract FragmentManager getManager();
    public abstract Fragment.SavedState saveFragmentState(Fragment fragment);
    public abstract Fragment getFragment(Bundle mArgs, String s);
    public abstract Fragment findFragmentByTag(String tag);
    public abstract void setCustomAnimations(int from, int to);
    public abstract void putFragment(Bundle outState, String fragmentKey, Fragment fragment);
    public abstract boolean isStateSaved();
}
