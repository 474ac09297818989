package app.model

/** 项目分组 */
data class ItemGroup(
    val enabled: Boolean,
    val title: String,
    val pinned: Boolean,
    val hidden: Boolean,
    val items: List<Item>
)
