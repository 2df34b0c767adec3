// Stand-in for the fingerprint library co.infinum:goldfinger (not served): the phone's fingerprint
// device, reached through the platform's FingerprintManager (see MarshmallowGoldfinger). Only the
// members the app calls.
package co.infinum.goldfinger;

public interface Goldfinger {

    boolean hasFingerprintHardware();

    boolean hasEnrolledFingerprint();

    /** Listens for a finger; the callback hears of a match or an error. */
    void authenticate(Callback callback);

    void cancel();

    interface Callback {
        void onSuccess(String value);

        void onError(Error error);
    }
}
