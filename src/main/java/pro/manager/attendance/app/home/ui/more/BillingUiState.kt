package pro.manager.attendance.app.home.ui.more

import com.android.billingclient.api.ProductDetails

/**
 * Billing outcomes on the More screen; ProductFound carries the pro product once Play returns it.
 */
sealed class BillingUiState {
    object ConnectionFailed : BillingUiState()
    object PurchaseSuccess : BillingUiState()
    object PurchaseFailed : BillingUiState()
    /**
     * This is the Play Billing object needed to build the billing flow for a purchase.
     */
    data class ProductFound(val productDetails: ProductDetails) : BillingUiState()
}
