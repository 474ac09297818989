/*
 * Declares the persistence operations for progress records. These include inserts of DiaryEntry
 * lists, updates and deletes of FoodAiModel records, and reads by time range, start, parent or id.
 * The other members are clears, a range mark, a duplicate check on duration, date and a string,
 * and an insert built from a Money value that returns a FoodAiModel.
 */
package app.data.dao;

import app.model.DiaryEntry;
import app.model.FoodAiModel;
import app.model.Money;

import java.util.ArrayList;
import java.util.List;

public interface ChallengeProgressDao {
    void insertRecords(ArrayList<DiaryEntry> records);

    void updateRecords(ArrayList<FoodAiModel> records);

    void updateList(List<FoodAiModel> arrayList);

    void deleteRecord(FoodAiModel record);

    ArrayList getAllRecords();

    ArrayList getFinishedRecords();

    ArrayList getCompletedRecords();

    ArrayList getRecordsInRange(long from, long to);

    ArrayList getRecordsByStart(long from);

    ArrayList getPendingRecords();

    void clearHistory();

    ArrayList getSortedRecords();

    void markRange(long from, long to);

    ArrayList getOngoingRecords();

    void clearAll();

    DiaryEntry getLatestRecord(long startTime);

    ArrayList getRecordsBetween(long startTime, long endTime);

    ArrayList getRecordsByParent(long parentId);

    DiaryEntry findRecordById(long recordId);

    DiaryEntry getCurrentRecord();

    void saveState(DiaryEntry resultModel);

    /**
     * Answers whether a record with this duration, date and string already exists.
     */
    boolean hasMatchingRecord(long duration, long date, String uniqueString);

    FoodAiModel insertRecord(Money dimTiming);

    ArrayList getRecordsByIds(ArrayList<Long> arrayList);

    ArrayList getActiveRecords();
}
