/*
 * A parse request's url, source and state, with two values computed lazily from the instance.
 */
package app.ui.dialogs

/**
 * 解析状态数据类
 */
data class ParseStatusData(
    val url: String,
    val from: String,
    val status: ParseState,
){
    val dialogRouter by lazy(DialogActionRouter(this, 0))

    /**
     * On first access, this is true when from equals the string form of TaskSource.PARSE_FHD.
     */
    val hotTemplateTask by lazy(HotTemplateTask(this, 0))
}
