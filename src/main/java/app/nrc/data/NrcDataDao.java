/*
 * Declares reads and writes over NrcDataRDB records: bulk insert, lookups by location code, rho
 * code, city (English or Urdu) and tehsil name, counts, the active records, a free-text search and
 * a field-by-field update.
 */
package app.nrc.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;

/**
 * Data access for the nrc_data table; NrcDataDaoImpl holds the queries.
 */
public interface NrcDataDao {
    long[] insertAll(ArrayList<NrcDataRDB> nrcdataList);

    Date getLastSyncDate();

    List<String> getCities();

    List<String> getUrduCities();

    NrcDataRDB getByLocationCode(String locationCode);

    /**
     * Unlike getTehsilNames it returns a Cursor, which suits a CursorAdapter such as
     * SuggestionsAdapter.
     */
    Cursor getTehsilSuggestions(String tehsilName);

    List<String> getTehsilNames(String tehsilName);

    List<NrcDataRDB> getByRhoCode(String rhoCode);

    List<NrcDataRDB> getByCity(String cityName);

    List<NrcDataRDB> getByCityUrdu(String cityURDU);

    int getCountByCity(String city);

    int getCountByCityUrdu(String cityUrdu);

    int getActiveCount();

    List<NrcDataRDB> getAllActive();

    /**
     * Takes each value as a separate argument rather than a record. firstToken and lastToken pass
     * as Date; latitude and longitude pass as String, as NrcDataRDB holds them.
     */
    int updateLocation(String locationName, String locationCode, String avgTime, String curTokenNo,
                       Date firstToken, Date lastToken, String qlen, String latitude, String longitude,
                       String city, String cityUrdu, String additionalAddressLocal, String locationNameUrdu,
                       String gmt, String rhocode, String status);

    List<NrcDataRDB> search(String searchText);
}
