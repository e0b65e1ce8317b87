/*
 * Listener for the set dialog whose click handler takes no action.
 */
package com.rs.callshow.secondbeat.phonecall

import com.rs.callshow.secondbeat.dilog.SetMPTingShowDialog

internal class SetSuccessDialogListener : SetMPTingShowDialog.Linstener {
    override fun onClick() {

    }

}
