/*
 * Shows a full-screen WebView that loads the URL from the url extra, with JavaScript and
 * geolocation on. A progress dialog that Back cannot dismiss covers the page while it loads. The
 * WebChromeClient shows it while progress is below 100 and dismisses it at 100.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.app.ProgressDialog
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

class YoutubeActivity : AppCompatActivity() {

    private var webView: WebView ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(applicationContext)
        setContentView(webView)
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Loading Data...")
        progressDialog.setCancelable(false)
        webView?.requestFocus()
        val s: WebSettings = webView?.settings!!
        s.lightTouchEnabled = true
        s.javaScriptEnabled = true
        s.setGeolocationEnabled(true)
        webView?.isSoundEffectsEnabled = true
        //--GET URL FROM INTENT--
        val url = intent.getStringExtra("url")
        // With no url extra nothing loads, so progress never changes and the dialog never appears.
        if (url != null) {
            webView?.loadUrl(url)
        }
        webView?.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // show runs on every update below 100; the isFinishing check keeps it from opening
                // over a closing activity.
                if (progress < 100 && !isFinishing) {
                    progressDialog.show()
                }
                if (progress == 100) {
                    progressDialog.dismiss()
                }
            }
        })
    }
}
