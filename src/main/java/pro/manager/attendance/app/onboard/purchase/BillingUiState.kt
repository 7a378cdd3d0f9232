/*
 * Three purchase outcomes: success, billing connection failure, or failed purchase.
 */
package pro.manager.attendance.app.onboard.purchase

sealed class BillingUiState {
    object PurchaseSuccess: BillingUiState()
    object ConnectionFailed: BillingUiState()
    object PurchaseFailed: BillingUiState()
}
