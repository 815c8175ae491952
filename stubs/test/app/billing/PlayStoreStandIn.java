/*
 * Answers the billing client's binder calls from an in-memory list of purchases that register()
 * leaves empty. Support checks and acknowledgement report OK, consuming removes the purchase whose
 * JSON carries the token, owned-purchase queries list purchases of the type, and every other call
 * reports BILLING_UNAVAILABLE.
 */
package app.billing;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzd;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Store's billing service (not the real store). The billing client 4.0.0
 * binds com.android.vending.billing.InAppBillingService.BIND in package com.android.vending and
 * takes the binder's local interface; register() makes Robolectric hand it this object. It
 * connects, and owns no purchases, so it answers unpaid. Its
 * methods follow the service's public calls: zza consumePurchase, zzb isBillingSupported, zzc
 * isBillingSupportedExtraParams, zzd acknowledgePurchase, zze consumePurchaseExtraParams, zzi and
 * zzj getPurchases; buying, history and SKU details answer BILLING_UNAVAILABLE.
 */
public class PlayStoreStandIn extends Binder implements zzd {

    public static final String PACKAGE = "com.android.vending";
    public static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_NOT_OWNED = 8;

    /** Owned purchases: sku type, original JSON, signature. */
    public final List<String[]> purchases = new ArrayList<>();

    public PlayStoreStandIn() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * Installs the service in Robolectric's package manager and binds the client's intent to a
     * new, empty store.
     */
    public static PlayStoreStandIn register(Application application) {
        PlayStoreStandIn store = new PlayStoreStandIn();
        ComponentName component = new ComponentName(PACKAGE, "com.android.vending.billing.InAppBillingService");
        ShadowPackageManager packageManager = Shadows.shadowOf(application.getPackageManager());
        packageManager.addServiceIfNotPresent(component);
        packageManager.addIntentFilterForService(component, new IntentFilter(ACTION));
        Intent intent = new Intent(ACTION).setPackage(PACKAGE).setComponent(component);
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, component, store);
        return store;
    }

    public static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    public static String token(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return object.optString("token", object.optString("purchaseToken"));
        } catch (JSONException e) {
            return "";
        }
    }

    public synchronized int consume(String purchaseToken) {
        for (String[] purchase : purchases) {
            if (token(purchase[1]).equals(purchaseToken)) {
                purchases.remove(purchase);
                return OK;
            }
        }
        return ITEM_NOT_OWNED;
    }

    /**
     * All owned purchases of the type come back in one answer and continuationToken is ignored.
     * The real service can split long lists and return INAPP_CONTINUATION_TOKEN for the next page,
     * which never appears here.
     */
    public synchronized Bundle owned(String type) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String[] purchase : purchases) {
            if (purchase[0].equals(type)) {
                try {
                    skus.add(new JSONObject(purchase[1]).optString("productId"));
                } catch (JSONException e) {
                    skus.add("");
                }
                data.add(purchase[1]);
                signatures.add(purchase[2]);
            }
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public int zza(int apiVersion, String packageName, String purchaseToken) {
        return consume(purchaseToken);
    }

    @Override
    public int zzb(int apiVersion, String packageName, String type) {
        return OK;
    }

    @Override
    public int zzc(int apiVersion, String packageName, String type, Bundle extraParams) {
        return OK;
    }

    @Override
    public Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
        return response(OK);
    }

    @Override
    public Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
        return response(consume(purchaseToken));
    }

    @Override
    public Bundle zzf(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return response(BILLING_UNAVAILABLE);
    }

    @Override
    public Bundle zzg(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
        return response(BILLING_UNAVAILABLE);
    }

    @Override
    public Bundle zzh(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        return response(BILLING_UNAVAILABLE);
    }

    @Override
    public Bundle zzi(int apiVersion, String packageName, String type, String continuationToken) {
        return owned(type);
    }

    @Override
    public Bundle zzj(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        return owned(type);
    }

    @Override
    public Bundle zzk(int apiVersion, String packageName, String type, Bundle skusBundle) {
        return response(BILLING_UNAVAILABLE);
    }

    @Override
    public Bundle zzl(int apiVersion, String packageName, String type, Bundle skusBundle, Bundle extraParams) {
        return response(BILLING_UNAVAILABLE);
    }

    @Override
    public Bundle zzm(int apiVersion, String packageName, String sku, String type, Bundle extraParams) {
        return response(BILLING_UNAVAILABLE);
    }
}
