/*
 * Shows a payment page inside an in-app WebView: the address is read from the "urlPagos" entry of
 * the "Preferences" shared preferences, all double-quote characters are removed from it, and a
 * button closes the screen.
 */
package app.ixsabex.aplicacionfinal.ui.pagoElectronico

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import app.ixsabex.aplicacionfinal.R

class PagoWebView : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pago_web_view)
        val btnClosePago = findViewById<Button>(R.id.closePagosWebView)
        val webView = findViewById<WebView>(R.id.webViewPago)
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        webView.webViewClient = WebViewClient()
        val sharedPreferences = getSharedPreferences("Preferences", MODE_PRIVATE)
        val urlPago = sharedPreferences.getString("urlPagos", "")
        // Every double-quote character is removed, so a value that was stored with surrounding
        // quotes still loads as a bare address.
        webView.loadUrl(urlPago!!.replace("\"", ""))
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        btnClosePago.setOnClickListener { finish() }
    }
}
