/*
 * Base for ads drawn into caller-supplied view groups rather than shown full screen. The
 * companion's showInContainer is the only show path in this class: it asks the platform gate, then
 * renders through the subclass's renderInto. It records the container and a listener slot as weak
 * references after pruning cleared ones, then asks the placement's unit to reload. The inherited
 * show and doShow always return false.
 */
package ads.container

import android.view.ViewGroup
import ad.core.AdType
import ad.core.BaseAd
import java.lang.ref.WeakReference
import ads.manager.AdManagerBase

abstract class BaseContainerAd(
    platformImpl: AdManagerBase,
    placement: String?,
    adType: AdType,
) : BaseAd(adType, placement, "") {
    companion object {
        fun showInContainer(ad: BaseContainerAd, container: ViewGroup, index: Int, placement: String): Boolean {
            val listeners = ad.weakListeners
            val views = ad.containerViews
            val placementId = ad.placementId
            // canShowAd returning true blocks the show, so the method returns false without
            // rendering or reloading.
            if (BaseAd.currentPlatform()?.canShowAd(
                    placementId = placementId,
                    adType = ad.adType,
                    placement = placement,
                    checkForPurchase = true
                ) == true
            ) {
                return false
            }
            val showResult = ad.renderInto(container, index, placement)
            // Entries whose view has been garbage collected are removed before the new container
            // is added.
            val iterator = views.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().get() == null) {
                    iterator.remove()
                }
            }
            views.add(WeakReference(container))

            val iterator2 = listeners.iterator()
            while (iterator2.hasNext()) {
                if (iterator2.next().get() == null) {
                    iterator2.remove()
                }
            }
            listeners.add(WeakReference(null))
            BaseAd.currentPlatform()?.findAdUnit(
                placementId = placementId,
                tag = "",
            )?.autoReload()
            // The render result is returned as is, after the reload has already been requested.
            return showResult
        }
    }

    /**
     * WeakReference does not override equals, so adding the same container twice keeps two
     * entries.
     */
    val containerViews = HashSet<WeakReference<ViewGroup>>()

    val weakListeners: HashSet<WeakReference<ContainerListener?>> = hashSetOf()

    abstract fun renderInto(container: ViewGroup, index: Int, placement: String): Boolean

    override fun doShow(placement: String): Boolean {
        return false
    }

    override fun isValid(): Boolean {
        return true
    }

    override fun show(placement: String): Boolean {
        return false
    }
}

/** The platform's show gate as container ads ask it; true means the ad must not show. */
internal fun AdManagerBase.canShowAd(placementId: String?, adType: AdType, placement: String, checkForPurchase: Boolean): Boolean =
    canShowAd(placementId.orEmpty(), adType, placement, checkForPurchase)

/** The unit of [placementId], looked up as container ads ask for it. */
internal fun AdManagerBase.findAdUnit(placementId: String?, tag: String) = findAdUnit(placementId.orEmpty(), tag)
