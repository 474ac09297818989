package lanredor.dao;

public final class WaterRecordUpdateAdapter extends n2.d_2 {
    public WaterRecordUpdateAdapter(n2.k_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // OR ABORT means a constraint violation stops this statement and undoes its changes.
        return "UPDATE OR ABORT `water_records` SET `identity` = ?,`date` = ?,`capacity_volume` = ?,`capacity_unit` = ?,`record_type` = ?,`record_time` = ?,`last_edit_timestamp` = ? WHERE `identity` = ?";
    }

    @Override
    public final void d(s2.e_2 statement, Object entity) {
        WaterRecord value = (WaterRecord) entity;
        statement.G(1, value.identity);
        statement.G(2, value.recordDate);
        statement.G(3, value.capacityVolume);
        statement.G(4, value.capacityUnit);
        statement.G(5, value.recordType);
        statement.G(6, value.recordTime);
        statement.G(7, value.lastEditTimestamp);
        // Placeholder 8 is the WHERE key. Binding the same identity as placeholder 1 leaves
        // identity unchanged.
        statement.G(8, value.identity);
    }
}
