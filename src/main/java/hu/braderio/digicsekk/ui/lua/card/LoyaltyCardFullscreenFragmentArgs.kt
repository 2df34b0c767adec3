/*
 * Carries the single required cardNumber argument for the full-screen card screen. It converts
 * that argument to and from a Bundle or a SavedStateHandle under the key "cardNumber". Both
 * readers reject a missing key or a null value with IllegalArgumentException, so a built instance
 * always holds a non-null card number.
 */
package hu.braderio.digicsekk.ui.lua.card

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoyaltyCardFullscreenFragmentArgs(
  val cardNumber: String
) : NavArgs {
  /**
   * toBundle and fromBundle use the same key, so a round trip gives back an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cardNumber", this.cardNumber)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cardNumber", this.cardNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoyaltyCardFullscreenFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.classLoader = LoyaltyCardFullscreenFragmentArgs::class.java.classLoader
      val __cardNumber : String?
      if (bundle.containsKey("cardNumber")) {
        __cardNumber = bundle.getString("cardNumber")
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      return LoyaltyCardFullscreenFragmentArgs(__cardNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LoyaltyCardFullscreenFragmentArgs {
      val __cardNumber : String?
      if (savedStateHandle.contains("cardNumber")) {
        __cardNumber = savedStateHandle["cardNumber"]
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not "
            + "have an android:defaultValue")
      }
      return LoyaltyCardFullscreenFragmentArgs(__cardNumber)
    }
  }
}
