/*
 * Press lifecycle: a Press with its position, ended by a Release or Cancel naming it.
 */
package interaction

public sealed interface PressInteraction : Interaction {

    public class Press(val pressPosition: Long) :
        PressInteraction

    public class Release(val press: Press) : PressInteraction

    public class Cancel(val press: Press) : PressInteraction
}
