/*
 * Outcomes of a billing flow: purchase succeeded, purchase failed, or the billing connection
 * failed.
 */
package pro.manager.attendance.app.onboard.restore

sealed class BillingUiState {
    object PurchaseSuccess : BillingUiState()
    object PurchaseFailed : BillingUiState()
    object ConnectionFailed : BillingUiState()
}
