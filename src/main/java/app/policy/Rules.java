/*
 * Abstract rule source with four operations: resolve a rule for a scope, find a resolver for a
 * query, list rules, and test acceptance. FixedRules holds one rule, returns it for every scope,
 * lists only it, accepts only rules equal to it and returns null from find; equality also matches
 * a fixed HowToDownloadAction whose rule at Scope.DEFAULT is equal.
 */
package app.policy;

import i90.Query;
import i90.Rule;
import i90.Scope;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public abstract class Rules {
    /**
     * A public no-arg constructor lets serializable FixedRules deserialize, since Java runs the
     * nearest non-serializable superclass's no-arg constructor.
     */
    public Rules() {
    }

    /**
     * The int argument is ignored; FixedRules passes 0.
     */
    public Rules(int i) {
    }

    public static final class FixedRules extends Rules implements Serializable {
        /**
         * Must be non-null, because accepts, equals and hashCode call a method or read a field on
         * it.
         */
        public final Rule rule;

        public FixedRules(Rule rule) {
            super(0);
            this.rule = rule;
        }

        @Override
        public final Rule resolve(Scope scope) {
            return rule;
        }

        @Override
        public final Resolver find(Query query) {
            return null;
        }

        @Override
        public final List<Rule> list(Query query) {
            return Collections.singletonList(this.rule);
        }

        @Override
        public final boolean accepts(Query query, Rule rule) {
            return this.rule.equals(rule);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof FixedRules) {
                return this.rule.equals(((FixedRules) obj).rule);
            }
            if (!(obj instanceof HowToDownloadAction)) {
                return false;
            }
            HowToDownloadAction howToDownloadAction = (HowToDownloadAction) obj;
            return howToDownloadAction.isFixed() && this.rule.equals(howToDownloadAction.ruleAt(Scope.DEFAULT));
        }

        /**
         * With rule.value 5, + binds tighter than ^, giving 36^36^1 = 1; a constant is consistent
         * with equals but puts every instance in one hash bucket.
         */
        @Override
        public final int hashCode() {
            // Both terms cancel out, so this is always 1
            return this.rule.value + 31 ^ this.rule.value + 31 ^ 1;
        }

        @Override
        public final String toString() {
            return "FixedRules:" + this.rule;
        }
    }

    public abstract Rule resolve(Scope scope);

    public abstract Resolver find(Query query);

    public abstract List<Rule> list(Query query);

    public abstract boolean accepts(Query query, Rule rule);
}
