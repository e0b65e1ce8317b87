/*
 * A no-argument callback that does nothing when invoked.
 */
package com.rs.callshow.secondbeat.ui.ring

//空回调
object NoOpListAction : Function0<Unit> {
    override fun invoke() {
    }
}
