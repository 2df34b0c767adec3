/*
 * Holds a user's account, consent, payment and billing data as an immutable data class, plus a few
 * values worked out from those fields. primaryEmail relies on isUserEmailIsPrimary to choose
 * between the account email and the SimplePay email. billingsAvailable looks only at the main
 * billing fields. postLoyaltyCardNumberValid is declared in the class body, so it takes no part in
 * equals, hashCode, copy or the generated component functions.
 */
package hu.braderio.digicsekk.models

data class User(
    val id: Long,
    val nickName: String,
    val email: String,
    val status: String,
    val langCode: LangCode,
    val createdAt: Long,
    val braderioUserName: String?,
    val braderioEnabled: Boolean,
    val acceptedAtVersion: Long,
    val acceptedAszfVersion: Long,
    val acceptedDmVersion: Long,
    val postLoyaltyCardNumber: String?,
    val mobileNumber: String?,
    val mobileValidated: Boolean,
    val dataMigration: Boolean,
    val simplePayConsent: Boolean,
    val maxVisibleTransactions: Long,
    val simplePaymentMethod: PaymentMethod,
    val simplePayEmail: String?,
    val billingName: String?,
    val billingZipCode: String?,
    val billingCityId: Long?,
    val billingCityName: String?,
    val billingCountryId: String?,
    val billingCountryName: String?,
    val billingState: String?,
    val billingAddress: String?,
    val billingAddress2: String?,
    val billingPhoneNumber: String?
) {
    /**
     * Returns true as soon as any one of zip code, city name, country name or address is
     * non-empty, and false only when all four are null or empty. Billing name, state, phone and
     * the second address line do not affect the result.
     */
    fun billingsAvailable(): Boolean {
        return !(billingZipCode.isNullOrEmpty() &&
                billingCityName.isNullOrEmpty() &&
                billingCountryName.isNullOrEmpty() &&
                billingAddress.isNullOrEmpty())
    }

    // The full card number is the stored number with the "LUA" prefix
    val loyaltyCardNumber: String?
        get() = if (postLoyaltyCardNumber != null) "LUA$postLoyaltyCardNumber" else null

    // Whether the loyalty service accepted the card; read by the other version's LUA screens, and
    // filled by Gson only when the server sends it.
    val postLoyaltyCardNumberValid: Boolean? = null

    /**
     * Example: email a@x with simplePayEmail b@x gives b@x, while a null or empty simplePayEmail
     * gives a@x.
     */
    val primaryEmail: String
        get() = if (isUserEmailIsPrimary()) this.email else this.simplePayEmail ?: ""

    /**
     * The comparison is exact and case-sensitive, so A@x and a@x count as different emails.
     */
    fun isUserEmailIsPrimary(): Boolean {
        return this.email == this.simplePayEmail || this.simplePayEmail.isNullOrEmpty()
    }

    /**
     * Lists the constructor fields only, so the derived loyaltyCardNumber and primaryEmail do not
     * appear in the output.
     */
    override fun toString(): String {
        return "User(id=$id, nickName='$nickName', email='$email', status='$status', langCode=$langCode, " +
                "createdAt=$createdAt, braderioUserName=$braderioUserName, braderioEnabled=$braderioEnabled, " +
                "acceptedAtVersion=$acceptedAtVersion, acceptedAszfVersion=$acceptedAszfVersion, " +
                "acceptedDmfVersion=$acceptedDmVersion, postLoyaltyCardNumber=$postLoyaltyCardNumber, " +
                "mobileNumber=$mobileNumber, mobileValidated=$mobileValidated, dataMigration=$dataMigration, " +
                "simplePayConsent=$simplePayConsent, maxVisibleTransactions=$maxVisibleTransactions, " +
                "simplePaymentMethod=$simplePaymentMethod, simplePayEmail=$simplePayEmail, " +
                "billingName=$billingName, billingZipCode=$billingZipCode, billingCityId=$billingCityId, " +
                "billingCityName=$billingCityName, billingCountryId=$billingCountryId, " +
                "billingCountryName=$billingCountryName, billingState=$billingState, " +
                "billingAddress=$billingAddress, billingAddress2=$billingAddress2, " +
                "billingPhoneNumber=$billingPhoneNumber)"
    }
}
