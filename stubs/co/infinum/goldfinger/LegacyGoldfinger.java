// Part of the fingerprint stand-in (see Goldfinger.java): below API 23 there is no sensor.
package co.infinum.goldfinger;

public class LegacyGoldfinger implements Goldfinger {

    @Override
    public boolean hasFingerprintHardware() {
        return false;
    }

    @Override
    public boolean hasEnrolledFingerprint() {
        return false;
    }

    @Override
    public void authenticate(Callback callback) {
    }

    @Override
    public void cancel() {
    }
}
