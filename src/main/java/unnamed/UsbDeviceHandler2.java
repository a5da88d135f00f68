/*
 * Handles a newly attached USB device by wrapping it as a ManagedDevice and recording it in
 * devices. It then either asks for USB permission or hands the device straight to the callback. A
 * device rejected with IllegalArgumentException is only logged as not a valid YubiKey.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

import java.util.HashMap;

public final class UsbDeviceHandler2 {
    public final ClientSettings callback;
    public final HashMap devices = new HashMap();
    public final YubiKeyManager manager;
    public final UsbSettings settings;

    public UsbDeviceHandler2(YubiKeyManager yubiKeyManager, UsbSettings usbSettings, ClientSettings clientSettings) {
        this.manager = yubiKeyManager;
        this.settings = usbSettings;
        this.callback = clientSettings;
    }

    public final void onDeviceAttached(UsbDevice usbDevice) {
        YubiKeyManager yubiKeyManager = this.manager;
        try {
            ManagedDevice managedDevice = new ManagedDevice(yubiKeyManager.usbManager, usbDevice);
            // Stored before the permission check, so the device is tracked even while permission
            // is pending.
            this.devices.put(usbDevice, managedDevice);
            // Permission is requested only when the settings allow it and it is missing, and
            // PermissionResultCallback then takes over. In every other case the device goes
            // directly to the callback.
            if (this.settings.requestPermission && !managedDevice.usbManager.hasPermission(managedDevice.device)) {
                YubiKeyManager.LOGGER.debug("request permission");
                UsbPermissionHelper.requestPermission(yubiKeyManager.context, usbDevice, new PermissionResultCallback(this, managedDevice));
                return;
            }
            this.callback.invoke(managedDevice);
        } catch (IllegalArgumentException unused) {
            AbstractFutureBase.log(4, YubiKeyManager.LOGGER, "Attached usbDevice(vid={},pid={}) is not recognized as a valid YubiKey", Integer.valueOf(usbDevice.getVendorId()), Integer.valueOf(usbDevice.getProductId()));
        }
    }
}
