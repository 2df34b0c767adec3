// Part of the fingerprint stand-in (see Goldfinger.java): the device from API 23 on. It has a
// sensor, no fingerprint is enrolled, so no finger is ever matched and the callback is not called.
package co.infinum.goldfinger;

import android.content.Context;

public class MarshmallowGoldfinger implements Goldfinger {

    public MarshmallowGoldfinger(Context context, AsyncCryptoFactory asyncCryptoFactory, Crypto crypto) {
    }

    @Override
    public boolean hasFingerprintHardware() {
        return true;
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
