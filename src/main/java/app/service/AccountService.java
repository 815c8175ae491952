/*
 * Sends account login and purchase-verification requests to the backend as JSON and packs each
 * reply into a result map for the caller. Both methods wrap their argument under one key,
 * serialize it with Gson, post it through the inherited service client, and pass the raw reply to
 * AppUtils.isValidResponse with a field name of the expected body. On a pass the map gets
 * "serviceStatus" "1" and the parsed "serviceData"; otherwise "serviceStatus" carries the raw
 * reply text. An IOException is reported and the map comes back empty.
 */
package app.service;

import com.dormevo.timeemployee.bean.Account;
import com.dormevo.timeemployee.bean.GooglePurchase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.sync.SharedClientHolder;
import app.timeemployee.util.AppUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountService extends SharedClientHolder {

    public Map<String, Object> login(Account account) {
        Map<String, Object> response = new HashMap<>();
        try {
            Gson gson = new Gson();
            Map<String, Object> params = new HashMap<>();
            params.put("account", account);
            String json = gson.toJson(params);
            String result = service.postJson("https://api.backend.example/employeetime/accountService/login.action", json);
            if (AppUtils.isValidResponse(result, "userName")) {
                response.put("serviceData", gson.fromJson(result, Account.class));
                response.put("serviceStatus", "1");
            } else {
                response.put("serviceStatus", result);
            }
        } catch (IOException e) {
            AppUtils.reportException(e);
        }
        return response;
    }

    public Map<String, Object> verifyPurchases(List<GooglePurchase> purchases) {
        Map<String, Object> response = new HashMap<>();
        try {
            Gson gson = new Gson();
            Map<String, Object> params = new HashMap<>();
            params.put("purchasesList", purchases);
            String json = gson.toJson(params);
            String result = service.postJson("https://api.backend.example/employeetime/accountService/purchase.action", json);
            if (AppUtils.isValidResponse(result, "packageName")) {
                // The TypeToken keeps the generic element type, so Gson builds GooglePurchase
                // objects instead of untyped maps.
                List<GooglePurchase> purchaseList = gson.fromJson(result, new TypeToken<List<GooglePurchase>>() {
                }.getType());
                response.put("serviceData", purchaseList);
                response.put("serviceStatus", "1");
            } else {
                response.put("serviceStatus", result);
            }
        } catch (IOException e) {
            AppUtils.reportException(e);
        }
        return response;
    }
}
