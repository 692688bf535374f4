package app.traversal

import androidx.compose.ui.Modifier
import layout.f0_2
import layout.j_2
import layout.k_2
import layout.m_2

/**
 * Finds the closest [AncestorVisitorNode] above this node, looking through each layout node's
 * chain and the delegates of delegating nodes, and hands it this node's coordinator together
 * with a [ParentOrBoundsProvider]. Nothing happens if this node is detached or no such
 * ancestor exists.
 */
internal suspend fun j_2.visitAncestors(
    provider: (() -> w1.e_2?)?,
) {
    if (!H().o) return
    if (!H().o) {
        m2.a_2.b("visitAncestors called on an unattached node")
    }

    var ref: Modifier.Node? = H().f_4
    var layoutNode: f0_2? = k_2.g(this)
    var found: Modifier.Node? = null
    search@ while (layoutNode != null) {
        // 0x80000 is the kind bit of the searched node type
        if (layoutNode.G.e.e_4 and 0x80000 != 0) {
            while (ref != null) {
                if (ref.d and 0x80000 != 0) {
                    // Traverse the node and its delegates (if any)
                    var delegateMatch: Modifier.Node? = ref
                    var stack: f1.c_2<Modifier.Node>? = null
                    while (delegateMatch != null) {
                        // The first match ends the whole search, so only the closest ancestor is
                        // visited.
                        if (delegateMatch is AncestorVisitorNode) {
                            found = delegateMatch
                            break@search
                        }
                        // Only delegating nodes whose mask has the bit are opened, and their
                        // matching delegates are then checked in turn.
                        if (delegateMatch.d and 0x80000 != 0 && delegateMatch is m_2) {
                            // need to recurse
                            var numUpdatableDelegates = 0
                            var child: Modifier.Node? = delegateMatch.q
                            while (child != null) {
                                if (child.d and 0x80000 != 0) {
                                    numUpdatableDelegates++
                                    if (numUpdatableDelegates == 1) {
                                        // this is the first one we've found, so we don't
                                        // need to add it to the list yet, we read it
                                        // as a standalone node until we find another sibling
                                        delegateMatch = child
                                    } else {
                                        if (stack == null) {
                                            // The stack is created only once a second matching
                                            // delegate turns up, starting with 16 slots.
                                            stack = f1.c_2(arrayOfNulls<Modifier.Node>(16), 0)
                                        }
                                        // The delegate held aside as the standalone one is pushed
                                        // first, so it is still visited.
                                        if (delegateMatch != null) {
                                            stack.b(delegateMatch)
                                            delegateMatch = null
                                        }
                                        stack.b(child)
                                    }
                                }
                                child = child.g
                            }
                            // With exactly one matching child, the walk continues on it directly.
                            // Otherwise the next node is taken through the stack.
                            if (numUpdatableDelegates == 1) {
                                continue
                            }
                        }

                        delegateMatch = k_2.b(stack)
                    }
                }

                ref = ref.f_4
            }
        }

        // The outer loop ends when no further layout node is returned.
        layoutNode = layoutNode.C()
        ref = layoutNode?.G?.d
    }

    val visitor = found as AncestorVisitorNode? ?: return
    // The same coordinator goes to the visitor and is used by the bounds fallback.
    val coordinator = k_2.f(this)
    visitor.visit(coordinator, ParentOrBoundsProvider(provider, coordinator))
}
