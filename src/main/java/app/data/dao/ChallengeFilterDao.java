/*
 * Declares saving, listing, clearing and filtering of CacheEntry-backed filter records, several of
 * them selected by two string arguments.
 */
package app.data.dao;

import app.model.CacheEntry;

import java.util.ArrayList;

public interface ChallengeFilterDao {
    void insertFilters(ArrayList entries);

    ArrayList getAllFilters();

    ArrayList getActiveFilters();

    ArrayList getFiltersByName(String first, String second);

    ArrayList getDefaultFilters();

    void clearFilters();

    ArrayList getFiltersByRange(String first, String second);

    void saveFilter(CacheEntry entry);
}
