/*
 * Names the two preview orientations; LuaCardView defaults to VERTICAL.
 */
package hu.braderio.digicsekk.ui.views

enum class PreviewOrientation {
    HORIZONTAL,
    VERTICAL
}
