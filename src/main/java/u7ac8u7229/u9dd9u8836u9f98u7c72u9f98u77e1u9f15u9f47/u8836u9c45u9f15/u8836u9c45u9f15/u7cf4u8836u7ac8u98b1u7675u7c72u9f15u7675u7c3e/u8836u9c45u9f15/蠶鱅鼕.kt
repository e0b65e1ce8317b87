package u7ac8u7229.u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u8836u9c45u9f15.u8836u9c45u9f15.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u8836u9c45u9f15

import com.rs.callshow.secondbeat.util.MmkvUtil

/** Whether the user has agreed to the user agreement and the privacy policy. */
object 蠶鱅鼕 {
    /**
     * Renaming this key drops every agreement already stored.
     */
    private const val KEY = "agreement_agreed"

    @JvmStatic
    fun isAgreed(): Boolean = MmkvUtil.getBoolean(KEY)

    @JvmStatic
    fun setAgreed(flag: Boolean) {
        MmkvUtil.set(KEY, flag)
    }
}
