// Part of the fingerprint stand-in (see Goldfinger.java): the key source of the sensor.
package co.infinum.goldfinger;

import android.content.Context;

public interface CryptoFactory {

    class Default implements CryptoFactory {
        public Default(Context context) {
        }
    }
}
