/*
 * Lists the ad networks an ad can report through getNetwork, ending with Unknown.
 */
package ad.core

enum class AdNetwork {
    Admob,
    Applovin,
    Max,
    TopOn,
    Vungle,
    Pangle,
    Mintegral,
    TradPlus,
    Unity,
    Bigo,
    Xiaomi,
    Fyber,
    Inmobi,
    Chartboost,
    Smaato,
    VerveGroup,
    Ironsource,
    Bidmachine,
    TaurusX,
    Unknown;
}
