/*
 * Holds the phoneNumber navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "phoneNumber". The key must be present when reading, but its
 * value may be null. A missing key makes either factory throw IllegalArgumentException.
 */
package hu.braderio.digicsekk.ui.mobile.picker

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NumberPickerFragmentArgs(
    public val phoneNumber: String?
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // putString with a null value still stores the key, so fromBundle accepts the bundle and
        // reads back null.
        result.putString("phoneNumber", this.phoneNumber)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("phoneNumber", this.phoneNumber)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): NumberPickerFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = NumberPickerFragmentArgs::class.java.classLoader
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            return NumberPickerFragmentArgs(__phoneNumber)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NumberPickerFragmentArgs {
            val __phoneNumber : String?
            if (savedStateHandle.contains("phoneNumber")) {
                // A null value stored under the key counts as present here too and yields a null
                // phoneNumber.
                __phoneNumber = savedStateHandle["phoneNumber"]
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            return NumberPickerFragmentArgs(__phoneNumber)
        }
    }
}
