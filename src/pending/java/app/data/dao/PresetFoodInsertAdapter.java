package app.data.dao;

import app.model.Item;
import app.util.Strings;
import priritix.zero.fastingtracker.weightloss.data.db.PresetFoodDatabase_Impl;

public final class PresetFoodInsertAdapter extends n2.e_2 {
    public final PresetFoodDaoImpl dao;

    public PresetFoodInsertAdapter(PresetFoodDaoImpl dao, PresetFoodDatabase_Impl __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public final String b() {
        return Strings.lookup("",
                "");
    }

    @Override
    public final void d(s2.e_2 statement, Object item) {
        Item entity = (Item) item;
        if (entity.id == null) {
            statement.k0(1);
        } else {
            statement.n(1, entity.id);
        }
        statement.G(2, entity.timestamp);
        statement.G(3, entity.state);
        if (entity.title == null) {
            statement.k0(4);
        } else {
            statement.n(4, entity.title);
        }
        if (entity.label == null) {
            statement.k0(5);
        } else {
            statement.n(5, entity.label);
        }
        if (entity.key == null) {
            statement.k0(6);
        } else {
            statement.n(6, entity.key);
        }
        if (entity.type == null) {
            statement.k0(7);
        } else {
            statement.n(7, entity.type);
        }
        final PresetFoodConverters converter = dao.converter;
        final String _tmp = PresetFoodConverters.toJsonString(entity.entries);
        if (_tmp == null) {
            statement.k0(8);
        } else {
            statement.n(8, _tmp);
        }
        statement.w(9, entity.scale);
        statement.w(10, entity.weight);
        statement.G(11, entity.index);
        statement.G(12, entity.count);
        statement.G(13, entity.flags);
        statement.G(14, entity.rank);
        statement.G(15, entity.durationMs);
        if (entity.color == null) {
            statement.k0(16);
        } else {
            statement.n(16, entity.color);
        }
        if (entity.url == null) {
            statement.k0(17);
        } else {
            statement.n(17, entity.url);
        }
        if (entity.icon == null) {
            statement.k0(18);
        } else {
            statement.n(18, entity.icon);
        }
        if (entity.summary == null) {
            statement.k0(19);
        } else {
            statement.n(19, entity.summary);
        }
        if (entity.extra == null) {
            statement.k0(20);
        } else {
            statement.n(20, entity.extra);
        }
        if (entity.source == null) {
            statement.k0(21);
        } else {
            statement.n(21, entity.source);
        }
        if (entity.host == null) {
            statement.k0(22);
        } else {
            statement.n(22, entity.host);
        }
        if (entity.path == null) {
            statement.k0(23);
        } else {
            statement.n(23, entity.path);
        }
        if (entity.region == null) {
            statement.k0(24);
        } else {
            statement.n(24, entity.region);
        }
        if (entity.code == null) {
            statement.k0(25);
        } else {
            statement.n(25, entity.code);
        }
        if (entity.note == null) {
            statement.k0(26);
        } else {
            statement.n(26, entity.note);
        }
        if (entity.owner == null) {
            statement.k0(27);
        } else {
            statement.n(27, entity.owner);
        }
        if (entity.email == null) {
            statement.k0(28);
        } else {
            statement.n(28, entity.email);
        }
        if (entity.phone == null) {
            statement.k0(29);
        } else {
            statement.n(29, entity.phone);
        }
        if (entity.address == null) {
            statement.k0(30);
        } else {
            statement.n(30, entity.address);
        }
        if (entity.city == null) {
            statement.k0(31);
        } else {
            statement.n(31, entity.city);
        }
        if (entity.country == null) {
            statement.k0(32);
        } else {
            statement.n(32, entity.country);
        }
    }
}
