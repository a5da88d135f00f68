package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalPath;

/**
 * A path between terminals on a junction.
 */
public final class UtilityTerminalPath {

  /**
   * Not final, unlike the other wrappers, but it is assigned only in the private constructor.
   */
  private CoreUtilityTerminalPath mCoreUtilityTerminalPath;
  private UtilityTerminal mFromTerminal;
  private UtilityTerminal mToTerminal;

  /**
   * Factory constructor.
   *
   * @param coreUtilityTerminalPath core object version
   * @return an instance of object
   */
  public static UtilityTerminalPath createFromInternal(CoreUtilityTerminalPath coreUtilityTerminalPath) {

    if (coreUtilityTerminalPath != null) {
      return new UtilityTerminalPath(coreUtilityTerminalPath);
    }
    return null;
  }

  /**
   * Gets the from terminal of this terminal path.
   *
   * @return the from terminal of the path
   */
  public UtilityTerminal getFromTerminal() {

    // Each terminal is wrapped on first access and cached. A null result is fetched again on the
    // next call.
    if (mFromTerminal == null) {
      mFromTerminal = UtilityTerminal.createFromInternal(mCoreUtilityTerminalPath.getFromTerminal());
    }
    return mFromTerminal;
  }

  public CoreUtilityTerminalPath getInternal() {
    return mCoreUtilityTerminalPath;
  }

  /**
   * Gets the to terminal of this terminal path.
   *
   * @return the to terminal of the path
   */
  public UtilityTerminal getToTerminal() {

    if (mToTerminal == null) {
      mToTerminal = UtilityTerminal.createFromInternal(mCoreUtilityTerminalPath.getToTerminal());
    }
    return mToTerminal;
  }

  private UtilityTerminalPath(CoreUtilityTerminalPath coreUtilityTerminalPath) {
    this.mCoreUtilityTerminalPath = coreUtilityTerminalPath;
  }
}
