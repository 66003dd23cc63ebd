/*
 * Shows the YouTube site in a WebView taken from the play_video_url layout. onCreate sets a fixed
 * user agent and enables JavaScript, DOM storage, file access, multiple windows and autoplay. It
 * then loads the page and logs the WebView's URL.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.proapp

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import videoplayer.musicplayer.mp4player.mediaplayer.R

class PlayOnlineVideo : AppCompatActivity() {
    /**
     * Nullable and set in onCreate; every use goes through ?., so if the layout has no mini_web
     * each call does nothing.
     */
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.play_video_url)
        webView = findViewById<WebView>(R.id.mini_web)

        webView?.getSettings()
        webView?.getSettings()?.setUserAgentString("Mozilla/5.0 (Linux; Android 9; SM-G973F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.101 Mobile Safari/537.36 Convertify")

        webView?.getSettings()?.setJavaScriptEnabled(true)
        webView?.getSettings()?.setLoadWithOverviewMode(true)
        webView?.getSettings()?.setUseWideViewPort(true)
        webView?.getSettings()?.setSupportZoom(true)
        webView?.getSettings()?.setBuiltInZoomControls(false)
        webView?.getSettings()?.setLoadWithOverviewMode(true)
        webView?.getSettings()?.setUseWideViewPort(true)
        webView?.getSettings()?.setAllowFileAccess(true)
        webView?.getSettings()?.setAllowFileAccessFromFileURLs(true)
        webView?.getSettings()?.setAllowUniversalAccessFromFileURLs(true)
        webView?.getSettings()?.setJavaScriptCanOpenWindowsAutomatically(true)
        webView?.getSettings()?.setDomStorageEnabled(true)
        webView?.getSettings()?.setSupportMultipleWindows(true)
        webView?.getSettings()?.setPluginState(android.webkit.WebSettings.PluginState.ON)
        webView?.getSettings()?.setCacheMode(WebSettings.LOAD_DEFAULT)

        // Lets page media start playing without a tap.
        webView?.getSettings()?.setMediaPlaybackRequiresUserGesture(false)
        webView?.loadUrl("https://www.youtube.com/")
        // loadUrl returns before the page finishes loading, so this logs whatever URL the WebView
        // reports at that moment.
        System.out.println("PlayOnlineVideo.onCreate " + webView?.getUrl())
    }
}
