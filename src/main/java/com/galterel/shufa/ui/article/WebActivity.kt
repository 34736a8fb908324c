/*
 * Shows one Article, read as JSON from the intent extras, in a WebView. A Compose top bar shows
 * the article title and a back-to-top button scrolls the page up. URLs that end in ".pdf" open
 * through the bundled asset viewer page, with the URL passed as its query string. Any other URL
 * loads directly. Back presses first walk the WebView's history, and only then leave the activity.
 */
package com.galterel.shufa.ui.article

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.alibaba.fastjson2.JSON
import com.galterel.shufa.databinding.ActivityWebBinding
import com.galterel.shufa.util.Article
import com.galterel.shufa.view.BaseActivity
import webclient.WebViewClientHolder

class WebActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: ActivityWebBinding by lazy { ActivityWebBinding.inflate(layoutInflater) }
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var article: Article
    override fun isPortraitAllowed(): Boolean
        = false

    @OptIn(ExperimentalMaterial3Api::class)
    @SuppressLint("NewApi", "SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The activity must be started with extras, or this throws. The article JSON is stored
        // under Article's qualified class name as the key.
        val bundle = intent.extras!!
        // fastjson2 parser: takes the text, then the target class
        article = JSON.parseObject(bundle.getString(Article::class.qualifiedName, ""), Article::class.java) as Article
        binding.topBar.setContent {
            TopAppBar(
                navigationIcon = {
                    BackButton()
                }, title = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The weight makes the title fill the row, so a long title is cut to one
                        // line with an ellipsis.
                        Text(
                            modifier = Modifier.weight(1f),
                            color = Color.White,
                            text = article.title,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            fontSize = 18.sp
                        )
                    }
                }, colors = TopAppBarDefaults.mediumTopAppBarColors(
                    containerColor = topAppBarContainerColor,
                )
            )
        }
        binding.webView.apply {
            settings.run {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                builtInZoomControls = true
                displayZoomControls = false
                loadWithOverviewMode = false
                useWideViewPort = true
                setSupportZoom(true)
                domStorageEnabled = true
                // Cached resources are used even when stale, and the network is used only when
                // nothing is cached.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }
            webChromeClient = WebChromeClient()
        }
        binding.webView.run {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            // Media on the page may start playing without a user tap.
            settings.mediaPlaybackRequiresUserGesture = false
        }
        binding.backTop.setContent {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
                BackTopButton(
                    lazyColState = null,
                    scrollState = null,
                    showBackTop = false
                ) {
                    // The back-to-top button gets no list or scroll state; its click scrolls the
                    // WebView back to the top.
                    binding.webView.scrollTo(0, 0)
                }
            }
        }
        // When there is no page history, the callback turns itself off so that onBackPressed
        // reaches the next handler. It then turns itself back on for later presses. Without the
        // toggle, the dispatcher would call this same callback again.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        // The client is set before either loadUrl, so the first load already goes through it.
        binding.webView.webViewClient = WebViewClientHolder(this)
        // The match is case-sensitive: a URL ending in ".PDF" takes the direct branch.
        if (article.url.endsWith(".pdf")) {
            // PDFs are shown by the bundled viewer page, which needs file access
            binding.webView.settings.run {
                domStorageEnabled = true
                loadWithOverviewMode = true
                allowFileAccess = true
                allowFileAccessFromFileURLs = true
                allowContentAccess = true
                allowUniversalAccessFromFileURLs = true
            }
            // The article URL is appended unencoded after "?" for the viewer page to read.
            binding.webView.loadUrl("file:///android_asset/index.html?${article.url}")
        } else {
            binding.webView.loadUrl(article.url)
        }

    }

    /**
     * The WebView's child views are removed and the WebView is destroyed before the activity
     * itself is torn down.
     */
    override fun onDestroy() {
        binding.webView.removeAllViews()
        binding.webView.destroy()
        super.onDestroy()
    }
}
