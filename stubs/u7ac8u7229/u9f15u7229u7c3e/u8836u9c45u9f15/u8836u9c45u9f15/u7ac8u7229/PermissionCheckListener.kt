// Stand-in for the permission checker library's result listener.
package u7ac8u7229.u9f15u7229u7c3e.u8836u9c45u9f15.u8836u9c45u9f15.u7ac8u7229

import u7ac8u7229.u9f15u7229u7c3e.u8836u9c45u9f15.u8836u9c45u9f15.u7c72u8836u9c45u77e1.u8836u9c45u9f15 as Permission

interface u8836u9c45u9f15 {
    fun onAllPermissionOk(permissions: Array<Permission>?)

    fun onPermissionDenied(permissions: Array<Permission>?)
}
