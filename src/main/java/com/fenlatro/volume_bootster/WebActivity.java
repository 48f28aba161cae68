package com.fenlatro.volume_bootster;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page at EXTRA_URL under the title EXTRA_TITLE; the back button closes it.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tv_web_title)).setText(getIntent().getStringExtra("EXTRA_TITLE"));
        findViewById(R.id.btn_web_back).setOnClickListener(v -> finish());
        QDWebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra("EXTRA_URL"));
    }
}
