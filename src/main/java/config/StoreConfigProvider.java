/*
 * Builds a date format on each invoke in the order year, '-', month, '-', day, with the
 * ResumeAllAction.ZERO option on the day, and returns the built structure wrapped in a new
 * BillingDataSource.
 */
package config;

import format.FormatStructure;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StoreConfigProvider implements Function0 {
    @Override
    public final Object invoke() {
        BillingDataSource.Builder builder = new BillingDataSource.Builder(new FormatStructure(0));
        DateFormatSupport.Fields.appendYear(builder);
        FormatBuilders.appendChar(builder, '-');
        DateFormatSupport.Fields.appendMonth(builder);
        FormatBuilders.appendChar(builder, '-');
        builder.appendDay(ResumeAllAction.ZERO);
        Unit unit = Unit.INSTANCE;
        return new BillingDataSource(builder.build());
    }
}
