/*
 * Builds a short list of recipes that resemble a seed recipe and shows it in the activity's
 * adapter. run loads every recipe, the hidden ids and the profile's allergy set on the IO
 * dispatcher, then filters them. It then passes each remaining recipe through a fixed series of
 * rules that compare its tags, category and rank with the seed's. Each rule either adds to version
 * directly or calls advance and appendAndStore. Recipes whose version ends above zero are sorted
 * twice, and the first five replace the adapter's items after the IO block returns.
 */
package app.ui.lookup

import app.model.Template
import app.repository.AltFlagChecker
import app.repository.FlagChecker
import app.repository.ItemIdComparator
import app.repository.RecipeStore
import app.repository.ScoreComparator
import app.repository.UserProfileStore
import app.util.Base64Helper
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds one activity and one seed recipe. Each call to run reloads the recipes and resets version
 * on every one of them, so results from an earlier run do not carry over into a later one.
 */
class MightLikeUpdater(
    private val activity: CloudRecipeActivity,
    private val seed: Template
) {
    /**
     * Loading, filtering and scoring happen inside the IO block. Only the adapter update runs
     * outside it, on whatever dispatcher the calling coroutine uses.
     */
    suspend fun run() {
        // The value of withContext is the block's last expression, deduped.take(5). That list
        // holds at most five recipes and is empty when nothing scores.
        val results = withContext(Dispatchers.IO) {
            val allRecipes = RecipeStore.toJsonList(activity)
            val allergies = UserProfileStore.storeProvider.create(activity).getAllergySet()
            val hiddenIds = RecipeStore.getHiddenIds(activity)

            // keep recipes with a numeric id that are not hidden and share no id with the allergy set
            val eligible = ArrayList<Template>()
            for (recipe in allRecipes) {
                // version is reset before the skip checks, so every loaded recipe starts at zero.
                // The version > 0 filter near the end relies on this.
                recipe.version = 0
                // A name that does not parse as an integer, such as "12a", drops the recipe. The
                // parsed id is used only for the hidden check on the next line.
                val recipeId = recipe.name.toIntOrNull() ?: continue
                if (hiddenIds.contains(recipeId)) continue
                // A recipe is dropped if any allergy's id appears in its ids. With an empty
                // allergy set, none returns true and every recipe that is not hidden stays.
                if (allergies.none { allergy -> recipe.ids.contains(allergy.id) }) {
                    eligible.add(recipe)
                }
            }

            // markA is invoked with a tag list and a tag number. markB is invoked with a tag list
            // only.
            val markA = FlagChecker()
            val markB = AltFlagChecker()
            // The seed's flags are computed once, before the loop, because the seed does not
            // change while entries are scored.
            val flag8 = markA(seed.tags, 8)
            val flag24 = markA(seed.tags, 24)
            val flag25 = markA(seed.tags, 25)
            val flag26 = markA(seed.tags, 26)
            val flag13 = markA(seed.tags, 13)
            val flag27 = markA(seed.tags, 27)
            val flag28 = markA(seed.tags, 28)
            val flag32 = markA(seed.tags, 32)
            val flag18 = markA(seed.tags, 18)
            val flag1 = markA(seed.tags, 1)
            val flag22 = markA(seed.tags, 22)
            val flag17 = markA(seed.tags, 17)
            val flag7 = markA(seed.tags, 7)
            val flag12 = markA(seed.tags, 12)
            val flag20 = markA(seed.tags, 20)
            val flag14 = markA(seed.tags, 14)
            val flag31 = markA(seed.tags, 31)
            val flag2 = markA(seed.tags, 2)
            val flag3 = markA(seed.tags, 3)
            val flag15 = markA(seed.tags, 15)
            val flag4 = markA(seed.tags, 4)
            val flag9 = markA(seed.tags, 9)
            val flag23 = markA(seed.tags, 23)

            for (entry in eligible) {
                // The seed is excluded by name equality, so any other recipe that shares the
                // seed's name is excluded too.
                if (entry.name == seed.name) continue

                // This is the only block that adds to version directly. Example: the seed has tag
                // 8 and the entry lacks tag 8 but has tag 24, so version rises by 60.
                if (flag8) {
                    if (markA(entry.tags, 8)) {
                        entry.version = entry.version + 100
                        appendAndStore("", "", Base64Helper.encode(entry.label), entry)
                    } else if (markA(entry.tags, 24)) {
                        entry.version = entry.version + 60
                        appendAndStore("", "", Base64Helper.encode(entry.label), entry)
                    }
                }
                // This block is independent of the flag8 block above. Example: the seed has tags 8
                // and 24 and the entry has only tag 24; the entry gets the 60 from the block above
                // and also advance(100) here.
                if (flag24 && markA(entry.tags, 24)) {
                    val tagged = entry.advance(100)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                }
                // An exact tag match gives advance(100). Otherwise a true markB result on the
                // entry's tags gives advance(60). The same pattern repeats for flags 32, 18 and 1,
                // so one entry can take several 60s from markB.
                if (flag25) {
                    if (markA(entry.tags, 25)) {
                        val tagged = entry.advance(100)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (markB(entry.tags)) {
                        val tagged = entry.advance(60)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    }
                }
                // The fallback here is tag 27 on the entry rather than markB. The separate flag27
                // block below can still add 100 for the same tag.
                if (flag26) {
                    if (markA(entry.tags, 26)) {
                        val tagged = entry.advance(100)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (markA(entry.tags, 27)) {
                        val tagged = entry.advance(60)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    }
                }
                if (flag13 && markA(entry.tags, 13)) {
                    val tagged = entry.advance(100)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                }
                if (flag27 && markA(entry.tags, 27)) {
                    val tagged = entry.advance(100)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                }
                if (flag28 && markA(entry.tags, 28)) {
                    val tagged = entry.advance(100)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                }

                if (flag32) {
                    if (markA(entry.tags, 32)) {
                        val tagged = entry.advance(100)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (markB(entry.tags)) {
                        val tagged = entry.advance(60)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    }
                }
                if (flag18) {
                    if (markA(entry.tags, 18)) {
                        val tagged = entry.advance(100)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (markB(entry.tags)) {
                        val tagged = entry.advance(60)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    }
                }
                if (flag1) {
                    if (markA(entry.tags, 1)) {
                        val tagged = entry.advance(100)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (markB(entry.tags)) {
                        val tagged = entry.advance(60)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    }
                }

                // In this group and the next three, the entry's own tag picks the row and the
                // seed's flags pick the amount. The seed flags are tried in the order 22, 17, 7,
                // 12, and the first one present wins. Example: the entry has tag 22 and the seed
                // has flags 17 and 12, so only advance(10) from flag17 applies.
                if (markA(entry.tags, 22)) {
                    if (flag22) {
                        val tagged = entry.advance(35)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (flag17) {
                        val tagged = entry.advance(10)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (flag7) {
                        val tagged = entry.advance(10)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (flag12) {
                        val tagged = entry.advance(20)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    }
                }
                // An entry that carries several of tags 22, 17, 7 and 12 is scored once per tag it
                // carries. Example: an entry with tags 22 and 17 against a seed with only flag17
                // gets advance(10) and then advance(35).
                if (markA(entry.tags, 17)) {
                    if (flag22) {
                        val tagged = entry.advance(30)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (flag17) {
                        val tagged = entry.advance(35)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (flag7) {
                        val tagged = entry.advance(30)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (flag12) {
                        val tagged = entry.advance(20)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    }
                }
                if (markA(entry.tags, 7)) {
                    if (flag22) {
                        val tagged = entry.advance(10)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (flag17) {
                        val tagged = entry.advance(30)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (flag7) {
                        val tagged = entry.advance(35)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (flag12) {
                        val tagged = entry.advance(20)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    }
                }
                // A tag 12 entry gets 20 from whichever of the seed's flags 22, 17 or 7 comes
                // first, and 35 only when the seed has none of those but does have flag12.
                if (markA(entry.tags, 12)) {
                    if (flag22) {
                        val tagged = entry.advance(20)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (flag17) {
                        val tagged = entry.advance(20)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (flag7) {
                        val tagged = entry.advance(20)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    } else if (flag12) {
                        val tagged = entry.advance(35)
                        appendAndStore("", "", Base64Helper.encode(tagged), entry)
                    }
                }

                // category proximity scoring
                val seedCat = seed.category.toInt()
                val entryCat = entry.category.toInt()
                // Categories are bucketed at 200, 400 and 600. The same bucket gives 25 and a
                // neighbouring bucket gives 10. Example: a seed at 150 and an entry at 350 gives
                // 10, while an entry at 500 gives nothing.
                if (seedCat <= 200) {
                    when {
                        entryCat <= 200 -> {
                            val tagged = entry.advance(25)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                        entryCat <= 400 -> {
                            val tagged = entry.advance(10)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                    }
                } else if (seedCat <= 400) {
                    // For a seed at 201 to 400, both neighbouring buckets score 10. Entries above
                    // 600 get nothing.
                    when {
                        entryCat <= 200 -> {
                            val tagged = entry.advance(10)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                        entryCat <= 400 -> {
                            val tagged = entry.advance(25)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                        entryCat <= 600 -> {
                            val tagged = entry.advance(10)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                    }
                } else if (seedCat <= 600) {
                    // The else branch also catches entries at 200 or below and above 600. Example:
                    // a seed at 500 and an entry at 100 still gets advance(10).
                    when {
                        entryCat > 200 && entryCat <= 400 -> {
                            val tagged = entry.advance(10)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                        entryCat > 400 && entryCat <= 600 -> {
                            val tagged = entry.advance(25)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                        else -> {
                            val tagged = entry.advance(10)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                    }
                } else {
                    // For a seed above 600, entries at 400 or below get nothing. Example: an entry
                    // at 700 gives 25 and an entry at 450 gives 10.
                    when {
                        entryCat > 600 -> {
                            val tagged = entry.advance(25)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                        entryCat > 400 -> {
                            val tagged = entry.advance(10)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                    }
                }

                // rank proximity scoring
                val seedRank = seed.rank
                val entryRank = entry.rank
                // Rank is bucketed at 10, 30 and 60. The same bucket gives 15 and a neighbouring
                // bucket gives 6. Example: a seed rank of 5 with an entry rank of 20 gives 6,
                // while an entry rank of 40 gives nothing.
                if (seedRank <= 10) {
                    when {
                        entryRank <= 10 -> {
                            val tagged = entry.advance(15)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                        entryRank <= 30 -> {
                            val tagged = entry.advance(6)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                    }
                } else if (seedRank <= 30) {
                    when {
                        entryRank <= 10 -> {
                            val tagged = entry.advance(6)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                        entryRank <= 30 -> {
                            val tagged = entry.advance(15)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                        entryRank <= 60 -> {
                            val tagged = entry.advance(6)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                    }
                } else if (seedRank <= 60) {
                    // For a seed rank of 31 to 60, entries at rank 10 or below get nothing.
                    // Entries anywhere above 60 get 6.
                    when {
                        entryRank > 10 && entryRank <= 30 -> {
                            val tagged = entry.advance(6)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                        entryRank > 30 && entryRank <= 60 -> {
                            val tagged = entry.advance(15)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                        entryRank > 60 -> {
                            val tagged = entry.advance(6)
                            appendAndStore("", "", Base64Helper.encode(tagged), entry)
                        }
                    }
                } else if (entryRank > 60) {
                    val tagged = entry.advance(15)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                } else if (entryRank > 30) {
                    val tagged = entry.advance(6)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                }

                // From here on, each shared tag adds a small fixed amount on its own. All of these
                // blocks are independent, so an entry that shares every one of these tags collects
                // all of them.
                if (flag20 && markA(entry.tags, 20)) {
                    val tagged = entry.advance(2)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                }
                if (flag14 && markA(entry.tags, 14)) {
                    val tagged = entry.advance(2)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                }
                if (flag31 && markA(entry.tags, 31)) {
                    val tagged = entry.advance(2)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                }
                if (flag2 && markA(entry.tags, 2)) {
                    val tagged = entry.advance(2)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                }
                if (flag3 && markA(entry.tags, 3)) {
                    val tagged = entry.advance(2)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                }
                if (flag15 && markA(entry.tags, 15)) {
                    val tagged = entry.advance(2)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                }
                if (flag4 && markA(entry.tags, 4)) {
                    val tagged = entry.advance(2)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                }
                // Tags 9 and 23 weigh 6, three times the 2 used for the tags above.
                if (flag9 && markA(entry.tags, 9)) {
                    val tagged = entry.advance(6)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                }
                if (flag23 && markA(entry.tags, 23)) {
                    val tagged = entry.advance(6)
                    appendAndStore("", "", Base64Helper.encode(tagged), entry)
                }
            }

            // Only entries whose version is above zero at this point are kept. Because of the
            // reset at the start of filtering, this test reflects only what this run added.
            val scored = ArrayList<Template>()
            for (entry in eligible) {
                if (entry.version > 0) scored.add(entry)
            }
            // The first sort sets the order among entries that the second comparator treats as
            // equal.
            val sorted = scored.sortedWith(ItemIdComparator())
            // sortedWith is a stable sort. Entries that ScoreComparator ranks as equal therefore
            // keep the order ItemIdComparator gave them. The result has the same size as scored,
            // so nothing is removed here.
            val deduped = sorted.sortedWith(ScoreComparator())
            // take returns fewer than five entries when fewer scored, and an empty list when none
            // did.
            deduped.take(5)
        }

        // The as cast throws ClassCastException if the activity's adapter is not a
        // FoodItemAdapter.
        val adapter = activity.adapter as FoodItemAdapter
        val items = adapter.items
        // The list is cleared and refilled in place before notifyDataSetChanged, so the adapter is
        // only told to redraw after holding the new results.
        items.clear()
        items.addAll(results)
        adapter.notifyDataSetChanged()
    }
}
