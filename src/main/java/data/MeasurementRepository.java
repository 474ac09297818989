/*
 * Keeps body measurements in a Room database and turns them into time-ordered series per type. The
 * one shared instance opens the database once. loadAll reads every row, sorts the rows by
 * timestamp and skips deleted ones. It places each remaining row in the bucket whose
 * MeasurementType has the same name as the BodyDataType with the row's stored id. save writes one
 * row per type and time.
 */
package data;

import android.content.Context;

import androidx.room.Room;

import java.util.ArrayList;

import app.data.dao.PageDao;
import app.fasting.ui.DataPoint;
import app.model.BodyDataModel;
import model.MeasurementType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.BodyDataType;
import priritix.zero.fastingtracker.weightloss.data.db.BodyDatabase;

/** The body measurements (centimetres, oldest first), kept in the body-data database. */
public final class MeasurementRepository {
    public static final Companion Companion = new Companion();
    private static MeasurementRepository instance;

    private final PageDao dao;

    private MeasurementRepository(Context context) {
        // Because main-thread queries are allowed, load and save also work when called from the UI
        // thread.
        dao = Room.databaseBuilder(context.getApplicationContext(), BodyDatabase.class, "body_data.db")
                .allowMainThreadQueries()
                .build()
                .getBodyDao();
    }

    public static final class Companion {
        private Companion() {
        }

        public MeasurementRepository getInstance(Context context) {
            // Locking on the class means threads racing on the first call build the database only
            // once.
            synchronized (MeasurementRepository.class) {
                if (instance == null) {
                    instance = new MeasurementRepository(context);
                }
                return instance;
            }
        }
    }

    /** The values of the four measurements, each oldest first. */
    public static final class MeasurementBuckets {
        public final ArrayList<DataPoint> typeOneValues = new ArrayList<>();
        public final ArrayList<DataPoint> typeTwoValues = new ArrayList<>();
        public final ArrayList<DataPoint> typeThreeValues = new ArrayList<>();
        public final ArrayList<DataPoint> typeFourValues = new ArrayList<>();

        public ArrayList<DataPoint> of(MeasurementType type) {
            switch (type) {
                case BUST:
                    return typeOneValues;
                case WAIST:
                    return typeTwoValues;
                case HIPS:
                    return typeThreeValues;
                // Any type other than BUST, WAIST and HIPS goes to the fourth bucket.
                default:
                    return typeFourValues;
            }
        }
    }

    /** The values of one measurement, oldest first. */
    public ArrayList<DataPoint> load(MeasurementType type) {
        return loadAll().of(type);
    }

    public MeasurementBuckets loadAll() {
        MeasurementBuckets buckets = new MeasurementBuckets();
        ArrayList<BodyDataModel> models = new ArrayList<>(dao.getAllPages());
        // Rows are appended in sorted order, so each bucket ends up oldest first.
        models.sort((a, b) -> Long.compare(a.getTimestamp(), b.getTimestamp()));
        for (BodyDataModel model : models) {
            if (model.isDeleted()) {
                continue;
            }
            for (MeasurementType type : MeasurementType.values()) {
                // A row whose body type matches no MeasurementType id lands in no bucket.
                if (idOf(type) == model.getBodyType()) {
                    buckets.of(type).add(new DataPoint(model.getTimestamp(), model.getBodyCM()));
                }
            }
        }
        return buckets;
    }

    /** The id the body-data records store for the measurement. */
    private static int idOf(MeasurementType type) {
        // valueOf throws if BodyDataType has no constant named like type.
        return BodyDataType.valueOf(type.name()).getId();
    }

    /** Keeps {@code value} centimetres of the measurement for the day of {@code time}. */
    public void save(MeasurementType type, long time, float value) {
        long now = System.currentTimeMillis();
        // The id joins the type name, an underscore and time; for example, WAIST at 5000 gives
        // WAIST_5000. Saving the same type and time twice therefore produces the same id.
        dao.insert(new BodyDataModel(type.name() + "_" + time, time, value, false, now, idOf(type), 0L, ""));
    }
}
