// Stand-in for an Rx runtime-permission library: asks Android for the permissions through a
// headless fragment and emits the answers. A permission already granted answers at once.
package u7ac8u7229.u7ac8u77e1u8836u9b1au9c45.u8836u9c45u9f15

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Holds only the name and the granted flag; the Rx library's result also tells whether the app
 * should show a rationale before asking again.
 */
class PermissionResult(@JvmField val name: String, @JvmField val granted: Boolean)

typealias u8836u9c45u9f15 = PermissionResult
typealias u9b1au9b1au9dd9u8c9cu7c72 = PermissionRequester

class PermissionRequester private constructor(private val host: () -> FragmentActivity) {
    constructor(activity: FragmentActivity) : this({ activity })
    constructor(fragment: Fragment) : this({ fragment.requireActivity() })

    /** One combined result: granted when every permission is. */
    fun request(vararg permissions: String): Observable<PermissionResult> =
        requestEach(*permissions).toList()
            .map { results -> PermissionResult(permissions.joinToString(), results.all { it.granted }) }
            .toObservable()

    /** One result per permission. */
    fun requestEach(vararg permissions: String): Observable<PermissionResult> = Observable.defer {
        val activity = host()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            Observable.fromIterable(permissions.map { PermissionResult(it, true) })
        } else {
            val fragment = PermissionFragment()
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
            @Suppress("DEPRECATION")
            fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
            fragment.answers.take(1).flatMap { granted ->
                Observable.fromIterable(permissions.map { PermissionResult(it, it !in missing || it in granted) })
            }
        }
    }

    class PermissionFragment : Fragment() {
        val answers: PublishSubject<Set<String>> = PublishSubject.create()

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val granted = permissions.filterIndexed { i, _ -> grantResults[i] == PackageManager.PERMISSION_GRANTED }.toSet()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            answers.onNext(granted)
            answers.onComplete()
        }
    }

    private companion object {
        const val TAG = "PermissionRequester"
        const val REQUEST_CODE = 42
    }
}
