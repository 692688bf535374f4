/*
 * Keeps the floating wrappers shown in the window manager in step with a single current status.
 * updateStatus is the entry point. It can detach every attached wrapper whose type differs from
 * the new status, then records the status and adds the wrapper registered for it in viewsByType.
 * attachedViews tracks what this class has added, and window errors are logged through eventBus
 * rather than thrown.
 */
package app.floating

import analytics.realtime.ActivityExitTask
import analytics.realtime.UploadDirTask
import android.view.WindowManager
import app.floating.model.ItemType
import app.floating2.FloatingWindowViewModel
import logging.AppLogger
import floating.wrapper.FloatingWrapper
import app.floating.ViewTaskSupplier as RemoveViewFailureMessage

/** Attaches and detaches floating wrappers by status. */
class FloatingViewController(val windowManager: WindowManager,
                             val viewModel: FloatingWindowViewModel) {

    val eventBus by lazy { AppLogger.eventBus() }
    /**
     * Wrappers keyed by ItemType.value. A status with no entry here attaches nothing.
     */
    val viewsByType = LinkedHashMap<Int, FloatingWrapper>()
    val attachedViews = ArrayList<FloatingWrapper>()

    var currentStatus = ItemType.TYPE_EMPTY

    fun updateStatus(status: ItemType,
                     from: ItemType,
                     keepTop: Boolean) {
        /** Log the requested status. */
        eventBus.info(UploadDirTask(status, 1))
        viewModel.selectedProfileOverride = null
        // With keepTop false nothing is detached, so the new wrapper is added alongside the ones
        // already shown.
        if (keepTop) {
            // Detach every attached wrapper that does not belong to the new status
            val iterator = attachedViews.iterator()
            while (iterator.hasNext()) {
                val wrapper = iterator.next()
                if (wrapper.type != status) {
                    // Only wrappers still in a window are removed from it, but every non-matching
                    // entry leaves attachedViews.
                    val attachedView = wrapper.view.takeIf { it.parent != null }
                    if (attachedView != null) {
                        eventBus.info(ActivityExitTask(wrapper, 1))
                        wrapper.onDetach()
                        val result = runCatching {
                            windowManager.removeView(attachedView)
                        }
                        result.exceptionOrNull()?.let { error ->
                            eventBus.error(RemoveViewFailureMessage(0, wrapper, error))
                        }
                    }
                    iterator.remove()
                }
            }
        }
        currentStatus = status
        // Skips a wrapper that is already tracked or whose view still has a parent, so setting the
        // same status twice adds nothing.
        viewsByType[status.value]?.takeUnless(attachedViews::contains)?.also { wrapper ->
            val serviceHost = wrapper.view
            if (serviceHost.parent == null) {
                eventBus.info(AddViewLogMessage(wrapper))
                wrapper.resetStatus(from)
                // The wrapper is tracked before addView is attempted, so a failed add is logged
                // and the wrapper stays in the list.
                attachedViews += wrapper
                val result = runCatching {
                    wrapper.layoutParams.flags = 1050408
                    wrapper.layoutParams.type = FloatingWrapper.overlayWindowType

                    windowManager.addView(serviceHost, wrapper.layoutParams)
                    wrapper.onAdded()
                }
                result.takeUnless(Result<*>::isSuccess)?.exceptionOrNull()?.let { error ->
                    eventBus.error(AddViewFailureMessage(wrapper, error))
                }
            }
        }
    }
}
