/*
 * Decodes base64 content into files under the app-specific external Downloads directory, and
 * builds File handles for paths there. One shared instance holds the Context, so init must be
 * called before either method. Without it, or when external storage gives no directory, the write
 * returns false and createFile returns null.
 */
package hu.braderio.digicsekk.store

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.util.Base64

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class FileManager {
    private var context: Context? = null
    companion object {
        val instance: FileManager by lazy { Holder.INSTANCE }
    }
    object Holder {
        @SuppressLint("StaticFieldLeak")
        val INSTANCE = FileManager()
    }

    fun init(context: Context) {
        this.context = context
    }

    @Throws(IOException::class)
    fun writeBase64ToDownloads(fileName: String, fileContent: String): Boolean {
        // Returns false here instead of throwing, before any decoding is attempted.
        val downloadDir = context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return false
        var outputStream: OutputStream? = null
        try {
            // Strip the data URI prefix before decoding
            val base64String = fileContent.replace("data:application/pdf;base64,", "")
            // Malformed base64 makes Base64.decode throw IllegalArgumentException, which the
            // IOException catch below does not handle.
            val decodedData = Base64.decode(base64String, Base64.DEFAULT)
            val file = File("${downloadDir.absolutePath}${File.separator}$fileName")
            // Passing false truncates and overwrites any existing file with the same name.
            outputStream = FileOutputStream(file, false)
            outputStream.write(decodedData)
            outputStream.flush()
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The close runs after success too; an IOException from close reaches the caller, as
            // the declared throws allows.
            outputStream?.close()
        }
        return false
    }

    fun createFile(name: String): File? {
        // Only builds the File object; nothing is created on disk.
        return context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath?.let { "${it}${File.separator}$name" }?.let { File(it) }
    }
}
