/*
 * Binds one Item to a Room insertion statement that takes 33 positional parameters: the 32 column
 * values in the same order as PresetFoodInsertAdapter, then the id again. The statement text is
 * produced by Strings.lookup from the two literals in createQuery, and Room calls bind for each
 * entity before running it, so the text and the bind order must stay in step. The owning
 * PresetFoodDaoImpl is held to reach its Converters, which turn the entries value into one string
 * column. Nullable strings are bound as SQL NULL and numeric fields are bound with no null check.
 */
package app.data.dao;

import app.model.Item;
import app.text.Strings;
import priritix.zero.fastingtracker.weightloss.data.db.PresetFoodDatabase_Impl;

public final class PresetFoodReplaceAdapter extends androidx.room.EntityInsertionAdapter<Item> {
    /**
     * Read only in bind, to obtain the converters from the same DAO instance passed to the
     * constructor.
     */
    public final PresetFoodDaoImpl dao;

    public PresetFoodReplaceAdapter(PresetFoodDaoImpl dao, PresetFoodDatabase_Impl __db) {
        // The superclass keeps the database to compile and reuse the statement.
        super(__db);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // Whatever text this yields must contain 33 placeholders, since bind writes positions 1 to
        // 33.
        return Strings.lookup("E1AcQQJFEk8RICtCOVJnICtwB2VFZS1fCG8XZDMgGkUSIDhpMmASPWM_RmATZFp0FHQcbVNgeT1OP1RgN2UlXzV0OXQjc1IgfiBVLBZsXGMqbCppW2c5IFMgRywzYyVvM2QHaTtnUiB-IFUsFmZcby9fG2FbZTkgUyBHLDN1J2kyXzZhO2VSIH4gVSwWdV1pP18ZaUV0OSBTIEcsM2YmbyJfO28jbkZgYz1KP1pgVW8kZCphW28sbhpgWD1zP2VgNW8tcjVlUiB-IFUsFnNQbzllFSALIGYsDmEbdDp2LF8yeShlNiAPIHwsCmwZY1JsFG0aZF9mMGUKXwx5I2UpIHsgZyw2c1dyNWUYXwNwV2E_ZSp0X208YE49WD9_YC9vKWQHdC9wV2BjPUo_WmBAZTl2EHJpdSlkD3QdXyd5OWUmIGUgaSxSdCZtGjEWIA4gdCwVdFNtKTIOIEUgbCwpdCNtKDM2IA8gfCwKdBNtQzQrIEggCSw5dAttCDUzIHQgeSw4dDNtQjYjIFcgSSxTdC5tBTdWIGQgUSwYdDZtOTgmIGUgaSxSdCZtGjkWIA4gdCwVdFNtKTFeYFg9cz9lYDJlNXBnMVIgfiBVLBZ0Vm07MUdgFj15P0JgDGU-cHgzJiBlIGksUnQmbRoxQmATPWs_WWBCZTRwXzUYIG4gdiARSB1SEyBSaSdgSj1WPw==",
                "nxSIIFcv");
    }

    /**
     * Positions 1 to 32 mirror PresetFoodInsertAdapter exactly; a column change has to be applied
     * in both classes and in both query texts.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Item item) {
        Item entity = (Item) item;
        // bindString in the Android implementation rejects null, hence the bindNull branch for
        // every nullable string.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getTimestamp());
        statement.bindLong(3, entity.getState());
        if (entity.getTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getTitle());
        }
        if (entity.getLabel() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getLabel());
        }
        if (entity.getItemKey() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getItemKey());
        }
        if (entity.getDataType() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getDataType());
        }
        // The converters come from the DAO on each call; a null conversion result is stored as
        // NULL at position 8.
        final Converters converter = dao.get__converters();
        final String _tmp = converter.toJsonString(entity.getEntries());
        if (_tmp == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, _tmp);
        }
        // Doubles at positions 9 and 10, integer-valued fields at 11 to 15, all bound without null
        // checks.
        statement.bindDouble(9, entity.getScale());
        statement.bindDouble(10, entity.getWeight());
        statement.bindLong(11, entity.getIndex());
        statement.bindLong(12, entity.getCount());
        statement.bindLong(13, entity.getFlags());
        statement.bindLong(14, entity.getRank());
        statement.bindLong(15, entity.getDurationMs());
        if (entity.getColor() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.getColor());
        }
        if (entity.getImagePath() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.getImagePath());
        }
        if (entity.getIconCode() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity.getIconCode());
        }
        if (entity.getSummary() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity.getSummary());
        }
        if (entity.getExtra() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, entity.getExtra());
        }
        if (entity.getSource() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity.getSource());
        }
        if (entity.getHost() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, entity.getHost());
        }
        if (entity.getPath() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, entity.getPath());
        }
        if (entity.getRegion() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, entity.getRegion());
        }
        if (entity.getCode() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, entity.getCode());
        }
        if (entity.getNote() == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, entity.getNote());
        }
        if (entity.getOwner() == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, entity.getOwner());
        }
        if (entity.getEmail() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, entity.getEmail());
        }
        if (entity.getPhone() == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, entity.getPhone());
        }
        if (entity.getAddress() == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, entity.getAddress());
        }
        if (entity.getCity() == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, entity.getCity());
        }
        if (entity.getCountry() == null) {
            statement.bindNull(32);
        } else {
            statement.bindString(32, entity.getCountry());
        }
        // The id is bound a second time after all column values, so the last placeholder receives
        // the same id as position 1; a null id leaves both positions NULL.
        if (entity.getId() == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, entity.getId());
        }
    }
}
