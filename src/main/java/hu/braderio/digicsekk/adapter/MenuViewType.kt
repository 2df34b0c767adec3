/*
 * Row kinds for the menu; MenuAdapter uses each ordinal as its view type code.
 */
package hu.braderio.digicsekk.adapter

enum class MenuViewType {
    HEADER, ITEM, FOOTER
}
