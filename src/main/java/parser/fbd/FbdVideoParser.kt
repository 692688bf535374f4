/*
 * A ParseNode of FBParseResult named by engineTag, with an empty body.
 */
package parser.fbd

import com.synerix.android.ump.fb.data.FBParseResult
import spider.chain.ParseNode

public class FbdVideoParser(engineTag: String) : ParseNode<FBParseResult>(engineTag) {
}
