/*
 * Builds a time format on each invoke: a new builder gets an hour field, a ':' and a minute field,
 * both with the ResumeAllAction.ZERO option, then one alternatives branch, and the result is
 * wrapped in a fresh TimeFormat.
 */
package config;

import format.FormatStructure;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CacheConfigProvider implements Function0 {
    @Override
    public final Object invoke() {
        TimeFormat.Builder builder = new TimeFormat.Builder(new FormatStructure(0));
        ResumeAllAction zero = ResumeAllAction.ZERO;
        builder.appendHour(zero);
        FormatBuilders.appendChar(builder, ':');
        builder.appendMinute(zero);
        FormatBuilders.addAlternatives(builder, new Function1[]{new AlternativeTimeAction()}, new AigcResultViewModel());
        Unit unit = Unit.INSTANCE;
        return new TimeFormat(builder.build());
    }
}
