/*
 * Lists the launch scenes, each tagged with a one-letter code, from A through I, plus Z for
 * AllPathNode.
 */
package app.download

enum class LaunchScene(val value: String) {
    Startup("A"),
    StartIntAd("B"),
    VipSplash("C"),
    NewerGuide("D"),
    AppOpenAd("E"),
    ParseLink("F"),
    DownloadIntAd("G"),
    VipNormal("H"),
    Downloaded("I"),
    AllPathNode("Z"),
}
