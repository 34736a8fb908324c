/*
 * Hosts the app's main Compose shell. onCreate starts a background startup sync, sets the content
 * to RootScreen with a five-tab bar drawn by TabView, and wires view model callbacks for the
 * lanrotia pages, home search and keyboard visibility. Each tab tap goes through navigateToTab,
 * which drops taps closer than 500 ms apart and writes the tab's index into mainViewModel.counter.
 * RootScreen stores the tab bar lambda so BottomTabBar can draw it later from inside MainContent.
 * Dialog and toast helpers either launch tasks in lifecycleScope or fill
 * mainViewModel.appDialogData. Leaving by back press takes two presses within 1500 ms.
 */
package com.galterel.shufa

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import appcontext.AppContextHolder
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.PropertyNamingStrategy
import com.alibaba.fastjson2.filter.NameFilter
import com.galterel.shufa.model.MainViewModel
import com.galterel.shufa.ui.article.MainArticleViewModel
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel
import com.galterel.shufa.ui.dashboard.DashboardViewModel
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.JiziPageViewModel
import com.galterel.shufa.view.BaseActivity
import app.view.compose.ActionReceiver as ActivityCallback
import app.view.compose.AutoRotateListener as ScreenOrientationListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.opencv.android.LoaderCallbackInterface
import org.opencv.android.OpenCVLoader
import screen.TabItem
import app.calligraphy.SearchHistoryDao.INSTANCE as SearchHistoryDao
import utils.ApiClient
import app.resource.UiHelper
import vision.OpenCvSupport
import app.ui.MainContent
import app.ui.MainNavigationHandler
import app.ui.startupSyncCoroutine
import app.ui.UpdateDialogTask
import app.ui.MessageDialogTask
import app.ui.VipExpiredToast
import app.ui.DeviceLimitLogoutTask
import com.galterel.shufa.model.AzureConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.system.exitProcess

class MainActivity : BaseActivity() {

    /**
     * Set by the first back press and cleared 1500 ms later; a back press while it is true ends
     * the process.
     */
    var isExit = false

    val mainViewModel: MainViewModel by viewModels()
    val homeViewModel: HomeViewModel by viewModels()
    val lanrotiaViewModel: LanrotiaMainViewModel by viewModels()
    val jiziViewModel: JiziPageViewModel by viewModels()
    val articleViewModel: MainArticleViewModel by viewModels()
    val dashboardViewModel: DashboardViewModel by viewModels()

    /**
     * Lazy, so it is first created in onResume; it is enabled in onResume and disabled in onStop.
     */
    private val orientationListener by lazy { ScreenOrientationListener(this, MainNavigationHandler(this, 5)) }

    /**
     * Starts at construction time, so a tab tap within the first 500 ms after the activity is
     * created is ignored.
     */
    private var lastNavigationTime = System.currentTimeMillis()

    init {
        // Set at construction, so the callback is in place before any lifecycle method runs.
        // It recreates this activity on a locale or home change and finishes it on TERMINATE.
        localeChangeReceiver = ActivityCallback(MainNavigationHandler(this, 0))
    }

    /**
     * Every tab title here is localized through UiHelper except the tools tab, whose title is a
     * fixed string.
     */
    val homeTab = TabItem(UiHelper.localize("title_home"),
        2131165354, 2131165385, paddingTop = 1.5f, paddingBottom = 4.0f)

    val lanrotiaTab = TabItem(UiHelper.localize("title_lanrotia"),
        2131165271, 2131165270, 29.5f, 0.5f, 0.0f)

    val jiziTab = TabItem(UiHelper.localize("title_jizi"),
        2131165374, 2131165375, paddingTop = 3.0f, paddingBottom = 3.0f)

    val toolsTab = TabItem( "工具",
        2131165299, 2131165298, 28.5f, 2.0f, 2.0f)

    val dashboardTab = TabItem(UiHelper.localize("title_dashboard"),
        2131165438, 2131165437, 28.5f, 3.0f, 3.0f)

    // 上传本地搜索记录，上传成功后删除该条记录
    suspend fun syncSearchHistory() {
        // Each record is serialized with PascalCase property names and sent on its own. A failed
        // or non-2xx submission keeps that record for a later run, and the loop moves on. An error
        // outside the inner try, in getAll or serialization, ends the whole run in the outer
        // catch.
        try {
            val filter = NameFilter.of(PropertyNamingStrategy.PascalCase)
            for (item in SearchHistoryDao.getAll()) {
                val json = JSON.toJSONString(item, filter)
                try {
                    // A non-successful response is turned into an HttpException, so delete is
                    // skipped and the inner catch takes it.
                    ApiClient.service().submitPoemSearchHistory(json).also { if (!it.isSuccessful) throw retrofit2.HttpException(it) }
                    SearchHistoryDao.delete(item)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // 500ms 内不重复切换页面
    private fun navigateToTab(
        navController: NavController,
        tab: TabItem,
        counter: Int
    ) {

        val navDestination = navController.currentDestination

        // Tapping the current tab does nothing.
        if (navDestination?.route != tab.route) {
            // Example: with lastNavigationTime at 10000, a tap at 10300 is dropped, and a tap at
            // 10600 navigates and moves the stamp to 10600.
            if (System.currentTimeMillis() - lastNavigationTime >= 500) {
                lastNavigationTime = System.currentTimeMillis()

                val page = tab.route
                // Pops back to the graph's start destination while saving state, then restores the
                // target's saved state. Each tab keeps its own back stack this way, and
                // launchSingleTop prevents stacking a second copy of the destination.
                navController.navigate(page.toString()) {
                    popUpTo(navController.graph.startDestinationId) {
                        saveState = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }

                // Written only when navigation actually happens, so the stored index follows the
                // tab that is shown.
                mainViewModel.counter.intValue = counter
            }
        }
    }

    // 底栏
    @Composable
    fun TabView(tabBarItems: List<TabItem>, navController: NavController) {
        // Used both as the bar's height above the navigation bar inset and as each icon's height.
        val tabBarHeight = 53.dp
        BottomNavigation(
            modifier = Modifier.windowInsetsBottomHeight(
                WindowInsets.navigationBars.add(WindowInsets(bottom = tabBarHeight))
            ),
            backgroundColor = MaterialTheme.colorScheme.background
        ) {
            // Read as state, so the bar recomposes and moves the selection on every back stack
            // change, including changes that do not come from a tab tap.
            val backStackEntry by navController.currentBackStackEntryAsState()
            val currentRoute = backStackEntry?.destination?.route
            tabBarItems.forEachIndexed { index, item ->
                val selected = currentRoute == item.route
                // The item's list index is passed as the counter, so the order of tabBarItems
                // defines the values stored in mainViewModel.counter.
                BottomNavigationItem(
                    selected = selected,
                    onClick = { navigateToTab(navController, item, index) },
                    icon = {
                        Image(
                            painter = painterResource(if (selected) item.selectedIcon else item.icon),
                            contentDescription = item.title,
                            modifier = Modifier.height(tabBarHeight)
                        )
                    }
                )
            }
        }
    }

    /** The shell state read by MainContent (tab index and dialog) lives in the main view model. */
    val viewModel: MainViewModel get() = mainViewModel

    /**
     * Empty until RootScreen first runs, so BottomTabBar draws nothing before then.
     */
    private var bottomTabBar: @Composable (NavController) -> Unit = {}

    /** The main shell: MainContent's Scaffold and NavHost, with [bottomTabBar] as its tab bar. */
    @Composable
    fun RootScreen(bottomTabBar: @Composable (NavController) -> Unit) {
        // Assigned during composition before MainContent is invoked, so BottomTabBar reads the
        // lambda from this pass.
        this.bottomTabBar = bottomTabBar
        MainContent(this)()
    }

    /**
     * The tabs argument is unused; the bar comes only from the lambda stored by RootScreen.
     */
    @Composable
    fun BottomTabBar(tabs: List<*>, navController: NavController) = bottomTabBar(navController)

    /**
     * This helper and the other task launchers below run in lifecycleScope, so their work is
     * cancelled when the activity is destroyed.
     */
    fun showVipExpired() {
        lifecycleScope.launch(block = VipExpiredToast(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun logoutOnOtherDevice() {
        lifecycleScope.launch(block = DeviceLimitLogoutTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Asks to log in again; confirming opens the login screen (MainNavigationHandler's dialog mode). */
    fun showLoginExpired() {
        mainViewModel.appDialogData.show(
            message = UiHelper.localize("login_expired"),
            cancelTitle = UiHelper.localize("cancel"),
            okTitle = UiHelper.localize("login"),
            onOk = MainNavigationHandler(this, 6)
        )
    }

    fun showUpdateDialog(config: AzureConfig) {
        lifecycleScope.launch(block = UpdateDialogTask(config, this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun showMessageDialog(config: AzureConfig) {
        lifecycleScope.launch(block = MessageDialogTask(config, this, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /** Compose stability marker read by the Java tasks. */
        @JvmField
        val stable = 0

        /**
         * Both static entry points forward to the same debounced instance method.
         */
        @JvmStatic
        fun navigateToTab(activity: MainActivity, navController: NavController, tab: TabItem, counter: Int) =
            activity.navigateToTab(navController, tab, counter)

        @JvmStatic
        fun selectTab(activity: MainActivity, navController: NavController, tab: TabItem, counter: Int) =
            activity.navigateToTab(navController, tab, counter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 同步服务器数据
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on IO and is not awaited, so content setup goes ahead while the sync is in
            // progress.
            startupSyncCoroutine()
        }

        setContent {

            val items = listOf(
                homeTab,
                lanrotiaTab,
                jiziTab,
                toolsTab,
                dashboardTab)

            // 底栏
            val bottomTabBar: @Composable (NavController) -> Unit = { navController ->
                TabView(items, navController)
            }

            RootScreen(bottomTabBar)
        }

        lanrotiaViewModel.setListViewClick { pos ->

            val currentPage = 1
            // Any list selection records page 1 as the last page and switches to page 0, whatever
            // position was tapped.
            lanrotiaViewModel.lastPage = currentPage
            // 0 选帖 1主页
            val initPage = 0
            lanrotiaViewModel.setCurrentPage(initPage)

        }
        // 选字回调函数
        lanrotiaViewModel.setMapClick { pos ->
            lanrotiaViewModel.setCurrentPage(0)
        }
        // a work tapped in the works tab opens its intro page
        lanrotiaViewModel.onClickWork = { MainNavigationHandler(this, 3)(it) }

        // home page
        homeViewModel.searchClick {
            // 停止搜索列表滚动
            homeViewModel.setScrollPosition(0)
            // 根据搜索关键字重新配置滚动列表
            homeViewModel.filterListByKeywords2()
        }

        // Runs on IO in the activity's lifecycle scope. Every emitted keyword is filtered.
        lifecycleScope.launch(Dispatchers.IO) {
            // 搜索过滤
            homeViewModel.searchKeywords.collect {
                // Collection lasts until lifecycleScope is cancelled at destroy; every keyword
                // emitted before then is filtered.
                homeViewModel.filterResults2(it)
            }
        }


        // 监听软键盘弹起
        val action = { visible: Boolean ->
            homeViewModel.isKeyboardVisible.value = visible
        }
        // The last reported state, so action runs only when the computed visibility changes and
        // not on every draw.
        var keyboardVisible = false
        val limitInPixel = UiHelper.dpToPx(100)
        val metricsHeight = Resources.getSystem().displayMetrics.heightPixels
        val rect = Rect()
        val viewTreeObserver = window.decorView.viewTreeObserver
        val drawListener = ViewTreeObserver.OnDrawListener {
            window.decorView.getWindowVisibleDisplayFrame(rect)
            // The keyboard counts as visible when more than 100 dp is cut off the bottom. Example:
            // a 2400 px tall display at 3x density gives 300 px, so a rect.bottom below 2100 means
            // visible.
            val visible = metricsHeight - rect.bottom > limitInPixel
            if (visible != keyboardVisible) {
                keyboardVisible = visible
                action(visible)
            }
        }
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The captured observer may no longer be alive by destroy time, so it is checked
                // before the listener is removed.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnDrawListener(drawListener)
                }
            }
        }
        viewTreeObserver.addOnDrawListener(drawListener)
        lifecycle.addObserver(lifecycleObserver)


        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // The first press arms isExit and shows a toast. A second press within 1500 ms
                // sends the task back and ends the process with exitProcess.
                if (isExit) {
                    moveTaskToBack(true)
                    exitProcess(-1)
                } else {
                    isExit = true
                    UiHelper.showToast(this@MainActivity, 0, UiHelper.localize("click_once_more_exit"))
                    lifecycleScope.launch {
                        // Disarms the exit after 1500 ms, so a later single press only shows the
                        // toast again.
                        delay(1500)
                        isExit = false
                    }
                }
            }
        })


        println("article ${articleViewModel.articleList}")
        /**  OpenCV Initialization **/
        if (!OpenCVLoader.initDebug()) {
            println("Internal OpenCV library not found. Using OpenCV Manager for initialization")
            OpenCVLoader.initAsync(
                OpenCVLoader.OPENCV_VERSION_3_0_0,
                AppContextHolder.appContext(),
                OpenCvSupport.loaderCallback)
        } else {
            // Calls the callback directly with SUCCESS, so its code runs the same way as after a
            // successful async load.
            OpenCvSupport.loaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS)
        }

    }

    override fun onResume() {
        super.onResume()
        orientationListener.enable()
    }

    override fun onStop() {
        super.onStop()
        // Disabled in onStop rather than onPause, so it keeps listening while the activity is
        // paused but still visible.
        orientationListener.disable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass has finished destroying and clears every child of the content
        // frame's parent.
        val parent = window.decorView.findViewById<View>(android.R.id.content)!!.parent
        (parent as ViewGroup).removeAllViews()
    }

}
