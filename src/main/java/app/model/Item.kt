/*
 * Models one record with many mutable fields, built with defaults by the companion's create or
 * from JSON by fromJson, which calls create and then overwrites selected fields. listFromJson
 * applies fromJson to each array element and skips elements it cannot parse. quantity lazily
 * copies count into cachedValue, so reading quantity before changing count freezes the old value.
 */
package app.model

import app.analytics.Logger
import app.text.Strings
import java.io.Serializable
import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONObject

/**
 * Item 类 - 项目数据模型
 * 
 * 核心功能：
 * - 存储项目基础信息
 * - 持有 FoodItemRecord 列表
 * - 支持序列化和克隆
 * - 提供工厂方法用于创建和从 JSON 解析
 */
class Item : Serializable, Cloneable {

    var durationMs: Long = 0 // 持续时间（毫秒）
    var rank = 0
    var flags = 0
    var timestamp: Long = 0 // 创建时的时间戳
    var index = 0 // 索引位置
    var state = 0
    var scale = 0f
    var weight = 0.0
    var id: String = "" // 标识符
    var title: String = "" // 标题
    var label: String = "" // 标签
    var itemKey: String = "" // 键值
    var dataType: String = "" // 数据类型

    var entries = ArrayList<Nutrient>() // FoodItemRecord 列表

    var count = 1 // 数量（默认 1）
    var color: String = ""
    var imagePath: String = ""
    var iconCode: String = ""

    var summary: String = ""
    var extra: String = ""
    var source: String = ""
    var host: String = ""
    var path: String = ""
    var region: String = ""
    var code: String = ""
    var note: String = ""
    var owner: String = ""
    var email: String = ""
    var phone: String = ""
    var address: String = ""
    var city: String = ""
    var country: String = ""
    /**
     * Holds -1.0 until quantity is first read; -1.0 is the not-yet-computed marker.
     */
    var cachedValue = -1.0 // 缓存的值（延迟计算）

    /**
     * 项目工厂对象 - 提供创建和解析方法
     */
    companion object ItemFactory {
        init {
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
        }

        /**
         * 根据 ID 的摘要计算一个不超过 16 位的数值
         * 
         * @param id 输入的 ID 字符串
         * @return 哈希值（long）
         */
        fun hashId(id: String): Long {
            val md5 = MessageDigest.getInstance(Strings.decode("", ""))
            val digest = md5.digest(id.toByteArray(Charsets.UTF_8))
            var result = 0L
            // Packs the first 8 digest bytes big-endian into a Long; masking with 0xFF stops sign
            // extension, and a digest shorter than 8 bytes would throw.
            for (i in 0 until 8) {
                result = (result shl 8) or (digest[i].toLong() and 0xFF)
            }
            // Treating the bits as unsigned before the modulo keeps the result non-negative and
            // below 10^16; e.g. eight 0xFF bytes give 18446744073709551615, which mod 10^16 is
            // 6744073709551615.
            return result.toULong().mod(10000000000000000uL).toLong()
        }

        /**
         * 创建带默认值的新项目实例
         * 
         * @param id 项目 ID
         * @return 新创建的 Item 实例
         */
        fun create(id: String): Item {
            val currentTime = System.currentTimeMillis()
            return Item().apply {
                this.id = id
                this.timestamp = currentTime
                this.dataType = Strings.decode("", "")
                this.entries = ArrayList<Nutrient>().apply {
                    add(Nutrient(Strings.decode("", ""), 100.0, 120.0, 12.5, 6.0, 6.0))
                }
                this.weight = 100.0
                this.scale = 1.0f
                // These restate the field defaults; only id, timestamp, dataType, entries, weight
                // and scale differ from a fresh Item.
                this.state = 0
                this.index = 0
                this.flags = 0
                this.rank = 0
                this.durationMs = 0
                this.count = 1
            }
        }

        /**
         * 从 JSON 解析项目
         * 
         * 持续时间以秒读取并换算为毫秒。
         * 
         * @param item 包含项目信息的 JSON 对象
         * @return Item 实例，解析失败返回 null
         */
        fun fromJson(item: JSONObject, startIndex: Int): Item? {
            return try {
                // Building on create means timestamp is the current time, while create's dataType
                // and entries are replaced just below.
                create(item.optString(Strings.decode("", "")))
                    .apply {
                        this.label = item.optString(Strings.decode("", ""))
                        this.itemKey = item.optString(Strings.decode("", ""))
                        this.color = item.optString(Strings.decode("", ""))
                        this.dataType = item.optString(Strings.decode("", ""))
                        val nutrientsJson = item.optJSONArray(Strings.decode("", ""))
                        // A missing array passes an empty string to parseUnits instead of null.
                        this.entries = FoodAiModel.FoodModelSerializer.parseUnits(nutrientsJson?.toString() ?: "")
                        this.scale = item.optDouble(Strings.decode("", ""), 0.0).toFloat()
                        this.weight = item.optDouble(Strings.decode("", ""), 0.0)
                        // A missing count becomes 0 here, unlike the 1 that create sets.
                        this.count = item.optInt(Strings.decode("", ""), 0)
                        // The JSON value is in seconds: 90 becomes 90000 ms.
                        this.durationMs = item.optLong(Strings.decode("", ""), 0) * 1000
                        this.index = startIndex
                    }
            } catch (e: Exception) {
                // Any exception discards the partly built item, so the caller gets null.
                e.printStackTrace()
                Logger.log(Strings.decode("", "") + e.message)
                null
            }
        }

        /**
         * 从数组解析项目列表
         * 
         * @param itemsArray JSON 数组
         * @param startIndex 起始索引
         * @return 项目列表
         */
        fun listFromJson(itemsArray: JSONArray?, startIndex: Int): ArrayList<Item> {
            // A null array yields an empty list, not null.
            if (itemsArray == null) return ArrayList()

            return ArrayList<Item>().apply {
                // The try wraps the whole loop, so if getJSONObject throws for a non-object
                // element the loop stops and only items parsed before it are returned.
                try {
                    for (i in 0 until itemsArray.length()) {
                        val json = itemsArray.getJSONObject(i)
                        // Every item receives the same startIndex; a null from fromJson is
                        // skipped.
                        val item = fromJson(json, startIndex)
                        item?.let { add(it) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.log(Strings.decode("", "") + e.message)
                }
            }
        }
    }

    /**
     * 获取值（带缓存）
     * 
     * 首次访问时取 count 并缓存
     * 
     * @return 值
     */
    val quantity: Double
        get() {
            // Reset cachedValue to -1.0 to make quantity pick up a changed count.
            if (cachedValue == -1.0) {
                cachedValue = this.count.toDouble()
            }
            return cachedValue
        }

    /**
     * 克隆项目
     * 
     * 执行浅拷贝（java.lang.Object.clone()）
     * 
     * @return 克隆的 Item 实例
     * @throws CloneNotSupportedException 如果不支持克隆
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone copies field references, so the clone shares the original's entries list.
        return super.clone()
    }
}
