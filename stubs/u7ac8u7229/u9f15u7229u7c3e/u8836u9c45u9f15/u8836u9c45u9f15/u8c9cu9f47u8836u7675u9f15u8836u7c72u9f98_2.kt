// Stand-in for a runtime-permission checker library: checks the permissions and asks for the
// missing ones through the app's top activity (by the permission requester stand-in).
package u7ac8u7229.u9f15u7229u7c3e.u8836u9c45u9f15.u8836u9c45u9f15

import androidx.fragment.app.FragmentActivity
import com.talrevo.base.yuts.YIActivityUtil
import u7ac8u7229.u7ac8u77e1u8836u9b1au9c45.u8836u9c45u9f15.PermissionRequester
import u7ac8u7229.u9f15u7229u7c3e.u8836u9c45u9f15.u8836u9c45u9f15.u7ac8u7229.u8836u9c45u9f15 as PermissionCheckListener
import u7ac8u7229.u9f15u7229u7c3e.u8836u9c45u9f15.u8836u9c45u9f15.u7c72u8836u9c45u77e1.u8836u9c45u9f15 as Permission

class u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2 private constructor() {
    fun 籲蠶鱅矡(permissions: Array<Permission>, listener: PermissionCheckListener) {
        val activity = YIActivityUtil.getInstance().topActivity as FragmentActivity
        PermissionRequester(activity).requestEach(*permissions.map { it.name }.toTypedArray()).toList().subscribe { results ->
            val denied = permissions.filter { p -> results.any { it.name == p.name && !it.granted } }
            if (denied.isEmpty()) listener.onAllPermissionOk(permissions) else listener.onPermissionDenied(denied.toTypedArray())
        }
    }

    companion object {
        private val instance = u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2()

        @JvmStatic
        fun 鼕蠶鱅爩鬚蠶鬚() = instance
    }
}
