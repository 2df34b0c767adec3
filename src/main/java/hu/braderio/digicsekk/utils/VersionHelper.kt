package hu.braderio.digicsekk.utils

import hu.braderio.digicsekk.BuildConfig
import hu.braderio.digicsekk.models.AppVersion
import hu.braderio.digicsekk.models.UpdateType

/**
 * Helper class for version checking
 */
object VersionHelper {

    /**
     * Helper method for comparing two version string
     *
     * @param currentVersion Currently used application version
     * @param updateVersion Version to compare
     *
     * @return Comparison state value, like "greather than", "less than" or "equal with"
     */
    private fun compare(currentVersion: String, updateVersion: String): Int {
        // Identical strings are equal without parsing.
        if (currentVersion == updateVersion) {
            return EQUAL_WITH
        }
        var currentDotPos = -1
        var updateDotPos = -1
        var result = EQUAL_WITH
        var currentV: String
        var updateV: String
        do {
            // get the next version component
            val current = currentVersion.indexOf('.', currentDotPos + 1)
            val update = updateVersion.indexOf('.', updateDotPos + 1)
            currentV = if (current < 0) {
                // last component
                currentVersion.substring(currentDotPos + 1)
            } else {
                currentVersion.substring(currentDotPos + 1, current)
            }
            // Components are compared as integers, so "20.10" is greater than "20.9". A
            // non-numeric component throws NumberFormatException.
            val cmp = currentV.toInt()
            updateV = if (update < 0) {
                updateVersion.substring(updateDotPos + 1)
            } else {
                updateVersion.substring(updateDotPos + 1, update)
            }
            // compare the two components as integers
            result = if (cmp < updateV.toInt()) LESS_THAN else if (cmp == updateV.toInt()) EQUAL_WITH else GREATHER_THAN
            currentDotPos = current
            updateDotPos = update
        } while (result == 0 && currentDotPos > 0 && updateDotPos > 0)
        // Extra trailing components count only if they are non-zero. "1.0.0" vs "1" is equal;
        // "1.0.1" vs "1" is greater.
        if (result == 0) {
            // compare the number of components
            if (currentDotPos > updateDotPos) {
                result = if (containsNonZeroValue(
                        currentVersion,
                        currentDotPos
                    )
                ) GREATHER_THAN else EQUAL_WITH
            } else if (currentDotPos < updateDotPos) {
                result = if (containsNonZeroValue(
                        updateVersion,
                        updateDotPos
                    )
                ) LESS_THAN else EQUAL_WITH
            }
        }
        return result
    }

    /**
     * Helper function to determine if a version string contains non-zero values
     */
    private fun containsNonZeroValue(str: String, beginIndex: Int): Boolean {
        // Any character other than '0' or '.' counts as non-zero.
        for (pos in beginIndex until str.length) {
            val c = str[pos]
            if (c != '0' && c != '.') {
                return true
            }
        }
        return false
    }

    /**
     * Comparing the current app version with the given version record
     *
     * @param version Application version record.
     * @return the update type or NONE.
     */
    fun checkVersion(version: AppVersion?): UpdateType {
        if (version == null) {
            return UpdateType.NONE
        }
        // Drops any "-suffix", e.g. "20.4.4-beta" becomes "20.4.4".
        val currentVersion = BuildConfig.VERSION_NAME.split("-").first()
        // The minimum is checked first, so FORCE wins over UPDATABLE.
        return if (LESS_THAN == compare(
                currentVersion,
                version.minimumVersion
            )
        ) {
            UpdateType.FORCE
        } else if (LESS_THAN == compare(
                currentVersion,
                version.currentVersion
            )
        ) {
            UpdateType.UPDATABLE
        } else {
            UpdateType.NONE
        }
    }
}
