package app.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import d.b.a.a.a_2;
import d.b.a.a.c_2;
import d.b.a.a.d0;
import d.b.a.a.d_2;
import d.b.a.a.e0;
import d.b.a.a.e_2;
import d.b.a.a.g_2;
import d.b.a.a.j;
import d.b.a.a.s;
import d.b.a.a.t;
import d.b.a.a.w;
import d.b.a.a.x;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

/**
 * Handles the interactions with Play Store via the Billing library, maintains the connection to
 * it through the billing client and caches purchases.
 */
public class BillingManager implements j {
    public final Activity activity;
    public final String publicKey;
    public Set<String> donatedTokens;

    /**
     * A reference to BillingClient
     **/
    public c_2 billingClient;

    /**
     * True if billing service is connected now.
     */
    public boolean connected;

    public final PurchaseListener listener;
    public final List<Purchase> purchases = new ArrayList<Purchase>();
    public final Map<String, SkuDetails> skuDetailsMap = new HashMap<String, SkuDetails>();
    // Response code of the last setup attempt, -1 until the setup has finished
    public int responseCode = -1;

    public interface PurchaseListener {
        void onReady();
        void onPurchases(List<Purchase> purchases);
        void onConsumed(String purchaseToken, g_2 billingResult);
    }

    /**
     * Connects right away unless the client is already ready; onReady and the first purchase query
     * run only after a successful setup.
     */
    public BillingManager(Activity activity, PurchaseListener listener, String publicKey) {
        this.activity = activity;
        this.publicKey = publicKey;
        this.listener = listener;
        // Checked after the fields are set, but still before any client is created.
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new d_2(null, activity, this);
        if (!billingClient.a()) {
            startConnection(new Runnable() {
                @Override
                public void run() {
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
    public void a(g_2 result, List<com.android.billingclient.api.Purchase> purchases) {
        if (result == null) {
            Log.wtf("BillingManager", "onPurchasesUpdated: null BillingResult");
            return;
        }

        int responseCode = result.a;

        // Codes other than 0 and 5 are ignored without notice.
        switch (responseCode) {
            case 0:
                // A successful update without a list returns before the listener is told.
                if (purchases == null) {
                    return;
                }
                for (com.android.billingclient.api.Purchase purchase : purchases) {
                    String signedData = purchase.a;
                    String signature = purchase.b;
                    // Checked per purchase, so an empty list never reaches this throw.
                    if (publicKey.contains("CONSTRUCT_YOUR")) {
                        throw new RuntimeException("Please update your app's public key at: BASE_64_ENCODED_PUBLIC_KEY");
                    }
                    boolean valid = false;
                    try {
                        // An IOException counts as a failed check, and the purchase is skipped.
                        valid = b.v.a_2.q0(publicKey, signedData, signature);
                    } catch (IOException e) {
                        Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
                    }
                    if (!valid) {
                        new StringBuilder().append("Got a purchase: ").append(purchase)
                                .append("; but signature is bad. Skipping...");
                        continue;
                    }
                    new StringBuilder().append("Got a verified purchase: ").append(purchase);
                    // A raw state of 4 maps to 2 and is skipped; any other value is processed, and
                    // a missing field is read as 1.
                    int purchaseState = purchase.c.optInt(ORDER_STATE, 1);
                    if ((purchaseState != 4 ? 1 : 2) == 1) {
                        // Items whose product id contains "donate" are consumed instead of kept.
                        // The token set stops the same token from being consumed twice during this
                        // manager's lifetime.
                        if (purchase.b().contains("donate")) {
                            String token = purchase.a();
                            if (donatedTokens == null) {
                                donatedTokens = new HashSet<>();
                            } else if (donatedTokens.contains(token)) {
                                continue;
                            }
                            donatedTokens.add(token);
                            ConsumeListener consumeListener = new ConsumeListener(this);
                            ConsumeTask consumeTask = new ConsumeTask(this, token, consumeListener);
                            if (connected) {
                                consumeTask.run();
                            } else {
                                startConnection(consumeTask);
                            }
                            continue;
                        }
                        /* if not donation */
                        if (!purchase.c.optBoolean(ACKNOWLEDGED, true)) {
                            String token = purchase.a();
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            // acknowledges the purchase through the billing client
                            a_2 acknowledgeParams = new a_2();
                            acknowledgeParams.a = token;
                            AcknowledgeListener acknowledgeListener = new AcknowledgeListener(this);
                            d_2 clientImpl = (d_2) billingClient;
                            if (!clientImpl.a()) {
                                g_2 acknowledgeResult = t.l;
                            } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                                d.d.a.b.h.m.a_2.b("BillingClient", "Please provide a valid purchase token.");
                                g_2 acknowledgeResult = t.i;
                            } else if (!clientImpl.m) {
                                g_2 acknowledgeResult = t.b;
                            } else if ((Future) clientImpl.f(new d0(clientImpl, acknowledgeParams, acknowledgeListener),
                                    30000L, new e0(acknowledgeListener)) == null) {
                                clientImpl.d();
                            }
                        }

                        // The purchase is kept whether or not the acknowledgement succeeds or even
                        // starts.
                        this.purchases.add(purchase);
                    }
                }
                // The list is only cleared in queryPurchases, so updates pushed between queries
                // pile up on it.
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
     * Keys read from the purchase's JSON data.
     */
    private static final String ORDER_STATE = "purchaseState";
    private static final String ACKNOWLEDGED = "acknowledged";

    /**
     * Queries in-app purchases, adds subscriptions when the feature is supported, and replays the
     * combined result through a() as if it were an update.
     */
    public void queryPurchases() {
        Runnable queryToExecute = new Runnable() {
            @Override
            public void run() {
                System.currentTimeMillis();
                Purchase.a_2 purchasesResult = billingClient.b("inapp");
                System.currentTimeMillis();
                if (purchasesResult != null) {
                    d_2 clientImpl = (d_2) billingClient;
                    // subscriptions are queried only when the client reports the feature as available
                    if ((!clientImpl.a() ? t.l : clientImpl.h ? t.k : t.h).a == 0) {
                        Purchase.a_2 subscrResult = billingClient.b("subs");
                        System.currentTimeMillis();
                        if (subscrResult.b.a == 0) {
                            List<com.android.billingclient.api.Purchase> purchasesList = subscrResult.a;
                            if (purchasesList != null) {
                                // Subscriptions are merged into the in-app list, so one callback
                                // carries both.
                                purchasesResult.a.addAll(purchasesList);
                            }
                        } else {
                            // A failed subscription query is only logged; in-app purchases are
                            // still delivered.
                            Log.e("BillingManager", "Got an error response trying to query subscription purchases");
                        }
                    } else {
                        int inappCode = purchasesResult.b.a;
                    }
                }
                if (billingClient != null && purchasesResult.b.a == 0) {
                    // Cleared first so the listener sees only this query's result, not old entries
                    // with the new ones appended.
                    purchases.clear();
                    BillingManager.this.a(purchasesResult.b, purchasesResult.a);
                } else {
                    int resultCode = purchasesResult.b.a;
                }
            }
        };

        // Runs now when connected, otherwise after setup succeeds.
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
        // The task runs only when setup reports code 0 and is dropped otherwise. responseCode is
        // stored after the task has run.
        e_2 setupListener = new e_2() {
            public void a(g_2 result) {
                int code = result.a;
                if (code == 0) {
                    connected = true;
                    if (listener != null) {
                        listener.run();
                    }
                }
                responseCode = code;
            }
        };
        d_2 clientImpl = (d_2) billingClient;
        if (clientImpl.a()) {
            d.d.a.b.h.m.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
            // An already ready client reports through the same listener instead of connecting
            // again.
            setupListener.a(t.k);
        } else {
            int state = clientImpl.a;
            if (state == 1) {
                d.d.a.b.h.m.a_2.b("BillingClient", "Client is already in the process of connecting to billing service.");
                setupListener.a(t.d);
            } else if (state == 3) {
                d.d.a.b.h.m.a_2.b("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                setupListener.a(t.l);
            } else {
                // Marks the client as connecting before binding; every failure path below resets
                // it to 0.
                clientImpl.a = 1;
                x broadcastManager = clientImpl.d_4;
                w receiver = broadcastManager.b;
                Context context = broadcastManager.a;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The flag keeps the broadcast receiver from being registered twice.
                if (!receiver.b) {
                    context.registerReceiver(receiver.c.b, filter);
                    receiver.b = true;
                }
                d.d.a.b.h.m.a_2.a("BillingClient", "Starting in-app billing setup.");
                clientImpl.g = new s(clientImpl, setupListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                // Binding is limited to the Play Store package, and only the first resolved
                // service is tried.
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = clientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName component = new ComponentName(packageName, name);
                            Intent explicitIntent = new Intent(intent);
                            explicitIntent.setComponent(component);
                            explicitIntent.putExtra("playBillingLibraryVersion", clientImpl.b);
                            if (clientImpl.e.bindService(explicitIntent, clientImpl.g, 1)) {
                                d.d.a.b.h.m.a_2.a("BillingClient", "Service was bonded successfully.");
                                // After a successful bind, the setup listener is called later, not
                                // here.
                                return;
                            }
                            d.d.a.b.h.m.a_2.b("BillingClient", "Connection to Billing service is blocked.");
                        } else {
                            d.d.a.b.h.m.a_2.b("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }
                }
                // Reached when no Play Store service resolves or the bind fails.
                clientImpl.a = 0;
                d.d.a.b.h.m.a_2.a("BillingClient", "Billing service unavailable on device.");
                setupListener.a(t.c);
            }
        }
    }
}
