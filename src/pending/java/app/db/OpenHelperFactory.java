package app.db;

import database.DatabaseOpenHelper;

/**
 * An open helper factory that creates instances of {@link FrameworkOpenHelper}.
 */
public final class OpenHelperFactory implements DatabaseOpenHelper.Factory {
    /**
     * Creates a new framework SQLite open helper.
     */
    @Override
    public DatabaseOpenHelper create(DatabaseOpenHelper.Configuration configuration) {
        return new FrameworkOpenHelper(configuration.context, configuration.name,
                configuration.callback, configuration.noBackup);
    }
}
