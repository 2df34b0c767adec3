// Part of the fingerprint stand-in (see Goldfinger.java): built from a crypto factory.
package co.infinum.goldfinger;

public class AsyncCryptoFactory {

    public AsyncCryptoFactory(CryptoFactory factory) {
    }
}
