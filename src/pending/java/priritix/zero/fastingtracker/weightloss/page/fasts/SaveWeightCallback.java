/*
 * Decides whether the captured weight has to be stored for a fasting record. It is called with the
 * weight entry already held, or null. It writes through WeightRecordManager only when that entry
 * is missing or holds a different value. Otherwise it goes straight to
 * ResultActivity.onWeightSaved with the record's timestamp.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts;

import manager.AppSettings;
import manager.CalendarUtils;
import manager.WeightRecordManager;

import utils.ActivityHelper;

import stdlib.Unit;

import java.util.Calendar;
import java.util.TimeZone;

import functions.Function1;

import internal.Lambda;

import units.WeightUnit;

import model.FastingRecord;
import model.WeightEntry;

public final class SaveWeightCallback extends Lambda implements Function1 {
    public final FastingRecord $record;
    public final ResultActivity $resultActivity;
    public final float $weight;

    public SaveWeightCallback(float weight, ResultActivity resultActivity, FastingRecord record) {
        super(1);
        this.$weight = weight;
        this.$resultActivity = resultActivity;
        this.$record = record;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean changed = false;
        WeightEntry entry = (WeightEntry) obj;
        Float savedWeight = entry != null ? entry.weight : null;
        float weight = this.$weight;
        // The floats are compared exactly: a saved 70.0 against a new 70.0 skips the write, while
        // a new 70.1 triggers it.
        if (savedWeight == null || savedWeight.floatValue() != weight) {
            changed = true;
        }
        ResultActivity resultActivity = this.$resultActivity;
        FastingRecord record = this.$record;
        if (changed) {
            WeightUnit weightUnit = AppSettings.Companion.getInstance(resultActivity).getWeightUnit(resultActivity);
            ResultActivity.Companion companion = ResultActivity.Companion;
            WeightRecordManager recordManager = WeightRecordManager.Companion.getInstance(resultActivity);
            Number time = record.timestamp;
            Calendar calendar = Calendar.getInstance();
            // A null timestamp leaves the calendar at the current time, so the weight is filed
            // under today.
            if (time != null) {
                calendar.setTimeInMillis(time.longValue());
            }
            // The zone is set after the instant, so the fields below are zeroed on that zone's
            // clock: 15:30 there becomes 00:00 of the same date. Fields 11 to 14 are HOUR_OF_DAY,
            // MINUTE, SECOND and MILLISECOND, and the last two are passed as field/value pairs.
            calendar.setTimeZone(TimeZone.getTimeZone(ActivityHelper.decodeString("", "")));
            calendar.set(11, 0);
            calendar.set(12, 0);
            recordManager.saveWeight(resultActivity, CalendarUtils.setFieldsAndGetTime(calendar, 13, 0, 14, 0), this.$weight, weightUnit, new WeightSavedCallback(resultActivity, record));
        } else {
            Long time = record.timestamp;
            ResultActivity.Companion companion2 = ResultActivity.Companion;
            // No write happens here; the page continues with the record's timestamp straight away.
            resultActivity.onWeightSaved(time);
        }
        return Unit.INSTANCE;
    }
}
