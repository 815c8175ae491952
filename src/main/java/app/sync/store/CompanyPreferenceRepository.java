/*
 * Adds a company preference DAO to the base setup, creating it on the shared manager only when
 * missing and exposing it as a final field for the save task.
 */
package app.sync.store;

import android.content.Context;

import app.db.dao.CompanyPreferenceDao;

public class CompanyPreferenceRepository extends BaseRepository {

    public final CompanyPreferenceDao preferenceDao;

    public CompanyPreferenceRepository(Context context) {
        super(context);
        if (daoManager.companyPreferenceDao == null) {
            daoManager.companyPreferenceDao = new CompanyPreferenceDao(daoManager.getDatabase());
        }
        preferenceDao = daoManager.companyPreferenceDao;
    }
}
