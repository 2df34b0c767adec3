/*
 * Holds an ad alert's texts, button target and Base64 picture, which is turned into a bitmap when
 * image is read.
 */
package hu.braderio.digicsekk.models

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

data class AdAlertMessage(
    val id: Long,
    val buttonCaption: String?,
    val buttonUrl: String?,
    val messageText: String?,
    val picture: String?
) {
    val image: Bitmap?
        get() =
            picture?.let {
                // The image is decoded again on each read; null picture yields null, and
                // undecodable image bytes also give null.
                val decodedByte = Base64.decode(it, 0)
                BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
            }
}
