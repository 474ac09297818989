/*
 * Declares two reads, each returning an untyped list of summaries.
 */
package app.data.dao;

import java.util.ArrayList;

public interface SessionSummaryDao {

    ArrayList getSummaries();

    ArrayList getRecentSummaries();
}
