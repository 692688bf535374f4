/*
 * Lists product identifiers, each constant carrying its store ID string: ad-free periods and
 * offers, AI credit packs and trials.
 */
package purchase

/**
 * Each productId equals its constant's name in lower case, for example ADS_FREE_WEEKLY to
 * ads_free_weekly.
 */
enum class ProductId(val productId: String) {

    ADS_FREE_WEEKLY("ads_free_weekly"),
    ADS_FREE_MONTHLY("ads_free_monthly"),
    ADS_FREE_HALF_YEARLY("ads_free_half_yearly"),
    ADS_FREE_YEARLY("ads_free_yearly"),
    ADS_FREE_FOREVERTIME("ads_free_forevertime"),
    ADS_FREE_MONTHLY_1012_4("ads_free_monthly_1012_4"),
    ADS_FREE_MONTHLY_1012_8("ads_free_monthly_1012_8"),
    ADS_FREE_ONE_DAY_1("ads_free_one_day_1"),
    ADS_FREE_ONE_DAY_4("ads_free_one_day_4"),
    ADS_FREE_ONE_DAY_9("ads_free_one_day_9"),
    ADS_FREE_WEEKLY_OFFER("ads_free_weekly_offer"),
    ADS_FREE_MONTH_OFFER("ads_free_month_offer"),
    ADS_FREE_YEARLY_OFFER("ads_free_yearly_offer"),
    ADS_FREE_YEARLY_OFFER_50("ads_free_yearly_offer_50"),

    AI_CREDITS("ai_credits"),

    AI_CREDITS_SERVER_200("ai_credits_server_200"),

    AI_CREDITS_SERVER_1000("ai_credits_server_1000"),

    AI_CREDITS_SERVER_5000("ai_credits_server_5000"),

    ADS_FREE_YEARLY_TRIAL("ads_free_yearly_trial"),

    ADS_NO_PAY_YEARLY_TRIAL("ads_no_pay_yearly_trial"),
}
