/*
 * Parses HTML with the d_2 tree builder, either as a whole document or as a fragment. parse runs
 * the builder over the full string and returns the builder's own document. parseFragment makes a
 * new document with html, head and body and sets up the builder with a context element built from
 * body's tag before running it. It then moves the parsed nodes into that body and returns the new
 * document, not the builder's.
 */
package html;

import nodes.FormElement;
import nodes.Node;
import nodes.XmlDocument;
import org.jsoup.nodes.Element;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.parser.d0_2;
import org.jsoup.parser.d_2;
import org.jsoup.parser.e_2;
import org.jsoup.parser.h_2;
import org.jsoup.parser.i_2;
import org.jsoup.parser.j_2;

public final class HtmlParser {
    public static XmlDocument parse(String str) {
        d_2 builder = new d_2();
        builder.A(new StringReader(str), new i_2(builder));
        builder.h();
        return builder.d;
    }

    public static XmlDocument parseFragment(String str) {
        List list;
        XmlDocument xmlDocument = new XmlDocument();
        Element html = xmlDocument.appendElement("html");
        html.appendElement("head");
        html.appendElement("body");
        Element body = xmlDocument.body();
        d_2 builder = new d_2();
        builder.A(new StringReader(str), new i_2(builder));
        builder.l = e_2.Initial;
        builder.x = true;
        String coreValue = body.tag.d;
        h_2 settings = builder.h;
        j_2 tag = builder.i.d(coreValue, coreValue, "http://www.w3.org/1999/xhtml", settings.a);
        String baseUri = builder.f;
        // The context element is a new Element carrying the resolved tag, not body itself, so the
        // run never writes into the new document directly.
        builder.q = new Element(tag, baseUri, null);
        // Quirks mode is copied from the context's owner document only when there is one.
        if (body.ownerDocument() != null) {
            builder.d.quirksMode = body.ownerDocument().quirksMode;
        }
        // the tokeniser state depends on the context element
        switch (coreValue) {
            // Only "template" also changes the builder mode, to InTemplate; "script" and
            // "plaintext" get their own tokeniser states.
            case "template":
                builder.c.o(d0_2.Data);
                builder.O(e_2.InTemplate);
                break;
            case "script":
                builder.c.o(d0_2.ScriptData);
                break;
            case "plaintext":
                builder.c.o(d0_2.PLAINTEXT);
                break;
            default:
                // Any other tag uses its own i() result when that is non-null, with Data as the
                // fallback.
                d0_2 state = builder.q.tag.i();
                if (state != null) {
                    builder.c.o(state);
                    break;
                }
                builder.c.o(d0_2.Data);
                break;
        }
        builder.d.appendChild(builder.q);
        Element root = builder.q;
        builder.e.add(root);
        builder.S();
        // Walks from body up through its ancestors and stores the nearest FormElement in p; if
        // none is found, p is left as it was.
        for (Node node = body; node != null; node = node.parentNode) {
            if (node instanceof FormElement) {
                builder.p = (FormElement) node;
                break;
            }
        }
        builder.h();
        // After the run, q's former siblings under its parent are moved into q and q's children
        // become the result; with no q, the builder document's children are taken instead.
        Node context = builder.q;
        if (context != null) {
            Element parent = context.parentNode;
            List siblings;
            if (parent == null) {
                siblings = Collections.EMPTY_LIST;
            } else {
                ArrayList<Node> children = (ArrayList) parent.childNodes();
                // Capacity is one less than the child count because q itself is left out.
                ArrayList arrayList = new ArrayList(children.size() - 1);
                for (Node child : children) {
                    if (child != context) {
                        arrayList.add(child);
                    }
                }
                siblings = arrayList;
            }
            if (!siblings.isEmpty()) {
                builder.q.appendChildren((List) siblings);
            }
            list = builder.q.childNodesCopy();
        } else {
            list = builder.d.childNodesCopy();
        }
        body.appendChildren((List) list);
        return xmlDocument;
    }
}
