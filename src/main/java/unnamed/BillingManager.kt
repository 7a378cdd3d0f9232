/*
 * Wraps a Play Billing client for the single in-app product PRO_PRODUCT_ID. The client is built
 * with a purchase listener and starts connecting in the constructor, and readiness and purchase
 * updates go out through the two constructor callbacks. Callers wait for
 * onConnectionChanged(true), fetch the product with queryProductDetails, and pass it with an
 * Activity to launchBillingFlow. The outcome arrives later through the listener, which
 * acknowledges completed purchases before forwarding them. endConnection closes the client, and
 * nothing here reconnects after a disconnect.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

/**
 * Connects to Play Billing as soon as it is built and reports whether the connection is ready
 * through onConnectionChanged (false when billing is unavailable or the service disconnects).
 * Purchase results reach onPurchasesChanged: the purchases on success, an empty list when the user
 * cancels or the purchase fails. Purchased items are acknowledged here.
 */
class BillingManager(
    context: Context,
    private val onConnectionChanged: (Boolean) -> Unit,
    private val onPurchasesChanged: (List<Purchase>) -> Unit,
) {

    /**
     * An OK response with a null list also takes the empty-list branch. Receivers therefore see
     * the same empty list whenever no purchases are delivered.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach { acknowledge(it) }
            onPurchasesChanged(purchases)
        } else {
            onPurchasesChanged(emptyList())
        }
    }

    /**
     * Kotlin initialises properties and init blocks in source order, so this must stay after the
     * listener and before init. Moving it earlier would hand the builder an uninitialised
     * listener; moving init above it would leave startConnection without a client.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                onConnectionChanged(result.responseCode == BillingClient.BillingResponseCode.OK)
            }

            override fun onBillingServiceDisconnected() {
                onConnectionChanged(false)
            }
        })
    }

    fun endConnection() = billingClient.endConnection()

    /**
     * The pro upgrade product, or null when Play does not return it.
     */
    suspend fun queryProductDetails(): ProductDetails? {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PRO_PRODUCT_ID)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        val result = billingClient.queryProductDetails(params)
        // A failed query returns null, and so does a product missing from the response.
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return null
        // The response is filtered by ID again rather than trusting its first entry.
        return result.productDetailsList?.firstOrNull { it.productId == PRO_PRODUCT_ID }
    }

    /**
     * The returned BillingResult only says whether the purchase screen could be launched. The
     * purchase itself reaches purchasesUpdatedListener.
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails): BillingResult {
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()
        return billingClient.launchBillingFlow(activity, flowParams)
    }

    private fun acknowledge(purchase: Purchase) {
        // Only purchases in the PURCHASED state that are not yet acknowledged are sent, so a
        // pending purchase is skipped here.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // This call runs asynchronously with an empty callback. onPurchasesChanged does not wait
        // for it and never reports its outcome.
        billingClient.acknowledgePurchase(params) { }
    }

    companion object {
        const val PRO_PRODUCT_ID = "pro_upgrade"
    }
}
