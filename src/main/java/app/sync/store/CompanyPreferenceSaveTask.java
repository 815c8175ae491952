/*
 * Replaces one company preference inside a manager transaction. It deletes any stored row with the
 * same key name, stamps the object with the current company id and a version taken from the stored
 * sync and elapsed times, then inserts it, so saving the same key again replaces the row rather
 * than adding one.
 */
package app.sync.store;

import app.db.dao.DaoManager;
import app.timeemployee.util.AppUtils;
import com.dormevo.timeemployee.bean.CompanyPreference;

public class CompanyPreferenceSaveTask implements DaoManager.TransactionWork {
    public final CompanyPreferenceRepository repository;
    public final CompanyPreference preference;

    public CompanyPreferenceSaveTask(CompanyPreferenceRepository repository, CompanyPreference preference) {
        this.repository = repository;
        this.preference = preference;
    }

    @Override
    public void execute() {
        // clear old data
        String keyName = preference.getKeyName();
        repository.preferenceDao.db.delete("COMPANY_PREFERENCE", "keyName=?", new String[]{String.valueOf(keyName)});

        preference.setCompanyId(repository.helper.getCompanyId());
        preference.setUpdateVersion(AppUtils.getAdjustedElapsedTime(repository.helper.getSyncTime(), repository.helper.getElapsedTime()));
        repository.preferenceDao.insert(preference);
    }
}
