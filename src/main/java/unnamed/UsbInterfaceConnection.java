/*
 * Final connection type that hands the device connection and interface to UsbConnection and is
 * also typed as a UsbDeviceHandler.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

public final class UsbInterfaceConnection extends UsbConnection implements UsbDeviceHandler {

   public UsbInterfaceConnection(UsbDeviceConnection connection, UsbInterface usbInterface) {
      super(connection, usbInterface);
   }
}
