/*
 * Integer style resource IDs for compat notification text appearances, notification action widgets
 * and the coordinator layout widget.
 */
package unnamed;

public abstract class CompatStyleResources {
  public static final int TextAppearance_Compat_Notification = 2131821095;
  public static final int TextAppearance_Compat_Notification_Info = 2131821096;
  public static final int TextAppearance_Compat_Notification_Line2 = 2131821098;
  public static final int TextAppearance_Compat_Notification_Time = 2131821101;
  public static final int TextAppearance_Compat_Notification_Title = 2131821103;
  public static final int Widget_Compat_NotificationActionContainer = 2131821518;
  public static final int Widget_Compat_NotificationActionText = 2131821519;
  public static final int Widget_Support_CoordinatorLayout;

  static {
    // Because this field is assigned in the static initializer, it is not a compile-time constant,
    // so callers read it at run time instead of inlining the number.
    Widget_Support_CoordinatorLayout = 2131821857;
  }
}
