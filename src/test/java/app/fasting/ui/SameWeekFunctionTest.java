package app.fasting.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import org.junit.Test;

/** Two moments fall in the same week by their week and its year, also where a week spans New Year. */
public class SameWeekFunctionTest {
    private static long at(String day) {
        return Instant.parse(day + "T12:00:00Z").toEpochMilli();
    }

    @Test
    public void aWeekSpanningNewYearIsOneWeekAndWeekOneOfTwoYearsIsNot() {
        SameWeekFunction sameWeek = new SameWeekFunction();
        assertTrue(sameWeek.invoke(at("2024-12-30"), at("2025-01-02")));
        assertFalse(sameWeek.invoke(at("2024-12-30"), at("2024-01-02")));
    }
}
