@file:JvmName("ExtensionsKt")
@file:JvmMultifileClass

package hu.braderio.digicsekk.extensions

import android.content.Context

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding

import hu.braderio.digicsekk.utils.FileUtil

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

/**
 * Decodes this base64 text into fileName in the cache folder (which the FileProvider shares) on
 * an io thread.
 */
fun String.writeBase64ToDiskAsync(context: Context, fileName: String): Observable<File> =
    Observable.fromCallable {
        FileUtil.decodeBase64StringAndCreateFile(File(context.cacheDir, fileName).path, this)
            ?: throw IOException("Failed to write $fileName")
    }.subscribeOn(Schedulers.io())

@JvmName("getStringOf")
fun getString(binding: ViewDataBinding, @StringRes id: Int): String = binding.root.context.getString(id)
