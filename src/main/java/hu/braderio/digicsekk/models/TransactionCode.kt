/*
 * Fixed set of transaction codes, each carrying its numeric value in num.
 */
package hu.braderio.digicsekk.models

enum class TransactionCode(val num: Int) {
    TC_51(51),
    TC_52(52),
    TC_53(53),
    TC_54(54),
    TC_55(55),
}
