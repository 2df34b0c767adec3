/*
 * Wraps fetched PointInfo records and turns each into a ListItem whose id is the record id as
 * text.
 */
package hu.braderio.digicsekk.models.points

class PointItems(
    val items: List<PointInfo>,
    val lastListItemCount: Int

    ) {

    fun getPointItems(): List<PointItem> {
        return items.map {
            PointItem.ListItem(
                itemId = it.id.toString(),
                data = it
            )
        }
    }
}
