/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package hu.braderio.digicsekk.utils

import androidx.core.content.FileProvider

class ICsekkFileProvider: FileProvider()
