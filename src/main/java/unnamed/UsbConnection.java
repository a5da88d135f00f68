/*
 * Wraps a USB device connection and one of its interfaces for subclasses; the constructor logs the
 * opened connection, and close releases the interface, closes the connection, then logs again, in
 * that order.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

public abstract class UsbConnection implements ConnectionCloseable {

    public static final nw0 LOG = qw0.b(UsbConnection.class);

    public final UsbDeviceConnection connection;
    public final UsbInterface usbInterface;

    public UsbConnection(final UsbDeviceConnection connection, final UsbInterface usbInterface) {
        this.connection = connection;
        this.usbInterface = usbInterface;
        LogHelper.log(4, LOG, "USB connection opened: {}", this);
    }

    @Override
    public void close() {
        this.connection.releaseInterface(this.usbInterface);
        this.connection.close();
        LogHelper.log(4, LOG, "USB connection closed: {}", this);
    }
}
