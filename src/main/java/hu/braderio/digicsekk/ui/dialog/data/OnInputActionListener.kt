/*
 * InputDialog reports cancel here; onReady returning true closes it.
 */
package hu.braderio.digicsekk.ui.dialog.data

interface OnInputActionListener {

    fun onCancel()

    fun onReady(input: String): Boolean
}
