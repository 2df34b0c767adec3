/*
 * Reformats an editable's text into a mask after each change. Each '#' is a slot for one kept
 * character, and any other mask character is copied literally ahead of the next filled slot. Input
 * is reduced to digits and spaces and capped at the number of '#' slots. The result then replaces
 * the whole text.
 */
package hu.braderio.digicsekk.utils

import android.text.Editable
import android.text.TextWatcher

class LoyaltyWatcher(private val mask: String) : TextWatcher {

    private val pureMaskCharacterCount: Int
    private var isRunning: Boolean = false
    private val alphaNumericRegex: Regex

    init {
        val pureMaskCharacters = mask.toCharArray().filter { it == '#' }
        pureMaskCharacterCount = pureMaskCharacters.size
        // Matches everything except digits and spaces, so letters and punctuation are stripped.
        alphaNumericRegex = "[^0-9 ]".toRegex()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // The replace call below fires this watcher again. This flag makes that nested call return
        // at once.
        if (isRunning)
            return

        isRunning = true
        var resource = ""

        val currentString = editable.toString()
        val filteredCharacters = getFilteredCharacters(currentString)
        val filteredCharCount = filteredCharacters.size

        val count = filteredCharCount.coerceAtMost(pureMaskCharacterCount)
        var maskIndex = 0
        for (i in 0 until count) {
            // Example: mask "### ###" with input "12a34" gives "1234" and count 4. Slots take 1, 2
            // and 3, then the literal space is copied before 4, giving "123 4". Literals after the
            // last filled slot are never added.
            while (mask[maskIndex] != '#') {
                resource += mask[maskIndex]
                maskIndex++
            }
            resource += "${filteredCharacters[i]}"
            maskIndex++
        }

        editable?.replace(0, currentString.length, resource)
        isRunning = false
    }

    private fun getFilteredCharacters(text: String?): CharArray {
        return alphaNumericRegex.replace(text ?: "", "").toCharArray()
    }
}
