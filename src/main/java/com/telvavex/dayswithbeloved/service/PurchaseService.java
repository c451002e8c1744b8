/*
 * Keeps one billing connection for the remove-ads in-app product and tells registered listeners
 * the resulting state. The connection starts when the singleton is built; once setup finishes,
 * owned purchases are queried and the answer is published. processPurchase looks up the product
 * and launches the store flow, and its outcome returns through onPurchasesUpdated. Every answer
 * passes through publish, which stores it in lastState so listeners added later are told at once.
 * Both purchase paths go through acknowledgeBought, which decides ownership and acknowledges
 * bought but unacknowledged purchases.
 */
package com.telvavex.dayswithbeloved.service;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.telvavex.dayswithbeloved.listener.PurchaseListener;
import com.telvavex.dayswithbeloved.listener.PurchaseState;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The remove-ads purchase through Google Play Billing. It asks for owned purchases once connected
 * and tells every listener PURCHASED or PURCHASE_NOTFOUND; without billing the answer is unpaid.
 */
public class PurchaseService implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * The one product id the flow asks for and the ownership check matches on.
     */
    private static final String REMOVE_ADS_PRODUCT_ID = "remove_ads";
    private static PurchaseService instance;

    private final BillingClient billingClient;
    /**
     * Iteration works on a snapshot, so a listener may add or remove listeners inside
     * onPurchaseEvent without breaking the loop in publish.
     */
    private final List<PurchaseListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Stays null until the first answer; addListener replays it.
     */
    private PurchaseState lastState;

    private PurchaseService(Context context) {
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // Starting the connection here means the first getInstance call already triggers the
        // owned-purchases check in onBillingSetupFinished.
        billingClient.startConnection(this);
    }

    public static synchronized PurchaseService getInstance(Context context) {
        if (instance == null) {
            instance = new PurchaseService(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A listener added after an answer gets the last known state at once.
     */
    public void addListener(PurchaseListener listener) {
        listeners.add(listener);
        // A listener added before any answer hears nothing now and waits for the next publish.
        if (lastState != null) {
            listener.onPurchaseEvent(lastState);
        }
    }

    public void removeListener(PurchaseListener listener) {
        listeners.remove(listener);
    }

    private void publish(PurchaseState state) {
        // Stored before the listeners are called, so a listener added during the loop gets this
        // state as well.
        lastState = state;
        for (PurchaseListener listener : listeners) {
            listener.onPurchaseEvent(state);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // A failed setup is reported as not found, so without billing the app treats the user as
        // unpaid.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            publish(PurchaseState.PURCHASE_NOTFOUND);
            return;
        }
        // The && short-circuits, so acknowledgeBought runs only on an OK query. An OK list holding
        // a bought remove_ads gives PURCHASED; an OK empty list or any error code gives
        // PURCHASE_NOTFOUND.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> publish(result.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && acknowledgeBought(purchases) ? PurchaseState.PURCHASED : PurchaseState.PURCHASE_NOTFOUND));
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The last known state stays; the next purchase attempt reports no billing.
    }

    /**
     * Starts the purchase flow for the remove-ads product. The outcome arrives in onPurchasesUpdated;
     * no billing or a failed query gives PURCHASE_NOTFOUND.
     */
    public void processPurchase(Activity activity) {
        // Covers a connection that never finished setup or has dropped since.
        if (!billingClient.isReady()) {
            publish(PurchaseState.PURCHASE_NOTFOUND);
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(REMOVE_ADS_PRODUCT_ID)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (result, productDetails) -> {
            // An empty list means the store returned no details for remove_ads, so there is
            // nothing to sell.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetails.isEmpty()) {
                publish(PurchaseState.PURCHASE_NOTFOUND);
                return;
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails.get(0))
                            .build()))
                    .build();
            // The launch is moved onto the activity's UI thread, because the details callback is
            // not assumed to run there.
            activity.runOnUiThread(() -> {
                // Only a failed launch is reported here; a launched flow ends in
                // onPurchasesUpdated.
                if (billingClient.launchBillingFlow(activity, flowParams).getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    publish(PurchaseState.PURCHASE_NOTFOUND);
                }
            });
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        // An OK result whose purchases are only pending, or do not include remove_ads, falls
        // through to PURCHASE_NOTFOUND.
        if (code == BillingClient.BillingResponseCode.OK && acknowledgeBought(purchases)) {
            publish(PurchaseState.PURCHASED);
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            publish(PurchaseState.PURCHASE_CANCELLED);
        } else {
            publish(PurchaseState.PURCHASE_NOTFOUND);
        }
    }

    /**
     * Whether the remove-ads product is among the bought purchases; a bought one that is not
     * acknowledged yet is acknowledged.
     */
    private boolean acknowledgeBought(List<Purchase> purchases) {
        boolean bought = false;
        // Billing may deliver a null list, which counts as nothing bought.
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases do not count; only the PURCHASED state with the remove_ads id
            // does.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getProducts().contains(REMOVE_ADS_PRODUCT_ID)) {
                bought = true;
                if (!purchase.isAcknowledged()) {
                    // The result callback is empty; a purchase that is still unacknowledged is
                    // tried again the next time it passes through this method.
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build(), result -> { });
                }
            }
        }
        // The loop does not stop at the first match, so every matching purchase gets acknowledged.
        return bought;
    }
}
