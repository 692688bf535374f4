/*
 * Carries the generic List<ParserItem> type so Gson can deserialize chain JSON.
 */
package app.ixvevex.parser

import com.synerix.android.ixvevex.ParserItem
import com.google.gson.reflect.TypeToken

internal class ParserItemListType : TypeToken<List<ParserItem>>()
