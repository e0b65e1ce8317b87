/*
 * Hosts CFHomeMPFragment in a bare FragmentActivity, against the local content server started
 * before each test. relay can put a plain HttpServer on the api port that forwards each request to
 * the content server moved one port up. It can hold chosen requests, which lets tests force
 * timeouts and answers that arrive out of order. Because answers arrive on other threads, tests
 * wait on the rcv_sub tab names and the rcv_video item count. tearDown stops both servers and
 * turns the YSky flags back off so they cannot leak into the next test.
 */
package com.rs.callshow.secondbeat.ui.home

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.TestSupport
import com.rs.callshow.secondbeat.adapter.VideoMPListAdapter
import com.rs.callshow.secondbeat.adapter.VideoMPSubAdapter
import com.rs.callshow.secondbeat.model.MessageWrap
import com.rs.callshow.secondbeat.phonecall.VideoListMPActivity
import com.rs.callshow.secondbeat.util.MmkvUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sun.net.httpserver.HttpServer
import com.talrevo.base.YSky
import contentapi.ContentServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CFHomeMPFragmentTest {
    /**
     * relay may replace this with a server one port up, so tearDown always stops whichever server
     * is current.
     */
    private lateinit var server: ContentServer

    @Before
    fun setUp() { server = TestSupport.startServer() }

    @After
    fun tearDown() {
        // relay is null unless the test called relay(); stop(0) stops it without a grace delay.
        relay?.stop(0)
        server.stop()
        // These YSky flags change the tab list, so they are turned off after every test.
        YSky.setYIsShow(false)
        YSky.setYTagApp(false)
    }

    private var relay: HttpServer? = null

    /** Answers on the api port through the content stand-in (moved one port up), each request held hold(uri) ms. */
    private fun relay(hold: (String) -> Long) {
        // The api port is freed and the content server moves up one. For example, with api port
        // 8080 the content server restarts on 8081 and the relay takes 8080.
        val port = server.port
        server.stop()
        server = ContentServer.start(port + 1)
        relay = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            // Daemon threads from a cached pool let held requests wait in parallel without keeping
            // the test JVM alive.
            executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            // For each request, the handler sleeps hold(uri) ms, then fetches the same path and
            // query from the content server. It returns only that body, always with status 200.
            createContext("/") { ex ->
                Thread.sleep(hold(ex.requestURI.toString()))
                val body = URL("http://127.0.0.1:${port + 1}${ex.requestURI}").readBytes()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    private fun show(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow creates the fragment's view before show returns, so the lookups that follow
        // can find it.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CFHomeMPFragment()).commitNow()
        return host
    }

    private fun FragmentActivity.videos() = findViewById<RecyclerView>(R.id.rcv_video)
    private fun FragmentActivity.tabs() =
        (findViewById<RecyclerView>(R.id.rcv_sub).adapter as VideoMPSubAdapter).data.map { it.name }

    @Test
    fun showsFirstCategoryAndOpensVideoPageAtTappedVideo() {
        val host = show()
        // The first category's first page holds 10 videos.
        TestSupport.waitFor { host.videos().adapter!!.itemCount == 10 }
        // With the YSky flags off, four categories are listed.
        assertEquals(listOf("热门", "搞笑", "风景", "动漫"), host.tabs())
        val adapter = host.videos().adapter as VideoMPListAdapter
        // Marking item 1 as the current call show and posting "setCallPhone" should move the
        // tv_current mark to that item.
        MmkvUtil.set("callShowId", adapter.data[1].id)
        EventBus.getDefault().post(MessageWrap.getInstance("setCallPhone"))
        TestSupport.waitFor { host.videos().findViewHolderForAdapterPosition(1) != null }
        val marked = { i: Int -> host.videos().findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.tv_current).visibility }
        assertEquals(View.VISIBLE, marked(1))
        assertEquals(View.GONE, marked(0))
        host.videos().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(VideoListMPActivity::class.java.name, intent.component!!.className)
        // The tapped index is passed to the video page as "position".
        assertEquals(1, intent.getIntExtra("position", -1))
    }

    @Test
    fun keepsMeinvWithDisplayFlagsOn() {
        // With both flags on, a fifth category appears in fourth place.
        YSky.setYIsShow(true)
        YSky.setYTagApp(true)
        val host = show()
        TestSupport.waitFor { host.tabs().isNotEmpty() }
        assertEquals(listOf("热门", "搞笑", "风景", "美女", "动漫"), host.tabs())
    }

    @Test
    fun shortPageTurnsLoadMoreOff() {
        val host = show()
        TestSupport.waitFor { host.videos().adapter!!.itemCount == 10 }
        // Scrolling far past the end triggers loading more. The second page adds 3 items (10 + 3 =
        // 13), fewer than a full page of 10, so load-more must switch off.
        host.videos().scrollBy(0, 100000)
        TestSupport.waitFor { host.videos().adapter!!.itemCount == 13 }
        assertFalse(host.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isEnableLoadMore)
    }

    @Test
    fun listTimeoutShowsRetryAndRetryKeepsEachCategoryOnce() {
        // The list request is held for 10.5 s, long enough for the page to give up and show
        // ll_no_network; waitFor allows up to 15 s.
        var hold = 10500L
        relay { if (it.contains("video/list")) hold else 0 }
        val host = show()
        TestSupport.waitFor(15000) { host.findViewById<View>(R.id.ll_no_network).visibility == View.VISIBLE }
        // hold is read on each request, so the retry is answered at once.
        hold = 0
        host.findViewById<View>(R.id.tv_try_again).performClick()
        TestSupport.waitFor { host.videos().adapter!!.itemCount == 10 }
        // After the retry, each category must still appear exactly once; a repeated name would
        // mean the retry added the tabs again.
        assertEquals(listOf("热门", "搞笑", "风景", "动漫"), host.tabs())
    }

    @Test
    fun lateAnswerForTheLastTabDoesNotReplaceTheNewTabsList() {
        // Only the first category's list (id=1001) is delayed, by 1000 ms, so its answer lands
        // after the tab switch.
        relay { if (it.contains("video/list") && it.contains("id=1001")) 1000 else 0 }
        val host = show()
        TestSupport.waitFor { host.findViewById<RecyclerView>(R.id.rcv_sub).findViewHolderForAdapterPosition(1) != null }
        host.findViewById<RecyclerView>(R.id.rcv_sub).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val ids = { (host.videos().adapter as VideoMPListAdapter).data.map { it.id } }
        TestSupport.waitFor { ids().isNotEmpty() }
        // The test sleeps past the 1000 ms hold and then idles, so the late answer for 1001 is
        // delivered. The list must still show only the second tab's items.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ids().all { it.startsWith("1002") })
    }

    @Test
    fun offlineShowsNoNetworkViewAndRetryToasts() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the page shows the no-network view without making a request.
        // Retry then only shows a toast.
        shadowOf(cm).setActiveNetworkInfo(null)
        val host = show()
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.ll_no_network).visibility)
        host.findViewById<View>(R.id.tv_try_again).performClick()
        assertEquals("请检查网络是否连接!", ShadowToast.getTextOfLatestToast())
    }
}
