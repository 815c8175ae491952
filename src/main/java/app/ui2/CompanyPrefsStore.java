/*
 * Copies single shared-preference entries into CompanyPreference records saved through the
 * repository, and writes such records back into preferences. Each value is kept as text plus the
 * simple name of its Java class, and restorePreferences uses that name to choose the typed put
 * call.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dormevo.timeemployee.bean.CompanyPreference;

import app.sync.store.CompanyPreferenceRepository;
import app.sync.store.CompanyPreferenceSaveTask;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompanyPrefsStore  {

    public final CompanyPreferenceRepository repository;
    public final SharedPreferences prefs;

    public CompanyPrefsStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.repository = new CompanyPreferenceRepository(context);
    }

    /**
     * The key must exist: an absent key gives null from the map, and toString then throws
     * NullPointerException.
     */
    public void syncPreference(String prefsName) {
        CompanyPreference bean = new CompanyPreference();
        Map<String, ?> allKeys = this.prefs.getAll();
        bean.setKeyName(prefsName);
        if(allKeys.get(prefsName) instanceof Set){
            // A set is joined with commas, so {"a","b"} becomes "a,b" in the set's iteration
            // order, and its recorded type is the set's class name, such as "HashSet".
            bean.setKeyValue(TextUtils.join(",", (HashSet<String>) allKeys.get(prefsName)));
        } else {
            bean.setKeyValue(allKeys.get(prefsName).toString());
        }
        bean.setType(allKeys.get(prefsName).getClass().getSimpleName());
        CompanyPreferenceRepository repository = this.repository;
        // The save runs inside the repository's daoManager transaction through
        // CompanyPreferenceSaveTask.
        repository.daoManager.runInTransaction(new CompanyPreferenceSaveTask(repository, bean));
    }

    public void restorePreferences(List<CompanyPreference> beanList){
        SharedPreferences.Editor editor = this.prefs.edit();
        for(CompanyPreference bean : beanList){
            String key = bean.getKeyName();
            String value = bean.getKeyValue();
            String type = bean.getType();
            // Types outside this chain are skipped without error.
            if ("Boolean".equals(type)) {
                editor.putBoolean(key, Boolean.parseBoolean(value));
            } else if ("Short".equals(type)) {
                // Short values are written back as int.
                editor.putInt(key, Integer.parseInt(value));
            } else if ("Integer".equals(type)) {
                editor.putInt(key, Integer.parseInt(value));
            } else if ("Long".equals(type)) {
                editor.putLong(key, Long.parseLong(value));
            } else if ("Float".equals(type)) {
                editor.putFloat(key, Float.parseFloat(value));
            } else if ("String".equals(type)) {
                editor.putString(key, value);
            } else if ("HashSet".equals(type)) {
                // Splits "a,b" back into {"a","b"}.
                String[] valuesKeys = value.split(",");
                Set<String> set = new HashSet<>(Arrays.asList(valuesKeys));
                editor.putStringSet(key, set);
            }
        }
        // All puts take effect together at apply(), which saves asynchronously. A parse error
        // earlier in the loop throws before apply, so no value from this call is written.
        editor.apply();
    }

}
