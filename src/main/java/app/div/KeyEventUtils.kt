/*
 * Extension properties turn a wrapped KeyEvent into two values: the mapped key that the KeyCodes
 * fields use, and a small numeric action type. An open class builds an OUT-variance projection of
 * an erased upper bound.
 */
package app.div

import android.view.KeyEvent
import a60.PurchaseScopeHolder
import app.meldetro.AigcTab
import app.meldetro.ConfigSupplier
import app.meldetro.KeyCodeMapper
import app.meldetro.ProjectionVariance
import app.meldetro.SimpleTypeProjection
import app.meldetro.TypeArgumentProjection
import m50.StringFormatUtils

/**
 * KeyEvent扩展属性，获取键码
 */
val KeyEventWrapper.key: Long
    get() = KeyCodeMapper.toKey(nativeKeyEvent.keyCode)

/**
 * KeyEvent扩展属性，获取事件类型：按下为 2，抬起为 1，其他为 0
 */
val KeyEventWrapper.type: Int
    get() = when (nativeKeyEvent.action) {
        // Any action other than down or up, such as ACTION_MULTIPLE, falls through to 0.
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }

/**
 * 以 OUT 型变投影给定的上界
 */
open class OutProjectionComputer {
    open fun computeProjection(
        parameter: StringFormatUtils?,
        typeAttr: PurchaseScopeHolder,
        typeParameterUpperBoundEraser: ConfigSupplier,
        erasedUpperBound: AigcTab
    ): TypeArgumentProjection {
        // Only erasedUpperBound is read here, and it is wrapped with OUT variance.
        return SimpleTypeProjection(erasedUpperBound, ProjectionVariance.OUT_VARIANCE)
    }
}
