/*
 * Dialog listener whose onClick body is empty, so a click changes nothing.
 */
package com.rs.callshow.secondbeat.ui.ring

import com.rs.callshow.secondbeat.dilog.SetMPTingShowDialog

class ToShowPermissionFailListener : SetMPTingShowDialog.Linstener {
    override fun onClick() {

    }
}
