/*
 * Represents points-list rows as a closed set: a balance header, one row per PointInfo, and a
 * loader, each with a fixed id and type code.
 */
package hu.braderio.digicsekk.models.points

import android.content.Context
import hu.braderio.digicsekk.R

sealed class PointItem(val id: String) {

    abstract val typeCode: Int

    data class HeaderItem(val balance: Long) : PointItem("header-item-id") {

        companion object {

            /**
             * Same value as the instance typeCode, usable without an instance.
             */
            const val typeCode: Int = 0
        }

        override val typeCode: Int = 0

        fun getPointText(context: Context) = "$balance ${context.getString(R.string.point_text)}"
    }

    data class ListItem(var itemId: String, val data: PointInfo) : PointItem(itemId) {

        companion object {

            const val typeCode = 1
        }

        override val typeCode = 1
    }

    object Loader : PointItem("loader-id") {

        override val typeCode: Int = 2
    }

}
