/*
 * Allows at most one registered dialog per key, so a second show with the same key is ignored
 * while the first is up. show registers a dialog, and the dismiss listener it installs removes the
 * dialog again. An entry whose activity is finishing or destroyed is dropped, so a new dialog can
 * take its key.
 */
package hu.braderio.digicsekk.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.DialogInterface

object Dialogs {

    private val dialogs: MutableMap<String, Dialog> = mutableMapOf()

    fun show(dialog: Dialog, tag: String? = null, dismissListener: DialogInterface.OnDismissListener? = null) {
        // Without a tag, dialogs of the same class share one slot.
        val key = tag ?: dialog::class.java.name
        dialogs[key]?.let {
            if (isStale(it)) dialogs.remove(key)
        }
        if (dialogs.contains(key))
            return
        // This replaces any dismiss listener already set on the dialog, so callers must pass
        // theirs through dismissListener.
        dialog.setOnDismissListener {
            dialogs.remove(key)
            dismissListener?.onDismiss(it)
        }
        dialogs[key] = dialog
        dialog.show()
    }

    fun dismiss(tag: String) {
        dialogs[tag]?.dismiss()
    }

    fun isVisible(tag: String): Boolean {
        return dialogs[tag] != null
    }

    private fun isStale(dialog: Dialog): Boolean {
        var context = dialog.context
        // Unwraps context wrappers until it reaches an Activity or a plain context.
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return context is Activity && (context.isFinishing || context.isDestroyed)
    }
}
