/*
 * Drives PhoneCallService with real android.telecom.Call objects built by reflection. Each call's
 * in-call adapter wraps a dynamic proxy that records into telecom the name of every method the
 * service asks Telecom to run. addCall lists a call with the shadow service, announces it through
 * onCallAdded and idles the looper. Tests then send "callType" intents through onStartCommand and
 * push state changes through the call's shadow. They check the PhoneCallActivity that opens, the
 * recorded Telecom requests, the PhoneCalling flag and the posted notification.
 */
package com.rs.callshow.secondbeat.phonecall

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.telecom.Call
import android.telecom.Phone
import android.view.View
import android.widget.TextView
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.util.MmkvUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PhoneCallServiceTest {
    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val service by lazy { Robolectric.buildService(PhoneCallService::class.java).create().get() }

    /** What the service asked of Telecom, as its in-call adapter saw it. */
    private val telecom = mutableListOf<String>()

    /**
     * Returns a call in the given state. A null handle models a call with no shown number.
     */
    private fun addCall(state: Int, handle: Uri? = Uri.parse("tel:10086")): Call {
        // Both types are loaded by name because they are hidden from the public SDK and cannot be
        // referenced directly.
        val adapterType = Class.forName("android.telecom.InCallAdapter")
        val binderType = Class.forName("com.android.internal.telecom.IInCallAdapter")
        // Every method invoked on the adapter's binder adds its name to telecom and returns null;
        // answering a call, for example, records "answerCall".
        val binder = Proxy.newProxyInstance(binderType.classLoader, arrayOf(binderType)) { _, m, _ -> telecom += m.name; null }
        val adapter = ReflectionHelpers.callConstructor(adapterType, ClassParameter(binderType, binder))
        val call = ReflectionHelpers.callConstructor(
            Call::class.java, ClassParameter(Phone::class.java, null), ClassParameter(String::class.java, "call1"),
            ClassParameter(adapterType, adapter), ClassParameter(String::class.java, app.packageName),
            ClassParameter(Int::class.javaPrimitiveType, 35)
        )
        // The state is set on the call and again in its details, so both places report the same
        // state.
        shadowOf(call).setState(state)
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder().setHandle(handle).setState(state).build())
        shadowOf(service).addCall(call) // as Telecom delivers it: listed, then announced
        service.onCallAdded(call)
        // Runs the work the service posted, such as starting the call screen, before the caller
        // inspects it.
        shadowOf(Looper.getMainLooper()).idle()
        return call
    }

    @Test
    fun ringingCallOpensScreenAnswersAndClosesOnDisconnect() {
        val call = addCall(Call.STATE_RINGING)
        // nextStartedActivity removes the intent the service started, so a later read will not see
        // it again.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PhoneCallActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(PhoneCallActivity::class.java, started).setup().get()
        // The number is shown without its "tel:" scheme.
        assertEquals("10086", screen.findViewById<TextView>(R.id.tv_call_number).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_answer).visibility)

        // A "pickUp" command must produce exactly one answerCall request and nothing else.
        service.onStartCommand(Intent().putExtra("callType", "pickUp"), 0, 1)
        assertEquals(listOf("answerCall"), telecom)
        // triggerStateChanged calls the callbacks registered on the call. The open screen is then
        // expected to hide the answer button and show the in-call text.
        shadowOf(call).triggerStateChanged(Call.STATE_ACTIVE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_answer).visibility)
        assertEquals("通话中", screen.findViewById<TextView>(R.id.tv_call_state).text.toString())

        // The flag is true while the call lasts and must be false once the call disconnects.
        assertTrue(MmkvUtil.getBoolean("PhoneCalling"))
        shadowOf(call).triggerStateChanged(Call.STATE_DISCONNECTED)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertFalse(MmkvUtil.getBoolean("PhoneCalling"))
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also requires that exactly one notification was posted, on channel "Notifa".
        assertEquals("Notifa", shadowOf(nm).allNotifications.single().channelId)
    }

    @Test
    fun dialledCallShowsNoAnswerButtonAndHangsUp() {
        // A connecting call is an outgoing one, so the screen offers hang-up only.
        addCall(Call.STATE_CONNECTING)
        val screen = Robolectric.buildActivity(PhoneCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_answer).visibility)
        screen.findViewById<View>(R.id.tv_hang_up).performClick()
        // The button does not talk to Telecom itself. It starts the service with "hangUp", and the
        // test delivers that intent by hand because Robolectric only records started services.
        val action = shadowOf(app).nextStartedService
        assertEquals("hangUp", action.getStringExtra("callType"))
        service.onStartCommand(action, 0, 1)
        assertEquals(listOf("disconnectCall"), telecom)
    }

    @Test
    fun activeCallOpensNoScreenAndUnknownTypeDoesNothing() {
        // A call that is already active when added starts no screen.
        addCall(Call.STATE_ACTIVE)
        assertNull(shadowOf(app).nextStartedActivity)
        service.onStartCommand(Intent().putExtra("callType", "other"), 0, 1)
        service.onStartCommand(null, 0, 2) // a restart by the system
        assertTrue(telecom.isEmpty())
    }

    @Test
    fun hiddenNumberStillOpensTheScreen() {
        addCall(Call.STATE_RINGING, handle = null)
        assertEquals(PhoneCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun endOfTheWaitingCallLeavesTheActiveOneToHangUp() {
        // The active call is added first and a ringing one second. Both adapters record into the
        // same telecom list.
        addCall(Call.STATE_ACTIVE)
        val waiting = addCall(Call.STATE_RINGING)
        // The waiting call is removed in the same order Telecom uses: unlisted first, then
        // announced.
        shadowOf(service).removeCall(waiting)
        service.onCallRemoved(waiting)
        service.onStartCommand(Intent().putExtra("callType", "hangUp"), 0, 1)
        // This checks for a single disconnect request. Because both calls share one list, it
        // cannot tell which call received it.
        assertEquals(listOf("disconnectCall"), telecom)
    }
}
