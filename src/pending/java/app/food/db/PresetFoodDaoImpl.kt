/*
 * Reads preset rows from a PrePresetFoodDatabase_Impl into lists of Item, and also handles zzfua
 * events for a zzz overlay. The constructor fixes which of these two roles an instance plays. The
 * single holder field is cast to the database type in both list methods and to zzz in zza, so
 * calling a method of the other role throws a ClassCastException. Both list methods run one query,
 * copy every cursor row onto a new Item, and close the cursor and release the query on every path
 * out. zza may first store the event's value on the overlay, then switches on the event's numeric
 * code to send a named callback or reset overlay fields.
 */
package app.food.db

import android.database.Cursor
import android.text.TextUtils

import priritix.zero.fastingtracker.weightloss.data.db.PrePresetFoodDatabase_Impl

import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.overlay.zzx
import com.google.android.gms.ads.internal.overlay.zzz
import com.google.android.gms.internal.ads.zzbcv
import com.google.android.gms.internal.ads.zzbde
import com.google.android.gms.internal.ads.zzcaf
import com.google.android.gms.internal.ads.zzfua
import com.google.android.gms.internal.ads.zzfub

import app.data.dao.Converters
import app.data.dao.SessionSummaryDao
import app.data.dao.SqlQueryFactory

import app.model.Item

import app.util.CursorUtil
import app.util.Strings

/**
 * DAO/overlay handler for presets.
 * - Uses SqlQueryFactory for queries.
 */
class PresetFoodDaoImpl private constructor(val holder: Any) : zzfub, SessionSummaryDao {

    /**
     * Wraps the database for getAllPresetFoods and getPresetFoodList; zza would fail its cast to
     * zzz on an instance built this way.
     */
    constructor(db: PrePresetFoodDatabase_Impl) : this(db as Any)
    /**
     * Wraps the overlay for zza; either list method would fail its cast to
     * PrePresetFoodDatabase_Impl on an instance built this way.
     */
    constructor(o: zzz) : this(o as Any)

    /**
     * Runs the query built by SqlQueryFactory and turns each result row into one Item, in cursor
     * order. All column indexes are looked up once before the loop and reused for every row. An
     * empty result gives an empty list, never null.
     */
    override fun getAllPresetFoods(): ArrayList<Item> {
        val sql = SqlQueryFactory.createQuery(0, "", "", "", "")
        val db = holder as PrePresetFoodDatabase_Impl
        // Runs before the cursor is opened, so if this check throws there is no cursor to leak.
        db.assertNotSuspendingTransaction()
        // From here on the cursor belongs to this method, and the finally block below is the only
        // place it is closed.
        val c: Cursor = db.query(sql)
        try {
            // Every index lookup sits inside try, so if any lookup throws, finally still closes
            // the cursor and releases the query.
            val cColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            // Presized to the row count; the loop adds exactly one Item per row, so a cursor with
            // 3 rows ends with a list of 3 items.
            val arrayList = ArrayList<Item>(c.count)
            while (c.moveToNext()) {
                val item = Item()
                // Text columns get an isNull check, so a NULL column becomes a null property
                // instead of passing through getString.
                item.setId(if (c.isNull(cColumnIndexOrThrow)) null else c.getString(cColumnIndexOrThrow))
                // Numeric columns have no isNull check, so a NULL in one of them goes through the
                // cursor's own numeric conversion and is never turned into null.
                item.setTimestamp(c.getLong(cColumnIndexOrThrow2))
                item.setState(c.getInt(cColumnIndexOrThrow3))
                item.setTitle(if (c.isNull(cColumnIndexOrThrow4)) null else c.getString(cColumnIndexOrThrow4))
                item.setLabel(if (c.isNull(cColumnIndexOrThrow5)) null else c.getString(cColumnIndexOrThrow5))
                item.setKey(if (c.isNull(cColumnIndexOrThrow6)) null else c.getString(cColumnIndexOrThrow6))
                item.setType(if (c.isNull(cColumnIndexOrThrow7)) null else c.getString(cColumnIndexOrThrow7))
                // The eighth column is read as text, or null when it is NULL.
                // Converters.parseIdList turns that into the value setEntries takes.
                item.setEntries(Converters.parseIdList(if (c.isNull(cColumnIndexOrThrow8)) null else c.getString(cColumnIndexOrThrow8)))
                item.setScale(c.getFloat(cColumnIndexOrThrow9))
                item.setWeight(c.getDouble(cColumnIndexOrThrow10))
                item.setIndex(c.getInt(cColumnIndexOrThrow11))
                item.setCount(c.getInt(cColumnIndexOrThrow12))
                item.setFlags(c.getInt(cColumnIndexOrThrow13))
                item.setRank(c.getInt(cColumnIndexOrThrow14))
                item.setDurationMs(c.getLong(cColumnIndexOrThrow15))
                item.setColor(if (c.isNull(cColumnIndexOrThrow16)) null else c.getString(cColumnIndexOrThrow16))
                item.setUrl(if (c.isNull(cColumnIndexOrThrow17)) null else c.getString(cColumnIndexOrThrow17))
                item.setIcon(if (c.isNull(cColumnIndexOrThrow18)) null else c.getString(cColumnIndexOrThrow18))
                item.setSummary(if (c.isNull(cColumnIndexOrThrow19)) null else c.getString(cColumnIndexOrThrow19))
                item.setExtra(if (c.isNull(cColumnIndexOrThrow20)) null else c.getString(cColumnIndexOrThrow20))
                item.setSource(if (c.isNull(cColumnIndexOrThrow21)) null else c.getString(cColumnIndexOrThrow21))
                item.setHost(if (c.isNull(cColumnIndexOrThrow22)) null else c.getString(cColumnIndexOrThrow22))
                item.setPath(if (c.isNull(cColumnIndexOrThrow23)) null else c.getString(cColumnIndexOrThrow23))
                item.setRegion(if (c.isNull(cColumnIndexOrThrow24)) null else c.getString(cColumnIndexOrThrow24))
                item.setCode(if (c.isNull(cColumnIndexOrThrow25)) null else c.getString(cColumnIndexOrThrow25))
                item.setFilePath(if (c.isNull(cColumnIndexOrThrow26)) null else c.getString(cColumnIndexOrThrow26))
                item.setOwner(if (c.isNull(cColumnIndexOrThrow27)) null else c.getString(cColumnIndexOrThrow27))
                item.setEmail(if (c.isNull(cColumnIndexOrThrow28)) null else c.getString(cColumnIndexOrThrow28))
                item.setPhone(if (c.isNull(cColumnIndexOrThrow29)) null else c.getString(cColumnIndexOrThrow29))
                item.setAddress(if (c.isNull(cColumnIndexOrThrow30)) null else c.getString(cColumnIndexOrThrow30))
                item.setCity(if (c.isNull(cColumnIndexOrThrow31)) null else c.getString(cColumnIndexOrThrow31))
                item.setCountry(if (c.isNull(cColumnIndexOrThrow32)) null else c.getString(cColumnIndexOrThrow32))
                arrayList.add(item)
            }
            // Returning from inside try still runs finally, so the caller gets a list of plain
            // Items that no longer depend on the closed cursor.
            return arrayList
        } finally {
            // The cursor is closed first and the query released second; both steps run on success
            // and on any exception from the lookups or the loop.
            c.close()
            sql.release()
        }
    }

    /**
     * Follows the same steps as getAllPresetFoods: the same query arguments, the same 32 column
     * lookups and the same per-row mapping. Any change to the Item columns must be made in both
     * methods to keep their results alike.
     */
    override fun getPresetFoodList(): ArrayList<Item> {
        val sql = SqlQueryFactory.createQuery(0, "", "", "", "")
        val db = holder as PrePresetFoodDatabase_Impl
        // This check also runs before any cursor exists, so a failure here needs no cleanup.
        db.assertNotSuspendingTransaction()
        val c: Cursor = db.query(sql)
        try {
            val cColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            val cColumnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(c, Strings.decode("", ""))
            // An empty cursor skips the loop, so this empty, presized list is what gets returned.
            val arrayList = ArrayList<Item>(c.count)
            while (c.moveToNext()) {
                val item = Item()
                item.setId(if (c.isNull(cColumnIndexOrThrow)) null else c.getString(cColumnIndexOrThrow))
                item.setTimestamp(c.getLong(cColumnIndexOrThrow2))
                item.setState(c.getInt(cColumnIndexOrThrow3))
                item.setTitle(if (c.isNull(cColumnIndexOrThrow4)) null else c.getString(cColumnIndexOrThrow4))
                item.setLabel(if (c.isNull(cColumnIndexOrThrow5)) null else c.getString(cColumnIndexOrThrow5))
                item.setKey(if (c.isNull(cColumnIndexOrThrow6)) null else c.getString(cColumnIndexOrThrow6))
                item.setType(if (c.isNull(cColumnIndexOrThrow7)) null else c.getString(cColumnIndexOrThrow7))
                // Same conversion as in getAllPresetFoods: the text of the eighth column, or null,
                // goes through Converters.parseIdList before reaching setEntries.
                item.setEntries(Converters.parseIdList(if (c.isNull(cColumnIndexOrThrow8)) null else c.getString(cColumnIndexOrThrow8)))
                item.setScale(c.getFloat(cColumnIndexOrThrow9))
                item.setWeight(c.getDouble(cColumnIndexOrThrow10))
                item.setIndex(c.getInt(cColumnIndexOrThrow11))
                item.setCount(c.getInt(cColumnIndexOrThrow12))
                item.setFlags(c.getInt(cColumnIndexOrThrow13))
                item.setRank(c.getInt(cColumnIndexOrThrow14))
                item.setDurationMs(c.getLong(cColumnIndexOrThrow15))
                item.setColor(if (c.isNull(cColumnIndexOrThrow16)) null else c.getString(cColumnIndexOrThrow16))
                item.setUrl(if (c.isNull(cColumnIndexOrThrow17)) null else c.getString(cColumnIndexOrThrow17))
                item.setIcon(if (c.isNull(cColumnIndexOrThrow18)) null else c.getString(cColumnIndexOrThrow18))
                item.setSummary(if (c.isNull(cColumnIndexOrThrow19)) null else c.getString(cColumnIndexOrThrow19))
                item.setExtra(if (c.isNull(cColumnIndexOrThrow20)) null else c.getString(cColumnIndexOrThrow20))
                item.setSource(if (c.isNull(cColumnIndexOrThrow21)) null else c.getString(cColumnIndexOrThrow21))
                item.setHost(if (c.isNull(cColumnIndexOrThrow22)) null else c.getString(cColumnIndexOrThrow22))
                item.setPath(if (c.isNull(cColumnIndexOrThrow23)) null else c.getString(cColumnIndexOrThrow23))
                item.setRegion(if (c.isNull(cColumnIndexOrThrow24)) null else c.getString(cColumnIndexOrThrow24))
                item.setCode(if (c.isNull(cColumnIndexOrThrow25)) null else c.getString(cColumnIndexOrThrow25))
                item.setFilePath(if (c.isNull(cColumnIndexOrThrow26)) null else c.getString(cColumnIndexOrThrow26))
                item.setOwner(if (c.isNull(cColumnIndexOrThrow27)) null else c.getString(cColumnIndexOrThrow27))
                item.setEmail(if (c.isNull(cColumnIndexOrThrow28)) null else c.getString(cColumnIndexOrThrow28))
                item.setPhone(if (c.isNull(cColumnIndexOrThrow29)) null else c.getString(cColumnIndexOrThrow29))
                item.setAddress(if (c.isNull(cColumnIndexOrThrow30)) null else c.getString(cColumnIndexOrThrow30))
                item.setCity(if (c.isNull(cColumnIndexOrThrow31)) null else c.getString(cColumnIndexOrThrow31))
                item.setCountry(if (c.isNull(cColumnIndexOrThrow32)) null else c.getString(cColumnIndexOrThrow32))
                arrayList.add(item)
            }
            // The list is complete before finally runs, so closing the cursor afterwards does not
            // change the returned items.
            return arrayList
        } finally {
            // Closing here and releasing on the next line happen even when a column lookup or a
            // getter throws inside the loop.
            c.close()
            sql.release()
        }
    }

    /**
     * Handles one event for the wrapped overlay in two separate steps: first an optional store of
     * the event's value, then a switch on its numeric code. Because the store runs first, an event
     * with code 8157 and a non-empty value sets overlay.a and then clears it again, so a ends
     * null. Codes not listed in the when, such as 8154 or 8156, do nothing beyond the first step.
     */
    override fun zza(event: zzfua) {
        val overlay = holder as zzz
        // Store the event's value unless the flag is enabled
        if (!TextUtils.isEmpty(event.zzb())) {
            // The Boolean read through zzbd.d.c.zzb for this setting decides whether the store is
            // skipped. The result is cast to Boolean, so a setting that yields another type throws
            // ClassCastException here.
            val setting: zzbcv = zzbde.zzlU
            if (!(zzbd.d.c.zzb(setting) as Boolean)) {
                // This is the only write of the event's value. When the setting reads true,
                // overlay.a keeps whatever it held before this call.
                overlay.a = event.zzb()
            }
        }
        // Forward overlay lifecycle codes as named events
        when (event.zza()) {
            // Each named event gets its own new, empty map, so no parameters carry over from one
            // event to the next. The overlay, the event name and the map are wrapped in zzx and
            // passed to zzcaf.zzf.execute.
            8152 -> {
                val map = HashMap<String, String>()
                zzcaf.zzf.execute(zzx(overlay, "onLMDOverlayOpened", map))
            }
            // Same path as the opened case, differing only in the event name; the map stays empty.
            8153 -> {
                val map = HashMap<String, String>()
                zzcaf.zzf.execute(zzx(overlay, "onLMDOverlayClicked", map))
            }
            // Code 8155 sends the close event but, unlike 8157, leaves the overlay fields as they
            // are.
            8155 -> {
                val map = HashMap<String, String>()
                zzcaf.zzf.execute(zzx(overlay, "onLMDOverlayClose", map))
            }
            8157 -> {
                // Code 8157 sends no event; it only resets these three overlay fields, to null,
                // null and false.
                overlay.a = null
                overlay.b = null
                overlay.e = false
            }
            // All three codes share one event name and differ only in the error value.
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                // The map carries the matched code as decimal text, so code 8161 gives error set
                // to 8161.
                map["error"] = event.zza().toString()
                zzcaf.zzf.execute(zzx(overlay, "onLMDOverlayFailedToOpen", map))
            }
            else -> {
            }
        }
    }
}
