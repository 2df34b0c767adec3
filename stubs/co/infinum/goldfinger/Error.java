// Part of the fingerprint stand-in (see Goldfinger.java): why an authentication failed.
package co.infinum.goldfinger;

public enum Error {
    /** Too many attempts: the sensor stopped listening. */
    LOCKOUT,
    /** A finger that is not enrolled, or another error of the sensor. */
    FAILURE
}
