/*
 * Opens the address stored under "urlPagos" in the shared preferences inside an in-app WebView
 * with JavaScript enabled. A close button finishes the activity. The Back key first steps back
 * through the pages visited in the WebView.
 */
package app.ixsabex.aplicacionfinal.ui.pagoselectronicos;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.ixsabex.aplicacionfinal.R;

public class pagosWeb extends AppCompatActivity {
    private WebView webView;
    private Button cerrarWeb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pagos_web);
        cerrarWeb = findViewById(R.id.cerrarPagosWeb);
        webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        String url;

        SharedPreferences pref = this.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        url = pref.getString("urlPagos","");
        // Every double-quote character is removed before loading, so a value stored with
        // surrounding quotes still loads as a plain address.
        url = url.replace("\"","");
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        cerrarWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back walks through the WebView's own history first and closes the activity only when no
        // earlier page is left.
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            super.onBackPressed();
        }
    }
}
