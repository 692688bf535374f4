/*
 * Rewrites an image URL by plain string slicing, with no parsing, decoding or I/O.
 */
package app.aigc.notify



/**
 * 将原图 URL 转换为同目录下 webp-360p 子目录中的 webp 格式 URL（去掉查询参数）。
 * 格式：原路径中文件名（不含扩展名） → webp-360p/文件名.webp
 * 示例：a/b/name.png?x=1 → a/b/webp-360p/name.webp
 * 路径中没有可用的文件名时原样返回。
 */
fun String.toWebp360pUrl(): String {
    if (isEmpty()) return this
    val queryIndex = indexOf('?')
    val cleanUrl = if (queryIndex > 0) substring(0, queryIndex) else this
    val lastSlash = cleanUrl.lastIndexOf('/')
    // Returns the input unchanged, query included, when there is no slash, the slash is at index
    // 0, or the path ends in one, e.g. "a/b/" stays "a/b/".
    if (lastSlash <= 0 || lastSlash >= cleanUrl.length - 1) return this
    
    val fileName = cleanUrl.substring(lastSlash + 1)
    val nameWithoutExt = fileName.substringBeforeLast('.')
    val baseUrl = cleanUrl.substring(0, lastSlash)
    
    return "$baseUrl/webp-360p/$nameWithoutExt.webp"
}


