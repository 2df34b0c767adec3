/*
 * Pairs the title and value text sizes in sp that ResultView.setSize applies.
 */
package hu.braderio.digicsekk.ui.views

enum class ResultViewSize(val titleSize: Float, val valueSize: Float) {
    SMALL(14f, 20f),
    LARGE(17f, 24f)
}
