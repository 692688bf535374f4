/*
 * Lazily builds an error log text from the sizes of two lists, read when invoke runs; for example,
 * sizes 0 and 3 give "[0, 3]".
 */
package app.spider.chain;


import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SpiderChainError implements Function0 {
    public final List chain;
    public final List sites;

    public SpiderChainError(List list, List list2) {
        this.chain = list;
        this.sites = list2;
    }

    @Override
    public final Object invoke() {
        return "getSpiderChain error>>> getSpiderChain return empty[" + this.chain.size() + ", " + this.sites.size() + "]";
    }
}
