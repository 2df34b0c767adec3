/*
 * Adds a Locale builder for LangCode; the file-level JvmName makes Java callers reach it through
 * LangCodeKt.
 */
@file:JvmName("LangCodeKt")

package hu.braderio.digicsekk.models

import java.util.Locale

fun LangCode.getLocale(): Locale {
    return Locale(this.code)
}
