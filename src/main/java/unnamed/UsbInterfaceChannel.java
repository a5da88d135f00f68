/*
 * USB connection bound to one interface of a device. It adds nothing to the UsbConnection base,
 * which receives both arguments.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

public final class UsbInterfaceChannel extends UsbConnection {
    public UsbInterfaceChannel(UsbDeviceConnection connection, UsbInterface usbInterface) {
        super(connection, usbInterface);
    }
}
