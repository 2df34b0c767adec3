/*
 * Holds one point-balance change: its amount, the resulting balance, optional reason and event
 * date, plus transaction and purchased-item details.
 */
package hu.braderio.digicsekk.models.points

data class PointInfo (
    val id: Long,
    val balanceDiffValue: Long,
    val resultBalance: Long,
    val changeReason: String?,
    val eventDate: Long?,
    val tranDate: Long,
    val partnerTranId: String,
    val productId: String,
    val productName: String,
    val merchantName: String,
    val itemAmount: Long,
    val itemFee: Long,
    val itemQuantity: Long,
)
