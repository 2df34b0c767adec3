// Part of the fingerprint stand-in (see Goldfinger.java): the cipher of the sensor.
package co.infinum.goldfinger;

public interface Crypto {

    class Default implements Crypto {
    }
}
