/*
 * Reformats an editable field as the user types: non-digits are stripped, and the digits are
 * rebuilt against a mask where '#' marks a digit slot. afterTextChanged does all the work, while
 * the other two callbacks are empty.
 */
package hu.braderio.digicsekk.utils

import android.text.Editable
import android.text.TextWatcher

class VerificationWatcher(private val mask: String) : TextWatcher {

    /**
     * Keeps only digits.
     */
    private val alphaNumericRegex = "[^0-9]".toRegex()

    /**
     * Counts the '#' slots, which caps how many digits are kept. For example, "###-###" gives 6,
     * so a seventh digit is dropped.
     */
    private val pureMaskCharacterCount: Int

    private var isRunning = false

    init {
        pureMaskCharacterCount =
            mask.toCharArray().filter { it == '#' }.toList().size
    }

    override fun afterTextChanged(editable: Editable?) {
        // Replacing the Editable fires this watcher again, and the flag stops that nested call
        // from recursing.
        if (isRunning) return
        isRunning = true

        val currentInput = editable.toString()
        val sanitizedInput = getFilteredCharacters(currentInput)
        val formattingCharacterCount =
            Math.min(pureMaskCharacterCount, sanitizedInput.size)

        var newText = ""
        // Mask and digit indexes advance together, and a separator is put before its digit. With
        // "###-###" and "123456", index 3 adds "-4", giving "123-456".
        for (index in 0 until formattingCharacterCount) {
            val isMask = mask[index] == '#'
            newText += if (isMask) sanitizedInput[index].toString() else "${mask[index]}${sanitizedInput[index]}"
        }
        editable?.replace(0, currentInput.length, newText)
        isRunning = false
    }

    private fun getFilteredCharacters(text: String?): CharArray {
        return alphaNumericRegex.replace(text.orEmpty(), "").toCharArray()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
