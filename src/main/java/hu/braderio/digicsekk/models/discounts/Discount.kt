/*
 * Immutable discount record with Hungarian and English texts, a link and two images.
 */
package hu.braderio.digicsekk.models.discounts

data class Discount(
    val titleHu: String,
    val titleEn: String,

    val descriptionHu: String,
    val descriptionEn: String,

    val link: String,

    val smallImg: String,
    val smallImageName: String,

    val bigImg: String,
    val bigImageName: String
)
