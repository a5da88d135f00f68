/*
 * Unchecked exception base that holds the fragment it concerns; getClass() makes a null fragment
 * throw NullPointerException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentTagBase extends RuntimeException {
    public final Fragment manager;

    public FragmentTagBase(Fragment fragment, String message) {
        super(message);
        fragment.getClass();
        this.manager = fragment;
    }
}
