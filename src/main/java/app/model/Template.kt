/*
 * Serializable template record with a factory that fills it from JSON, converting ids from strings
 * to ints and sorting tags by a prefix-based priority. copy produces a new Template that shares
 * the ids set and tags array with the source, so mutating one affects the other.
 */
package app.model

import app.text.Strings
import java.io.Serializable
import org.json.JSONObject

/**
 * 可序列化的模板数据模型
 */
open class Template : Serializable {
    var name: String = ""
    var level: Int = 0
    var bucket: String = ""
    var group: String = ""
    var category: String = ""
    var rank: Int = 0
    var ids: HashSet<Int> = HashSet()
    var tags: Array<Tag> = arrayOf()

    var kind: Int = 0
    var label: String = ""

    data class Tag(val code: String = "", val text: String = "", val hint: String = "") : Serializable

    /**
     * kind and label are not copied and keep their defaults, 0 and an empty string, in the copy.
     */
    fun copy(): Template {
        val template = Template()
        template.name = this.name
        template.level = this.level
        template.bucket = this.bucket
        template.group = this.group
        template.category = this.category
        template.rank = this.rank
        template.ids = this.ids
        template.tags = this.tags
        
        return template
    }

    object TemplateFactory {
        /**
         * 从 JSON 解析模板数据
         */
        fun fromJson(obj: JSONObject): Template {
            val template = Template()
            template.name = obj.optString(Strings.decode("", ""), "")
            template.level = obj.optInt(Strings.decode("", ""), 0)
            template.category = obj.optString(Strings.decode("", ""), "")
            template.rank = obj.optInt(Strings.decode("", ""), 0)
            template.bucket = obj.optString(Strings.decode("", ""), "")
            template.group = obj.optString(Strings.decode("", ""), "")

            // When the array is absent, ids keeps its empty default set.
            val idsArray = obj.optJSONArray(Strings.decode("", ""))
            if (idsArray != null) {
                template.ids = HashSet()
                for (i in 0 until idsArray.length()) {
                    try {
                        // Each element is read as text and parsed to Int; an entry that fails to
                        // parse is printed and skipped, so the rest still load.
                        template.ids.add(idsArray.optString(i, "").toInt())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            val tagsArray = obj.optJSONArray(Strings.decode("", ""))
            if (tagsArray != null) {
                val tagsList = ArrayList<Tag>()
                for (i in 0 until tagsArray.length()) {
                    val tagObj = tagsArray.optJSONObject(i)
                    tagsList.add(
                        Tag(
                            tagObj.optString(Strings.decode("", ""), ""),
                            tagObj.optString(Strings.decode("", ""), ""),
                            tagObj.optString(Strings.decode("", ""), "")
                        )
                    )
                }
                // 按 text 的匹配优先级（2、1、0）升序排列
                template.tags = (tagsList
                    .toTypedArray()).sortedWith(
                    Comparator<Tag> { a, b ->
                        compareValues(
                            when {
                                // A text matching the first prefix ranks 2, and only otherwise is
                                // the second prefix tested for rank 1; the match is
                                // case-sensitive. Ascending order puts rank 0 first and rank 2
                                // last, e.g. ranks [2, 0, 1] end up as [0, 1, 2], and equal ranks
                                // keep input order because sortedWith is stable.
                                a.text.startsWith(Strings.decode("", ""), false) -> 2
                                a.text.startsWith(Strings.decode("", ""), false) -> 1
                                else -> 0
                            },
                            when {
                                b.text.startsWith(Strings.decode("", ""), false) -> 2
                                b.text.startsWith(Strings.decode("", ""), false) -> 1
                                else -> 0
                            }
                        )
                    }
                ).toTypedArray()
            }
            return template
        }
    }
}
