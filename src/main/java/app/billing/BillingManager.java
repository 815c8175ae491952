/*
 * Connects to Google Play billing, checks each reported purchase against the public key, and
 * splits verified purchases into consumed donations and kept, acknowledged items. The constructor
 * starts a connection whose success notifies the listener and replays all owned purchases.
 * queryPurchases and donation consumption wait for a connection when the shared connected flag is
 * false. Every update, whether from a purchase flow or from queryPurchases, goes through
 * onPurchasesUpdated, which fills the purchases cache and hands the whole cache to the
 * PurchaseListener. Consume and acknowledge results arrive through the nested listener classes.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import app.timeemployee.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles the interactions with Play Store via the Billing library, maintains the connection to
 * it through the billing client and caches purchases.
 */
public class BillingManager implements PurchasesUpdatedListener {
    public final Activity activity;
    public final String publicKey;
    /**
     * Tokens already sent for consumption; null until the first donation is seen and never
     * cleared, so a token is consumed at most once per manager.
     */
    public Set<String> donatedTokens;

    /**
     * A reference to BillingClient
     **/
    public BillingClient billingClient;

    /**
     * True if billing service is connected now.
     */
    public boolean connected;

    public final PurchaseListener listener;
    /**
     * Verified, purchased, non-donation items; onPurchasesUpdated appends to it and only
     * queryPurchases clears it, so entries from purchase-flow updates accumulate until the next
     * query.
     */
    public final List<Purchase> purchases = new ArrayList<Purchase>();
    public final Map<String, SkuDetails> skuDetailsMap = new HashMap<String, SkuDetails>();
    // Response code of the last setup attempt, -1 until the setup has finished
    public int responseCode = -1;

    /**
     * Callbacks for the owner: onReady after the first successful connection and before the
     * initial query, onPurchases after each OK update with the whole cache, onConsumed once per
     * consume response.
     */
    public interface PurchaseListener {
        void onReady();
        void onPurchases(List<Purchase> purchases);
        void onConsumed(String purchaseToken, BillingResult billingResult);
    }

    /**
     * Builds a client with this manager as its purchase listener and pending purchases enabled. If
     * the client already reports ready, no connection is started, so neither onReady nor the
     * initial query runs. A null activity throws IllegalArgumentException before the client is
     * built.
     */
    public BillingManager(Activity activity, PurchaseListener listener, String publicKey) {
        this.activity = activity;
        this.publicKey = publicKey;
        this.listener = listener;
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        if (!billingClient.isReady()) {
            startConnection(new Runnable() {
                @Override
                public void run() {
                    // Runs only after setup returns 0; onReady fires before the purchases are
                    // queried, and the query runs at once because connected is already true.
                    listener.onReady();
                    queryPurchases();
                }
            });
        }
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<com.android.billingclient.api.Purchase> purchases) {
        if (result == null) {
            Log.wtf("BillingManager", "onPurchasesUpdated: null BillingResult");
            return;
        }

        // This local shadows the responseCode field, which keeps only the setup result. 0 is
        // BillingResponseCode.OK and 5 is DEVELOPER_ERROR; any other code is ignored without
        // calling the listener.
        int responseCode = result.getResponseCode();

        switch (responseCode) {
            case 0:
                // An OK result with no list ends without notifying the listener.
                if (purchases == null) {
                    return;
                }
                for (com.android.billingclient.api.Purchase purchase : purchases) {
                    String signedData = purchase.getOriginalJson();
                    String signature = purchase.getSignature();
                    // The key check runs per purchase, so a key holding the marker text throws on
                    // the first reported purchase, before any verification.
                    if (publicKey.contains("CONSTRUCT_YOUR")) {
                        throw new RuntimeException("Please update your app's public key at: BASE_64_ENCODED_PUBLIC_KEY");
                    }
                    // An IOException from verification leaves valid false, so the purchase is
                    // skipped like one with a bad signature.
                    boolean valid = false;
                    try {
                        valid = AppUtils.verifySignature(publicKey, signedData, signature);
                    } catch (IOException e) {
                        Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
                    }
                    if (!valid) {
                        new StringBuilder().append("Got a purchase: ").append(purchase)
                                .append("; but signature is bad. Skipping...");
                        continue;
                    }
                    new StringBuilder().append("Got a verified purchase: ").append(purchase);
                    // Pending purchases are skipped.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        // Items whose product ids include "donate" are consumed instead of kept.
                        // The token set stops the same token from being consumed twice during this
                        // manager's lifetime.
                        if (purchase.getSkus().contains("donate")) {
                            String token = purchase.getPurchaseToken();
                            // The set is created lazily; a fresh set cannot hold the token, so the
                            // duplicate check only applies from the second donation on.
                            if (donatedTokens == null) {
                                donatedTokens = new HashSet<>();
                            } else if (donatedTokens.contains(token)) {
                                continue;
                            }
                            donatedTokens.add(token);
                            // Consumption runs at once when connected, or after a reconnect
                            // succeeds; if that setup fails, the token stays recorded and this
                            // manager does not retry it.
                            ConsumeListener consumeListener = new ConsumeListener(this);
                            ConsumeTask consumeTask = new ConsumeTask(this, token, consumeListener);
                            if (connected) {
                                consumeTask.run();
                            } else {
                                startConnection(consumeTask);
                            }
                            // Donations never enter the purchases cache.
                            continue;
                        }
                        /* if not donation */
                        if (!purchase.isAcknowledged()) {
                            String token = purchase.getPurchaseToken();
                            // acknowledges the purchase through the billing client
                            AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(token).build();
                            AcknowledgeListener acknowledgeListener = new AcknowledgeListener(this);
                            // The acknowledgement is asynchronous and its result is ignored; the
                            // purchase is cached below whether or not it was already acknowledged.
                            billingClient.acknowledgePurchase(acknowledgeParams, acknowledgeListener);
                        }

                        this.purchases.add(purchase);
                    }
                }
                // Called once per OK update, even when every purchase was skipped, and given the
                // cache list itself rather than a copy.
                listener.onPurchases(this.purchases);
                break;
            case 5:
                Log.e("BillingManager", "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
        }
    }
    /**
     * Queries in-app purchases, adds subscriptions when the feature is supported, and replays the
     * combined result through onPurchasesUpdated as if it were an update.
     */
    public void queryPurchases() {
        Runnable queryToExecute = new Runnable() {
            @Override
            public void run() {
                System.currentTimeMillis();
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                System.currentTimeMillis();
                if (purchasesResult != null) {
                    // subscriptions are queried only when the client reports the feature as available
                    if (billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode()
                            == BillingClient.BillingResponseCode.OK) {
                        Purchase.PurchasesResult subscrResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                        System.currentTimeMillis();
                        if (subscrResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            List<com.android.billingclient.api.Purchase> purchasesList = subscrResult.getPurchasesList();
                            if (purchasesList != null) {
                                // Appends into the in-app result's own list, so the replay below
                                // sees both kinds; for example 2 in-app and 1 subscription
                                // purchase give 3 entries.
                                purchasesResult.getPurchasesList().addAll(purchasesList);
                            }
                        } else {
                            Log.e("BillingManager", "Got an error response trying to query subscription purchases");
                        }
                    } else {
                        int inappCode = purchasesResult.getResponseCode();
                    }
                }
                // Only an OK in-app result replays; the cache is cleared first so the replay
                // rebuilds it instead of adding to older entries. A failed in-app query leaves the
                // cache untouched even if subscriptions succeeded.
                if (billingClient != null && purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    purchases.clear();
                    BillingManager.this.onPurchasesUpdated(purchasesResult.getBillingResult(), purchasesResult.getPurchasesList());
                } else {
                    int resultCode = purchasesResult.getResponseCode();
                }
            }
        };

        // When not connected, a failed setup drops the query.
        if (connected) {
            queryToExecute.run();
        } else {
            startConnection(queryToExecute);
        }
    }

    /**
     * Connects to the billing service and runs the given task once the setup succeeded
     */
    public void startConnection(final Runnable listener) {
        // Each call registers a fresh state listener with the client.
        BillingClientStateListener setupListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Only code 0 marks the connection and runs the task; any other code drops the
                // task. The code is stored after the task has run, so the task still sees the
                // previous value in responseCode.
                int code = result.getResponseCode();
                if (code == 0) {
                    connected = true;
                    if (listener != null) {
                        listener.run();
                    }
                }
                responseCode = code;
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only clears the flag; nothing reconnects here, and the next queryPurchases or
                // donation consumption starts a new connection.
                connected = false;
            }
        };
        billingClient.startConnection(setupListener);
    }

    /**
     * Hands the result of consuming a donation to the listener.
     */
    public static class ConsumeListener implements ConsumeResponseListener {
        public final BillingManager manager;

        public ConsumeListener(BillingManager manager) {
            this.manager = manager;
        }

        @Override
        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
            // Forwards token and result unchanged, whatever the response code.
            manager.listener.onConsumed(purchaseToken, billingResult);
        }
    }

    /**
     * Consumes the purchase with the given token once it runs.
     */
    public static class ConsumeTask implements Runnable {
        public final BillingManager manager;
        public final String token;
        public final ConsumeResponseListener listener;

        public ConsumeTask(BillingManager manager, String token, ConsumeResponseListener listener) {
            this.manager = manager;
            this.token = token;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Params are built when run, so the task can wait in startConnection until the client
            // is connected.
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
            manager.billingClient.consumeAsync(params, listener);
        }
    }

    /**
     * The purchase is kept whatever the acknowledgement answers, so the answer is not used.
     */
    public static class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
        public final BillingManager manager;

        public AcknowledgeListener(BillingManager manager) {
            this.manager = manager;
        }

        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        }
    }
}
