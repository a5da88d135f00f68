/*
 * Pairs a fragment with a tag; both go unchanged to FragmentTagBase.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTagRequest extends FragmentTagBase {
  public FragmentTagRequest(Fragment fragment, String tag) {
    super(fragment, tag);
  }
}
