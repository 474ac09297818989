/*
 * Copies Item records between a Room database and Kotlin objects for the PresetDao interface,
 * using blocking calls only. Writes go through two insertion adapters and one prepared update
 * statement, built once in init from the shared __db and reused on every call. Each write opens a
 * transaction, marks it successful only after the work returns, and ends it in a finally block.
 * Reads bind their arguments, run the query on __db, copy each cursor row field by field into a
 * new Item, and close the cursor in a finally block. findByValues, findByNames and findByName
 * expect every listed column in the result, while rawQuery goes through entityFromCursor, which
 * skips columns the cursor lacks.
 */
package app.data.dao

import android.database.Cursor
import app.model.Item
import priritix.zero.fastingtracker.weightloss.data.db.PresetFoodDatabase_Impl

/**
 * One instance serves every call. It keeps no per-call state, only the database handle, the
 * helpers built in init and a converter, so concurrent callers share those objects and rely on
 * __db for coordination.
 */
class PresetFoodDaoImpl(
    val __db: PresetFoodDatabase_Impl,
) : PresetDao {
    /**
     * Used by insert for a single Item and by insertItems for a list. It is assigned in init, so
     * it is set before any method can run.
     */
    val __insertionAdapterOfItem: PresetFoodInsertAdapter

    /**
     * Turns the stored entries text into the value put in Item.entries on all three read paths.
     * Kotlin runs this initializer before the init block below, so the converter already exists
     * when the helpers are handed this.
     */
    val __converters: Converters = Converters()

    /**
     * Used only by insertAll, which passes its list here and not to __insertionAdapterOfItem.
     * Which adapter is used is the only difference between insertAll and insertItems in this
     * class.
     */
    val __updateAdapterOfItem: PresetFoodReplaceAdapter

    /**
     * Reusable prepared statement for updateByKey. Each use must acquire it first and hand it back
     * with release, as updateByKey does in its finally block.
     */
    val __preparedStmtOfUpdateByKey: UpdateByKeyStatement

    /**
     * Builds the three helpers once, in this order. Two of them receive this while the constructor
     * is still running, so any DAO field they might read must be declared above this block. That
     * holds for __db and __converters but not for the helper fields assigned here.
     */
    init {
        this.__insertionAdapterOfItem = PresetFoodInsertAdapter(this, __db)
        this.__updateAdapterOfItem = PresetFoodReplaceAdapter(this, __db)
        this.__preparedStmtOfUpdateByKey = UpdateByKeyStatement(__db)
    }

    /**
     * Writes one Item in its own transaction. If the adapter throws, setTransactionSuccessful is
     * skipped, and endTransaction in finally rolls the write back before the exception reaches the
     * caller.
     */
    public override fun insert(preset: Item) {
        // Room's check that this blocking call is not made inside a suspending transaction. It
        // runs before beginTransaction, so misuse fails without leaving a transaction open.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfItem.insert(preset)
            // Must stay the last statement in the try block. Any later statement that threw would
            // skip the rollback path, but the transaction would already be marked for commit.
            __db.setTransactionSuccessful()
        } finally {
            // Runs on every path and closes the transaction. Whether it commits or rolls back
            // depends only on whether the line above was reached.
            __db.endTransaction()
        }
    }

    /**
     * Writes the whole list in one transaction, so either every element is stored or, on the first
     * exception, none are. An empty list still opens and commits a transaction that writes
     * nothing.
     */
    public override fun insertAll(presets: List<Item>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The whole list goes to the adapter in one call, inside the single transaction opened
            // above, so each element is not committed on its own.
            __updateAdapterOfItem.insert(presets)
            // Reached only when the adapter returns normally for every element of the list.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Binds state, weight and key to the prepared statement's three parameters and executes it in
     * one transaction. For example, updateByKey(2, 70, "k") binds 2 to index 1, 70 to index 2 and
     * "k" to index 3. The number of affected rows is not returned, so a key that matches nothing
     * passes silently.
     */
    public override fun updateByKey(state: Int, weight: Int, key: String?) {
        __db.assertNotSuspendingTransaction()
        // The statement is acquired before the transaction starts and released only after
        // endTransaction. Because of that order it is never handed back while its write is still
        // pending.
        val _stmt: androidx.sqlite.db.SupportSQLiteStatement = __preparedStmtOfUpdateByKey.acquire()
        // SQLite parameter indexes start at 1. The order state, weight, key must match the order
        // of the placeholders in the statement's SQL.
        var _argIndex: Int = 1
        // The Int is widened to Long because bindLong is the only integer binder. Every Int fits,
        // so no value changes.
        _stmt.bindLong(_argIndex, state.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, weight.toLong())
        _argIndex = 3
        // A null key is bound as SQL NULL rather than skipped, so parameter 3 is set on every call
        // and no value is left over from a previous use of the pooled statement.
        if (key == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, key)
        }
        // The transaction covers only the execute step. Binding is done beforehand, outside it.
        __db.beginTransaction()
        try {
            // Returns the count of changed rows, which this method ignores.
            _stmt.executeUpdateDelete()
            // Skipped if executeUpdateDelete throws, so endTransaction below then rolls the change
            // back.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            // Runs after endTransaction whether or not the update threw, and gives the statement
            // back for the next call. Moving it above endTransaction would release the statement
            // while its transaction is still open.
            __preparedStmtOfUpdateByKey.release(_stmt)
        }
    }

    /**
     * Returns one Item per row the query yields for the given strings, in cursor order. The SQL is
     * built on every call: text appended before, one placeholder per element, then text appended
     * after. For values = ["a", "b"], appendPlaceholders writes "?,?", _argCount becomes 2, "a"
     * binds to index 1 and "b" to index 2. An empty list gives no placeholders and zero arguments.
     * When no rows come back, the result is an empty list, not null.
     */
    public override fun findByValues(values: ArrayList<String>): ArrayList<Item> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append(b3.b_2.b("", ""))
        val _inputSize: Int = values.size
        // Appends one comma-separated placeholder per element, so the placeholder count equals
        // _inputSize and lines up with the bind loop below. Changing the list between this line
        // and the loop would break that match.
        androidx.room.util.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(b3.b_2.b("", ""))
        val _sql: String = _stringBuilder.toString()
        // No fixed parameters come before the list, so the argument count is just the list size.
        val _argCount: Int = 0 + _inputSize
        // Takes a query object from Room's shared pool with room for _argCount bindings. It has to
        // be released, which the finally block does.
        val _statement: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // The loop types each element as nullable, so a null element is bound as SQL NULL instead
        // of failing. _argIndex moves on in both branches, which keeps each later value at its own
        // placeholder.
        for (_value: String? in values) {
            if (_value == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _value)
            }
            _argIndex++
        }
        // Checked after binding but before the database is touched, so the guard still runs before
        // any query.
        __db.assertNotSuspendingTransaction()
        // The cursor opened here must be closed, and the try block that starts next guarantees
        // that.
        val _cursor: Cursor = __db.query(_statement)
        val _result: ArrayList<Item>
        try {
            // Column positions are looked up by name once per query, before the loop, and reused
            // for every row. Unlike entityFromCursor, nothing checks these lookups for -1, so the
            // mapping below relies on every named column being present in the result.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfKey: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfEntries: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfScale: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfWeight: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfIndex: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfFlags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfRank: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfColor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfIcon: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfSummary: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfExtra: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfSource: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfHost: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfRegion: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfPathValue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfOwner: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfPhone: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfCity: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfCountry: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            // Capacity is set to the row count, so the list does not grow while it is filled. With
            // zero rows it starts empty.
            _result = ArrayList<Item>(_cursor.getCount())
            // moveToNext starts before the first row. An empty cursor skips the loop entirely, and
            // each pass reads exactly one row.
            while (_cursor.moveToNext()) {
                val _item: Item
                // Text columns are read only after an isNull check, so a stored SQL NULL becomes a
                // Kotlin null instead of being passed through getString.
                val _tmpId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpLabel: String?
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
                }
                val _tmpKey: String?
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey)
                }
                val _tmpType: String?
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType)
                }
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfEntries)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfEntries)
                }
                // A NULL entries column is passed to the converter as an empty string, so
                // parseIdList always gets a non-null argument. findByNames, findByName and
                // entityFromCursor make the same substitution.
                val _tmpEntries = __converters.parseIdList(_tmp ?: "")
                val _tmpColor: String?
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor)
                }
                val _tmpUrl: String?
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                }
                val _tmpIcon: String?
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
                }
                val _tmpSummary: String?
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary)
                }
                val _tmpExtra: String?
                if (_cursor.isNull(_cursorIndexOfExtra)) {
                    _tmpExtra = null
                } else {
                    _tmpExtra = _cursor.getString(_cursorIndexOfExtra)
                }
                val _tmpSource: String?
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource)
                }
                val _tmpHost: String?
                if (_cursor.isNull(_cursorIndexOfHost)) {
                    _tmpHost = null
                } else {
                    _tmpHost = _cursor.getString(_cursorIndexOfHost)
                }
                val _tmpPath: String?
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath)
                }
                val _tmpRegion: String?
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion)
                }
                val _tmpCode: String?
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode)
                }
                val _tmpPathValue: String?
                if (_cursor.isNull(_cursorIndexOfPathValue)) {
                    _tmpPathValue = null
                } else {
                    _tmpPathValue = _cursor.getString(_cursorIndexOfPathValue)
                }
                val _tmpOwner: String?
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _tmpOwner = null
                } else {
                    _tmpOwner = _cursor.getString(_cursorIndexOfOwner)
                }
                val _tmpEmail: String?
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                }
                val _tmpPhone: String?
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
                }
                val _tmpAddress: String?
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
                }
                val _tmpCity: String?
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity)
                }
                val _tmpCountry: String?
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
                }
                // Text values come from the temporaries above, while numeric columns are read
                // straight from the cursor with no isNull check.
                _item = Item()
                _item.setId(_tmpId)
                // timestamp and duration are read as Long, scale as Float, weight as Double and
                // the rest as Int. Changing how one of these columns is stored means changing its
                // getter here, in findByNames, in findByName and in entityFromCursor.
                _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                _item.state = _cursor.getInt(_cursorIndexOfState)
                _item.setTitle(_tmpTitle)
                _item.setLabel(_tmpLabel)
                _item.setKey(_tmpKey)
                _item.setType(_tmpType)
                // entries receives the converter's result, not the raw column text.
                _item.entries = _tmpEntries
                _item.scale = _cursor.getFloat(_cursorIndexOfScale)
                _item.weight = _cursor.getDouble(_cursorIndexOfWeight)
                _item.index = _cursor.getInt(_cursorIndexOfIndex)
                _item.count = _cursor.getInt(_cursorIndexOfCount)
                _item.flags = _cursor.getInt(_cursorIndexOfFlags)
                _item.rank = _cursor.getInt(_cursorIndexOfRank)
                _item.duration = _cursor.getLong(_cursorIndexOfDuration)
                _item.setColor(_tmpColor)
                _item.setUrl(_tmpUrl)
                _item.setIcon(_tmpIcon)
                _item.setSummary(_tmpSummary)
                _item.setExtra(_tmpExtra)
                _item.setSource(_tmpSource)
                _item.setHost(_tmpHost)
                _item.setPath(_tmpPath)
                _item.setRegion(_tmpRegion)
                _item.setCode(_tmpCode)
                _item.setPathValue(_tmpPathValue)
                _item.setOwner(_tmpOwner)
                _item.setEmail(_tmpEmail)
                _item.setPhone(_tmpPhone)
                _item.setAddress(_tmpAddress)
                _item.setCity(_tmpCity)
                _item.setCountry(_tmpCountry)
                // Rows are appended in cursor order, so the list keeps whatever order the query
                // produces.
                _result.add(_item)
            }
        } finally {
            // Closes the cursor and returns the query to the pool even when mapping throws, so an
            // exception propagates without leaving either open.
            _cursor.close()
            _statement.release()
        }
        // _result is assigned only inside try. If anything above threw, this line is never
        // reached.
        return _result
    }

    /**
     * Follows the same steps as findByValues with its own query text. It adds one placeholder per
     * name, binds the names in list order from index 1 and returns one Item per row. For names =
     * ["x"], the query carries one placeholder and one argument. An empty list carries none, and
     * no rows gives an empty list.
     */
    public override fun findByNames(names: List<String>): ArrayList<Item> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append(b3.b_2.b("", ""))
        val _inputSize: Int = names.size
        // The placeholder count follows names.size, so the binding loop below fills each
        // placeholder exactly once.
        androidx.room.util.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(b3.b_2.b("", ""))
        val _sql: String = _stringBuilder.toString()
        // There are no other parameters, so the pooled query is sized to the list alone.
        val _argCount: Int = 0 + _inputSize
        val _statement: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // A null entry is bound as SQL NULL. The index advances on both branches, so positions
        // stay aligned with the placeholders.
        for (_item: String? in names) {
            if (_item == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        // The guard comes after binding and before the database is queried.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = __db.query(_statement)
        val _result: ArrayList<Item>
        try {
            // Column positions are resolved once before the loop and, as in findByValues, are not
            // checked for -1. The result must contain every named column.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfKey: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfEntries: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfScale: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfWeight: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfIndex: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfFlags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfRank: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfColor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfIcon: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfSummary: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfExtra: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfSource: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfHost: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfRegion: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfPathValue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfOwner: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfPhone: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfCity: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfCountry: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            // The list is sized to the row count before filling.
            _result = ArrayList<Item>(_cursor.getCount())
            // An empty cursor skips the loop, leaving the list empty.
            while (_cursor.moveToNext()) {
                val _item_1: Item
                val _tmpId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpLabel: String?
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
                }
                val _tmpKey: String?
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey)
                }
                val _tmpType: String?
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType)
                }
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfEntries)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfEntries)
                }
                // A NULL entries value reaches the converter as an empty string, matching the
                // other read paths.
                val _tmpEntries = __converters.parseIdList(_tmp ?: "")
                val _tmpColor: String?
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor)
                }
                val _tmpUrl: String?
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                }
                val _tmpIcon: String?
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
                }
                val _tmpSummary: String?
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary)
                }
                val _tmpExtra: String?
                if (_cursor.isNull(_cursorIndexOfExtra)) {
                    _tmpExtra = null
                } else {
                    _tmpExtra = _cursor.getString(_cursorIndexOfExtra)
                }
                val _tmpSource: String?
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource)
                }
                val _tmpHost: String?
                if (_cursor.isNull(_cursorIndexOfHost)) {
                    _tmpHost = null
                } else {
                    _tmpHost = _cursor.getString(_cursorIndexOfHost)
                }
                val _tmpPath: String?
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath)
                }
                val _tmpRegion: String?
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion)
                }
                val _tmpCode: String?
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode)
                }
                val _tmpPathValue: String?
                if (_cursor.isNull(_cursorIndexOfPathValue)) {
                    _tmpPathValue = null
                } else {
                    _tmpPathValue = _cursor.getString(_cursorIndexOfPathValue)
                }
                val _tmpOwner: String?
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _tmpOwner = null
                } else {
                    _tmpOwner = _cursor.getString(_cursorIndexOfOwner)
                }
                val _tmpEmail: String?
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                }
                val _tmpPhone: String?
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
                }
                val _tmpAddress: String?
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
                }
                val _tmpCity: String?
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity)
                }
                val _tmpCountry: String?
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
                }
                // Each row gets a fresh Item, so no two list elements share an instance.
                _item_1 = Item()
                _item_1.setId(_tmpId)
                _item_1.timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                _item_1.state = _cursor.getInt(_cursorIndexOfState)
                _item_1.setTitle(_tmpTitle)
                _item_1.setLabel(_tmpLabel)
                _item_1.setKey(_tmpKey)
                _item_1.setType(_tmpType)
                _item_1.entries = _tmpEntries
                _item_1.scale = _cursor.getFloat(_cursorIndexOfScale)
                _item_1.weight = _cursor.getDouble(_cursorIndexOfWeight)
                _item_1.index = _cursor.getInt(_cursorIndexOfIndex)
                _item_1.count = _cursor.getInt(_cursorIndexOfCount)
                _item_1.flags = _cursor.getInt(_cursorIndexOfFlags)
                _item_1.rank = _cursor.getInt(_cursorIndexOfRank)
                _item_1.duration = _cursor.getLong(_cursorIndexOfDuration)
                _item_1.setColor(_tmpColor)
                _item_1.setUrl(_tmpUrl)
                _item_1.setIcon(_tmpIcon)
                _item_1.setSummary(_tmpSummary)
                _item_1.setExtra(_tmpExtra)
                _item_1.setSource(_tmpSource)
                _item_1.setHost(_tmpHost)
                _item_1.setPath(_tmpPath)
                _item_1.setRegion(_tmpRegion)
                _item_1.setCode(_tmpCode)
                _item_1.setPathValue(_tmpPathValue)
                _item_1.setOwner(_tmpOwner)
                _item_1.setEmail(_tmpEmail)
                _item_1.setPhone(_tmpPhone)
                _item_1.setAddress(_tmpAddress)
                _item_1.setCity(_tmpCity)
                _item_1.setCountry(_tmpCountry)
                _result.add(_item_1)
            }
        } finally {
            // Runs on both normal and exceptional exit, closing the cursor and returning the
            // pooled query.
            _cursor.close()
            _statement.release()
        }
        return _result
    }

    /**
     * Runs a one-parameter query and maps only the first row. Further rows are ignored, and null
     * is returned when there are none. A null name is bound as SQL NULL rather than rejected.
     */
    public override fun findByName(name: String?): Item? {
        // Queries.acquire supplies the query object. One value is bound to it below, and the
        // finally block releases it.
        val _statement: androidx.room.RoomSQLiteQuery = Queries.acquire(1, "", "", "", "")
        var _argIndex: Int = 1
        // Binding uses index 1, the single argument this query receives.
        if (name == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, name)
        }
        // The guard runs before the query, after binding.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = __db.query(_statement)
        val _result: Item?
        try {
            // Columns are resolved by name with no -1 check, the same as the list lookups, so a
            // missing column stops the read instead of leaving a field at its default.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfKey: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfEntries: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfScale: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfWeight: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfIndex: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfFlags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfRank: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfColor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfIcon: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfSummary: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfExtra: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfSource: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfHost: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfRegion: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfPathValue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfOwner: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfPhone: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfCity: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            val _cursorIndexOfCountry: Int = CursorUtil.getColumnIndexOrThrow(_cursor, b3.b_2.b("", ""))
            // moveToFirst returns false for an empty result, which selects the null branch. When
            // it returns true, only this row is read and the cursor is not advanced again.
            if (_cursor.moveToFirst()) {
                val _tmpId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpLabel: String?
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
                }
                val _tmpKey: String?
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey)
                }
                val _tmpType: String?
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType)
                }
                // The entries text goes through the converter below, with NULL turned into an
                // empty string first.
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfEntries)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfEntries)
                }
                val _tmpEntries = __converters.parseIdList(_tmp ?: "")
                val _tmpColor: String?
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor)
                }
                val _tmpUrl: String?
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                }
                val _tmpIcon: String?
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
                }
                val _tmpSummary: String?
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary)
                }
                val _tmpExtra: String?
                if (_cursor.isNull(_cursorIndexOfExtra)) {
                    _tmpExtra = null
                } else {
                    _tmpExtra = _cursor.getString(_cursorIndexOfExtra)
                }
                val _tmpSource: String?
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource)
                }
                val _tmpHost: String?
                if (_cursor.isNull(_cursorIndexOfHost)) {
                    _tmpHost = null
                } else {
                    _tmpHost = _cursor.getString(_cursorIndexOfHost)
                }
                val _tmpPath: String?
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath)
                }
                val _tmpRegion: String?
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion)
                }
                val _tmpCode: String?
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode)
                }
                val _tmpPathValue: String?
                if (_cursor.isNull(_cursorIndexOfPathValue)) {
                    _tmpPathValue = null
                } else {
                    _tmpPathValue = _cursor.getString(_cursorIndexOfPathValue)
                }
                val _tmpOwner: String?
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _tmpOwner = null
                } else {
                    _tmpOwner = _cursor.getString(_cursorIndexOfOwner)
                }
                val _tmpEmail: String?
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                }
                val _tmpPhone: String?
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
                }
                val _tmpAddress: String?
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
                }
                val _tmpCity: String?
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity)
                }
                val _tmpCountry: String?
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
                }
                // _result is built directly, so the single val is assigned exactly once on each
                // branch.
                _result = Item()
                _result.setId(_tmpId)
                _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                _result.state = _cursor.getInt(_cursorIndexOfState)
                _result.setTitle(_tmpTitle)
                _result.setLabel(_tmpLabel)
                _result.setKey(_tmpKey)
                _result.setType(_tmpType)
                _result.entries = _tmpEntries
                _result.scale = _cursor.getFloat(_cursorIndexOfScale)
                _result.weight = _cursor.getDouble(_cursorIndexOfWeight)
                _result.index = _cursor.getInt(_cursorIndexOfIndex)
                _result.count = _cursor.getInt(_cursorIndexOfCount)
                _result.flags = _cursor.getInt(_cursorIndexOfFlags)
                _result.rank = _cursor.getInt(_cursorIndexOfRank)
                _result.duration = _cursor.getLong(_cursorIndexOfDuration)
                _result.setColor(_tmpColor)
                _result.setUrl(_tmpUrl)
                _result.setIcon(_tmpIcon)
                _result.setSummary(_tmpSummary)
                _result.setExtra(_tmpExtra)
                _result.setSource(_tmpSource)
                _result.setHost(_tmpHost)
                _result.setPath(_tmpPath)
                _result.setRegion(_tmpRegion)
                _result.setCode(_tmpCode)
                _result.setPathValue(_tmpPathValue)
                _result.setOwner(_tmpOwner)
                _result.setEmail(_tmpEmail)
                _result.setPhone(_tmpPhone)
                _result.setAddress(_tmpAddress)
                _result.setCity(_tmpCity)
                _result.setCountry(_tmpCountry)
            } else {
                // No row matched, so the method returns null rather than an empty Item.
                _result = null
            }
        } finally {
            // The cursor is closed and the query released whether a row was found, none was found,
            // or mapping threw.
            _cursor.close()
            _statement.release()
        }
        return _result
    }

    /**
     * Runs a query built by the caller and maps every row through entityFromCursor, so the query
     * may select any subset of columns; missing ones keep Item's defaults. The query object
     * belongs to the caller and is not released here; only the cursor is closed. No transaction is
     * opened.
     */
    public override fun rawQuery(query: androidx.sqlite.db.SupportSQLiteQuery): ArrayList<Item> {
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = __db.query(query)
        val _result: ArrayList<Item>
        try {
            // The list is sized to the row count, so a query returning nothing yields an empty
            // list.
            _result = ArrayList<Item>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                // entityFromCursor receives only the cursor, so it looks up every column index
                // again for each row. It reads the current row and does not move the cursor, so
                // this loop alone advances it.
                _result.add(entityFromCursor(_cursor))
            }
        } finally {
            // Only the cursor is closed here. The SupportSQLiteQuery stays the caller's to manage.
            _cursor.close()
        }
        return _result
    }

    /**
     * Writes a list with __insertionAdapterOfItem inside one transaction, the same adapter insert
     * uses for single items. A failure partway through rolls back every row of the list, and an
     * empty list commits an empty transaction.
     */
    public override fun insertItems(presets: List<Item>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The adapter gets the whole list in one call, inside the transaction opened above.
            __insertionAdapterOfItem.insert(presets)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Builds one Item from the cursor's current row without moving the cursor, so the caller must
     * position it first. Each column is found with getColumnIndex, which returns -1 when the
     * cursor lacks that column. For a cursor holding only the id and title columns, the result has
     * those two set and every other field left as the Item constructor set it.
     */
    fun entityFromCursor(cursor: Cursor): Item {
        // Lookups happen on every call, so a caller mapping many rows pays for all of them on each
        // row.
        val _cursorIndexOfId: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfTimestamp: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfState: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfTitle: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfLabel: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfKey: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfType: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfEntries: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfScale: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfWeight: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfIndex: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfCount: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfFlags: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfRank: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfDuration: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfColor: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfUrl: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfIcon: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfSummary: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfExtra: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfSource: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfHost: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfPath: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfRegion: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfCode: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfPathValue: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfOwner: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfEmail: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfPhone: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfAddress: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfCity: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        val _cursorIndexOfCountry: Int = cursor.getColumnIndex(b3.b_2.b("", ""))
        // Created before any column is read, so its constructor defaults are what skipped columns
        // end up with.
        val _entity: Item = Item()
        // Columns missing from the cursor (index -1) are left at their defaults.
        if (_cursorIndexOfId != -1) {
            // A column that is present but NULL sets null explicitly, which overwrites any default
            // the Item constructor gave this field.
            _entity.setId(if (cursor.isNull(_cursorIndexOfId)) null else cursor.getString(_cursorIndexOfId))
        }
        if (_cursorIndexOfTimestamp != -1) {
            // Numeric columns get only the presence check, not an isNull check, so the value comes
            // from whatever getLong returns for the stored value.
            _entity.timestamp = cursor.getLong(_cursorIndexOfTimestamp)
        }
        if (_cursorIndexOfState != -1) {
            _entity.state = cursor.getInt(_cursorIndexOfState)
        }
        if (_cursorIndexOfTitle != -1) {
            _entity.setTitle(if (cursor.isNull(_cursorIndexOfTitle)) null else cursor.getString(_cursorIndexOfTitle))
        }
        if (_cursorIndexOfLabel != -1) {
            _entity.setLabel(if (cursor.isNull(_cursorIndexOfLabel)) null else cursor.getString(_cursorIndexOfLabel))
        }
        if (_cursorIndexOfKey != -1) {
            _entity.setKey(if (cursor.isNull(_cursorIndexOfKey)) null else cursor.getString(_cursorIndexOfKey))
        }
        if (_cursorIndexOfType != -1) {
            _entity.setType(if (cursor.isNull(_cursorIndexOfType)) null else cursor.getString(_cursorIndexOfType))
        }
        if (_cursorIndexOfEntries != -1) {
            // Unlike the text columns, a NULL entries value becomes an empty string for the
            // converter. Whenever the column exists, entries is assigned the converter's result,
            // never null from this method.
            val _tmpEntries = __converters.parseIdList(if (cursor.isNull(_cursorIndexOfEntries)) "" else cursor.getString(_cursorIndexOfEntries))
            _entity.entries = _tmpEntries
        }
        if (_cursorIndexOfScale != -1) {
            // scale is read as Float, matching the other read paths.
            _entity.scale = cursor.getFloat(_cursorIndexOfScale)
        }
        if (_cursorIndexOfWeight != -1) {
            // weight is read as Double here and in the other read paths.
            _entity.weight = cursor.getDouble(_cursorIndexOfWeight)
        }
        if (_cursorIndexOfIndex != -1) {
            _entity.index = cursor.getInt(_cursorIndexOfIndex)
        }
        if (_cursorIndexOfCount != -1) {
            _entity.count = cursor.getInt(_cursorIndexOfCount)
        }
        if (_cursorIndexOfFlags != -1) {
            _entity.flags = cursor.getInt(_cursorIndexOfFlags)
        }
        if (_cursorIndexOfRank != -1) {
            _entity.rank = cursor.getInt(_cursorIndexOfRank)
        }
        if (_cursorIndexOfDuration != -1) {
            // duration is read as Long, like timestamp.
            _entity.duration = cursor.getLong(_cursorIndexOfDuration)
        }
        if (_cursorIndexOfColor != -1) {
            _entity.setColor(if (cursor.isNull(_cursorIndexOfColor)) null else cursor.getString(_cursorIndexOfColor))
        }
        if (_cursorIndexOfUrl != -1) {
            _entity.setUrl(if (cursor.isNull(_cursorIndexOfUrl)) null else cursor.getString(_cursorIndexOfUrl))
        }
        if (_cursorIndexOfIcon != -1) {
            _entity.setIcon(if (cursor.isNull(_cursorIndexOfIcon)) null else cursor.getString(_cursorIndexOfIcon))
        }
        if (_cursorIndexOfSummary != -1) {
            _entity.setSummary(if (cursor.isNull(_cursorIndexOfSummary)) null else cursor.getString(_cursorIndexOfSummary))
        }
        if (_cursorIndexOfExtra != -1) {
            _entity.setExtra(if (cursor.isNull(_cursorIndexOfExtra)) null else cursor.getString(_cursorIndexOfExtra))
        }
        if (_cursorIndexOfSource != -1) {
            _entity.setSource(if (cursor.isNull(_cursorIndexOfSource)) null else cursor.getString(_cursorIndexOfSource))
        }
        if (_cursorIndexOfHost != -1) {
            _entity.setHost(if (cursor.isNull(_cursorIndexOfHost)) null else cursor.getString(_cursorIndexOfHost))
        }
        if (_cursorIndexOfPath != -1) {
            _entity.setPath(if (cursor.isNull(_cursorIndexOfPath)) null else cursor.getString(_cursorIndexOfPath))
        }
        if (_cursorIndexOfRegion != -1) {
            _entity.setRegion(if (cursor.isNull(_cursorIndexOfRegion)) null else cursor.getString(_cursorIndexOfRegion))
        }
        if (_cursorIndexOfCode != -1) {
            _entity.setCode(if (cursor.isNull(_cursorIndexOfCode)) null else cursor.getString(_cursorIndexOfCode))
        }
        if (_cursorIndexOfPathValue != -1) {
            _entity.setPathValue(if (cursor.isNull(_cursorIndexOfPathValue)) null else cursor.getString(_cursorIndexOfPathValue))
        }
        if (_cursorIndexOfOwner != -1) {
            _entity.setOwner(if (cursor.isNull(_cursorIndexOfOwner)) null else cursor.getString(_cursorIndexOfOwner))
        }
        if (_cursorIndexOfEmail != -1) {
            _entity.setEmail(if (cursor.isNull(_cursorIndexOfEmail)) null else cursor.getString(_cursorIndexOfEmail))
        }
        if (_cursorIndexOfPhone != -1) {
            _entity.setPhone(if (cursor.isNull(_cursorIndexOfPhone)) null else cursor.getString(_cursorIndexOfPhone))
        }
        if (_cursorIndexOfAddress != -1) {
            _entity.setAddress(if (cursor.isNull(_cursorIndexOfAddress)) null else cursor.getString(_cursorIndexOfAddress))
        }
        if (_cursorIndexOfCity != -1) {
            _entity.setCity(if (cursor.isNull(_cursorIndexOfCity)) null else cursor.getString(_cursorIndexOfCity))
        }
        if (_cursorIndexOfCountry != -1) {
            _entity.setCountry(if (cursor.isNull(_cursorIndexOfCountry)) null else cursor.getString(_cursorIndexOfCountry))
        }
        // Returned even when none of the listed columns was present, in which case it is just a
        // newly constructed Item.
        return _entity
    }
}
