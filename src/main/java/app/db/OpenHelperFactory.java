package app.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

/**
 * An open helper factory that creates instances of {@link FrameworkOpenHelper}.
 */
public final class OpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    /**
     * Creates a new framework SQLite open helper.
     */
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name,
                configuration.callback, configuration.useNoBackupDirectory);
    }
}
