/*
 * A function object whose invocation does nothing.
 */
package com.rs.callshow.secondbeat.ui.ring

/**
 * 空实现的搜索动作。
 */
object NoOpSearchAction : () -> Unit {
    override fun invoke() = Unit
}
