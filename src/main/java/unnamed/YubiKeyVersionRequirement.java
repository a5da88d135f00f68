/*
 * A feature requirement met by firmware at or above a given major and minor version, with the
 * micro part always built from 0.
 */
package unnamed;

public final class YubiKeyVersionRequirement extends FeatureRequirement {
    public final FirmwareVersion requiredVersion;

    public YubiKeyVersionRequirement(String feature, int major, int minor) {
        super(feature);
        this.requiredVersion = new FirmwareVersion(FirmwareVersion.toByte(major), FirmwareVersion.toByte(minor), FirmwareVersion.toByte(0));
    }

    @Override
    public final String describeFailure() {
        // The message names the feature and the required version, which ends in micro 0.
        return (String) this.feature + " requires YubiKey " + this.requiredVersion + " or later";
    }

    @Override
    public final boolean isSatisfiedBy(FirmwareVersion version) {
        // Firmware with major version 0 always passes; otherwise compareTo against the required
        // major, minor and micro must be non-negative.
        return version.major == 0 || version.compareTo(this.requiredVersion.major, this.requiredVersion.minor, this.requiredVersion.micro) >= 0;
    }
}
