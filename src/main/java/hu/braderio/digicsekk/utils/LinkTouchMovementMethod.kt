package hu.braderio.digicsekk.utils

import android.text.method.LinkMovementMethod

/**
 * Lets the links of a text view be touched and followed.
 */
class LinkTouchMovementMethod : LinkMovementMethod()
