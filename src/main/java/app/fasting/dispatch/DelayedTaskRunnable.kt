/*
 * Runs one of three deferred jobs, chosen by kind: move the plan-list pager to a computed page,
 * prune the cache directory against the saved records, or start a camera capture. The context must
 * be the activity type that the chosen kind casts to, or run throws ClassCastException. Only the
 * cache job catches its own exceptions.
 */
package app.fasting.dispatch

import android.content.Context
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import insight.CacheDirs
import insight.FeedbackPrefs
import java.io.File
import java.util.ArrayList
import java.util.StringTokenizer
import java.util.regex.Pattern

class DelayedTaskRunnable(val context: Context, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = context as FastingPlanListActivity
                // Asks the activity to turn logical index 3 into a position for this same pager,
                // then selects that position.
                activity.getOnlyDinnerPager().setCurrentItem(activity.toPagerIndex(3, activity.getOnlyDinnerPager()))
            }
            1 -> {
                // Deletes cached files that are no longer listed in the saved records
                try {
                    val records = FeedbackPrefs.getInstance().getSavedRecords(context)
                    // Records are '#'-separated entries, and each entry is an underscore-separated
                    // id and type. For example, '12_1' gives id 12 and type 1.
                    val tokenizer = StringTokenizer(records, "#")
                    val keep = ArrayList<File>()
                    while (tokenizer.hasMoreElements()) {
                        val parts = Pattern.compile("_").split(tokenizer.nextElement() as String)
                        // Entries without an underscore are skipped. A non-numeric id or type
                        // throws NumberFormatException, and the catch below then ends the whole
                        // pass before the deletion loop, so nothing is deleted.
                        if (parts.size > 1) {
                            val id = parts[0].toInt()
                            val type = parts[1].toInt()
                            keep.add(File(CacheDirs.getRootPath(context) + CacheDirs.getFilePath(id, type)))
                            if (type == 1) {
                                // Type 1 records also keep a second entry named by the bare id,
                                // placed directly under the root.
                                keep.add(File(CacheDirs.getRootPath(context) + id))
                            }
                        }
                    }
                    val dir = File(CacheDirs.getRootPath(context))
                    if (dir.exists() && dir.length() > 0L) {
                        for (file in dir.listFiles()!!) {
                            // File equality compares path names, so an entry is kept only if
                            // listFiles returns the same path that was built above.
                            if (!keep.contains(file)) {
                                // Any entry not in the keep list is removed, and a directory is
                                // removed with all its contents.
                                file.deleteRecursively()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                (context as CameraScanFoodActivity3).takePicture()
            }
        }
    }
}
