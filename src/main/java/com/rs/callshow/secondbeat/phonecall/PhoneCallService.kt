package com.rs.callshow.secondbeat.phonecall

import android.app.Application
import android.content.Intent
import android.os.Build
import android.telecom.Call
import android.telecom.InCallService
import android.util.Log
import androidx.annotation.RequiresApi
import com.talrevo.base.yuts.YIActivityUtil
import com.rs.callshow.secondbeat.app.MyMPApplication
import com.rs.callshow.secondbeat.model.MessageWrap
import com.rs.callshow.secondbeat.service.showNotification
import com.rs.callshow.secondbeat.util.MmkvUtil
import org.greenrobot.eventbus.EventBus
import u7ac8u7229.u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u8836u9c45u9f15.u8836u9c45u9f15.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.CallActionHandler

@RequiresApi(Build.VERSION_CODES.M)
class PhoneCallService : InCallService() {

    enum class CallType {
        CALL_IN, CALL_OUT, CALL_ACTIVE, CALL_MAKE
    }

    /**
     * One shared callback for every call; the service relays state changes to the UI through
     * EventBus strings "pickUp" and "hangUp".
     */
    val callCallback: Call.Callback = object : Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) {
            super.onStateChanged(call, state)
            Log.e("call show", "call status other " + state)
            when (state) {
                Call.STATE_ACTIVE -> {
                    EventBus.getDefault().post(MessageWrap.getInstance("pickUp"))
                }
                Call.STATE_DISCONNECTED -> {
                    Log.e("call show", "miss call 000")
                    // Cleared before the lookup below, so the flag resets even if closing the
                    // screen throws.
                    MmkvUtil.set("PhoneCalling", false)
                    try {
                        // The call screen is looked up by class name and closed if it is still open
                        val activity = YIActivityUtil.getInstance()
                            .getActivity(Class.forName(packageName + ".phonecall.PhoneCallActivity"))
                        if (activity != null) {
                            YIActivityUtil.getInstance().finishActivity(activity)
                        }
                    } catch (e: Exception) {
                    }
                    // Outside the try, so a failed lookup still leaves the notification and the
                    // "hangUp" event.
                    showNotification(MyMPApplication.getContext() as Application)
                    EventBus.getDefault().post(MessageWrap.getInstance("hangUp"))
                }
            }
        }
    }

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        Log.e("call show", "call status " + call.state)
        // Set for every added call, including ones that open no screen; only a disconnect clears
        // it.
        MmkvUtil.set("PhoneCalling", true)
        call.registerCallback(callCallback)
        // Holds only the latest call; a second call replaces the first, and removing a call
        // hands it the latest call that remains.
        CallActionHandler.setCall(call)

        // Calls already active or on hold when added stay null and open no call screen.
        var callType: CallType? = null
        if (call.state == Call.STATE_RINGING) {
            callType = CallType.CALL_IN
        } else if (call.state == Call.STATE_CONNECTING) {
            callType = CallType.CALL_OUT
        }

        callType?.let { cType ->
            // A hidden or unknown number has no handle and opens the screen with no number.
            val phone = call.details.handle?.schemeSpecificPart
            PhoneCallActivity.start(this, phone, cType)
        }
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        // Must undo the registration from onCallAdded so the shared callback stops receiving
        // events for this call.
        call.unregisterCallback(callCallback)
        CallActionHandler.setCall(calls.lastOrNull())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A restart by the system brings a null intent, which carries no action.
        val callType = intent?.getStringExtra("callType")
        Log.e("call show", "call type " + callType)
        // Unknown or missing "callType" values are ignored; each action builds a fresh handler
        // bound to this service.
        callType?.let { type ->
            when (type) {
                "pickUp" -> {
                    CallActionHandler(this).pickUp()
                }
                "hangUp" -> {
                    CallActionHandler(this).hangUp()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

}
