package hu.braderio.digicsekk.utils

import android.util.Base64

import java.io.File

object FileUtil {
    /**
     * Writes the decoded base64 content to filePath, replacing what was there; null when the
     * content is not base64 or the file can't be written.
     */
    fun decodeBase64StringAndCreateFile(filePath: String, content: String): File? = try {
        File(filePath).apply { writeBytes(Base64.decode(content, Base64.DEFAULT)) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
