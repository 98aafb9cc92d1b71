/*
 * Shows one web page: the "Title" extra becomes the heading and the "URL" extra is loaded into the
 * WebView.
 */
package app.evsalin.earning.payout.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;

/**
 * Web page screen; started with the extras "URL", "Title" and "Source".
 */
public class RX_Web extends AppCompatActivity {
    public TextView titleText;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_web);
        titleText = findViewById(R.id.webTitle);
        webView = findViewById(R.id.webView);
        // A missing "Title" extra gives null, which a TextView shows as empty text.
        titleText.setText(getIntent().getStringExtra("Title"));
        // Links followed on the page open here rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
