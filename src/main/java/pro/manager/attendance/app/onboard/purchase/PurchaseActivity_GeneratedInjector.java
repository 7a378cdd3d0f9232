/*
 * Declares the single hook through which a PurchaseActivity receives its injected members.
 */
package pro.manager.attendance.app.onboard.purchase;

public interface PurchaseActivity_GeneratedInjector {
  void injectPurchaseActivity(PurchaseActivity purchaseActivity);
}
