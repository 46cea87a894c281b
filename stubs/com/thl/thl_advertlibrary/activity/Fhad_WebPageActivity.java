// Stand-in for the advert library's web page screen: shows the page's title and URL, and the page in a WebView.
package com.thl.thl_advertlibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Fhad_WebPageActivity extends Activity {
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";

    public static void openActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, Fhad_WebPageActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(KEY_TITLE));
        TextView url = new TextView(this);
        url.setText(getIntent().getStringExtra(KEY_URL));
        WebView page = new WebView(this);
        root.addView(title);
        root.addView(url);
        root.addView(page);
        setContentView(root);
        page.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
