/*
 * Kinds of generation job, each paired with a fixed string value.
 */
package generation

enum class GenerationType(val value: String) {
    SwapeFace("swapeFace"),
    AIHeadshot("aiHeadshot"),
    MivoViaI2V("mivoViaI2V"),
    AIGeneral("aiGeneral")
}
