// Part of the fingerprint stand-in (see Goldfinger.java): why an authentication failed.
package co.infinum.goldfinger;

public enum Error {
    LOCKOUT
}
