/*
 * Footer settings with optional title and button-title ints plus an optional, replaceable press
 * listener.
 */
package hu.braderio.digicsekk.models

class FooterParams(
    val title: Int?,
    val buttonTitle: Int?,
    var listener: FooterParamsListener? = null
)
