// Stand-in for Anko's internals: starts an activity with the given extras.
package u8c9cu8c9cu7cf4u8836u9f15u8836u7cf4.u8836u9c45u9f15.u8836u9c45u9f15.u9f98u9c45u7c72u7cf4u8c9cu9c45

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

object AnkoInternals {
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        // Every value is cast to Serializable, unlike Anko, which picks the matching putExtra
        // overload for each type, so a Parcelable or Bundle value throws ClassCastException here.
        params.forEach { (key, value) -> intent.putExtra(key, value as Serializable?) }
        ctx.startActivity(intent)
    }
}
