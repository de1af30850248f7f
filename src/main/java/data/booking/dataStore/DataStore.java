/*
 * Holds the request constants shared by every booking data store. LANGUAGE is computed once from
 * Utils when the class is initialised.
 */
package data.booking.dataStore;

import data.general.Utils;

public class DataStore {
    protected static final int GET_METHOD = 1;
    protected static final int DEVICE = 4;
    protected static final int DEVELOPER = 1;
    protected static final String LANGUAGE = Utils.getMobileLanguage();

    public DataStore() {

    }

}
