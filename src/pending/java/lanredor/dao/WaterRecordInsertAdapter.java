package lanredor.dao;

public final class WaterRecordInsertAdapter extends n2.e_2 {
    public WaterRecordInsertAdapter(n2.k_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // OR REPLACE means a row that conflicts on a unique or primary key column is deleted and
        // the new one inserted, so the insert does not fail.
        return "INSERT OR REPLACE INTO `water_records` (`identity`,`date`,`capacity_volume`,`capacity_unit`,`record_type`,`record_time`,`last_edit_timestamp`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(s2.e_2 statement, Object entity) {
        WaterRecord value = (WaterRecord) entity;
        // Placeholder numbers follow the column list in the SQL above, so keep both in the same
        // order.
        statement.G(1, value.identity);
        statement.G(2, value.recordDate);
        statement.G(3, value.capacityVolume);
        statement.G(4, value.capacityUnit);
        statement.G(5, value.recordType);
        statement.G(6, value.recordTime);
        statement.G(7, value.lastEditTimestamp);
    }
}
