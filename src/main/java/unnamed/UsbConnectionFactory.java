/*
 * Opens a USB transport for a device. It takes the first interface with class 3 and subclass 0,
 * claims it with force set to true, and collects its type 3 endpoints by direction. It then wraps
 * the connection and interface in a UsbInterfaceChannel.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Pair;

import java.io.IOException;
import java.util.Objects;

public final class UsbConnectionFactory extends UsbTransportFactory {
    @Override
    public final UsbTransport createTransport(UsbDevice device, UsbDeviceConnection connection) throws IOException {
        int index = 0;
        UsbInterface usbInterface;

        // look for an interface of class 3 with subclass 0
        while(true) {
            // If no interface matches, usbInterface stays null.
            if (index >= device.getInterfaceCount()) {
                usbInterface = null;
                break;
            }

            usbInterface = device.getInterface(index);
            if (usbInterface.getInterfaceClass() == 3 && usbInterface.getInterfaceSubclass() == 0) {
                break;
            }

            ++index;
        }

        if (usbInterface != null) {
            // Passing true to claimInterface asks Android to detach any kernel driver holding the
            // interface.
            if (!connection.claimInterface(usbInterface, true)) {
                NativeObjectConverter.throwIo("Unable to claim interface");
                usbInterface = null;
            }
        } else {
            ExceptionThrower.throwIllegalState("The connection type is not available via this transport");
            usbInterface = null;
        }

        UsbEndpoint inEndpoint = null;
        UsbEndpoint outEndpoint = null;

        // If several endpoints share a direction, the last one found wins.
        for (index = 0; index < usbInterface.getEndpointCount(); index++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(index);
            if (endpoint.getType() == 3) {
                // Direction 128 is the in endpoint; any other direction is treated as out.
                if (endpoint.getDirection() == 128) {
                    inEndpoint = endpoint;
                } else {
                    outEndpoint = endpoint;
                }
            }
        }

        // A missing in or out endpoint throws NullPointerException, so both must exist before the
        // channel is built.
        Objects.requireNonNull(inEndpoint);
        Objects.requireNonNull(outEndpoint);
        Pair pair = new Pair<>(inEndpoint, outEndpoint);
        UsbEndpoint first = (UsbEndpoint)pair.first;
        UsbEndpoint second = (UsbEndpoint)pair.second;
        return new UsbInterfaceChannel(connection, usbInterface);
    }

    public UsbConnectionFactory(int vendorId, int productId) {
        super(vendorId, productId);
    }
}
