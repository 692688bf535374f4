package app.spider.chain;

import com.applovin.impl.sdk.p0_2;

import java.util.List;

import w40.a_2;

public final class SpiderChainError implements a_2 {
    public final List chain;
    public final List sites;

    public SpiderChainError(List list, List list2) {
        this.chain = list;
        this.sites = list2;
    }

    @Override
    public final Object invoke() {
        // Reports only the two list sizes. Both lists must be non-null.
        return p0_2.b(this.chain.size(), this.sites.size(), "getSpiderChain error>>> getSpiderChain return empty[", ", ", "]");
    }
}
