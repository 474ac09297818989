package lanredor.dao;

public final class WaterRecordDeleteAll extends n2.p_2 {
    public WaterRecordDeleteAll(n2.k_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // With no WHERE clause, every row is removed whatever its record_type.
        return "DELETE FROM water_records";
    }
}
