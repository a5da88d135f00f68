/*
 * Listens to page changes of an AufgabenDetail pager. It ignores scroll progress and selection,
 * and on every change of scroll state it has the detail view rebuild its fragments, but only while
 * that view is in Add display mode.
 */
package unnamed;

import ch.zenvovan.model.enums.EDisplayMode;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import androidx.viewpager.widget.ViewPager;

public final class AufgabenDetailListener implements ViewPager.OnPageChangeListener {
  public final AufgabenDetail aufgabenDetail;

  public AufgabenDetailListener(AufgabenDetail aufgabenDetail) {
    this.aufgabenDetail = aufgabenDetail;
  }

  @Override
  public void onPageScrolled(int dragState, float dragScrollX, int dragScrollPixels) {}

  @Override
  public void onPageSelected(int selectedAction) {}


  @Override
  public void onPageScrollStateChanged(int dragState) {
    AufgabenDetail aufgabenDetail = this.aufgabenDetail;
    if (aufgabenDetail.displayMode == EDisplayMode.Add) {
      aufgabenDetail.refreshFragments();
    }
  }
}
