// Part of the fingerprint stand-in (see Goldfinger.java): the device from API 23 on, over the
// platform's FingerprintManager: the sensor and the enrolled fingers are the phone's, and
// authenticate listens through it until a match, a lockout or cancel().
package co.infinum.goldfinger;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Wraps the platform FingerprintManager: each authenticate call first cancels any earlier listen,
 * and errors arriving after cancellation are dropped, while both lockout codes map to LOCKOUT and
 * other errors or unmatched fingers to FAILURE.
 */
public class MarshmallowGoldfinger implements Goldfinger {

    private final FingerprintManager fingerprintManager;
    private CancellationSignal cancellationSignal;

    public MarshmallowGoldfinger(Context context, AsyncCryptoFactory asyncCryptoFactory, Crypto crypto) {
        fingerprintManager = context.getSystemService(FingerprintManager.class);
    }

    @Override
    public boolean hasFingerprintHardware() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    @Override
    public boolean hasEnrolledFingerprint() {
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }

    @Override
    public void authenticate(final Callback callback) {
        if (fingerprintManager == null) {
            return;
        }
        cancel();
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        fingerprintManager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                cancellationSignal = null;
                callback.onSuccess(null);
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onError(Error.FAILURE);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (signal.isCanceled()) {
                    return;
                }
                cancellationSignal = null;
                boolean lockout = errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT;
                callback.onError(lockout ? Error.LOCKOUT : Error.FAILURE);
            }
        }, null);
    }

    @Override
    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
