package unnamed;

import ch.zenvovan.model.enums.EDisplayMode;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;

public final class AufgabenDetailListener implements PageChangeListener {
  public final AufgabenDetail aufgabenDetail;

  public AufgabenDetailListener(AufgabenDetail aufgabenDetail) {
    this.aufgabenDetail = aufgabenDetail;
  }

  @Override
  public void pageScrolled(int dragState, float dragScrollX) {}

  @Override
  public void pageSelected(int selectedAction) {}


  @Override
  public void scrollStateChanged(int dragState) {
    AufgabenDetail aufgabenDetail = this.aufgabenDetail;
    if (aufgabenDetail.displayMode == EDisplayMode.Add) {
      aufgabenDetail.refreshFragments();
    }
  }
}
