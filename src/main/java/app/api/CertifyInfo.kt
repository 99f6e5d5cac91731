/*
 * Certification settings: whether it is enabled, its fee and the paid payment number.
 */
package app.api

data class CertifyInfo(
    val enabled: Boolean,
    val fee: Double,
    val paidPaymentNo: String
)
