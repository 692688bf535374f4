/*
 * A ParseNode of FBParseResult named by its argument, with an empty body.
 */
package parser.fbd

import com.synerix.android.ump.fb.data.FBParseResult
import spider.chain.ParseNode

public class FbdPageParser(name: String) : ParseNode<FBParseResult>(name) {
}
