// Stand-in for the permission checker library's permission list and permission.
package u7ac8u7229.u9f15u7229u7c3e.u8836u9c45u9f15.u8836u9c45u9f15.u7c72u8836u9c45u77e1

class u8836u9c45u9f15(@JvmField val name: String)

object u9b1au9b1au9dd9u8c9cu7c72 {
    @JvmStatic
    fun 鬚鬚鷙貜籲(vararg names: String): Array<u8836u9c45u9f15> = Array(names.size) { u8836u9c45u9f15(names[it]) }
}
