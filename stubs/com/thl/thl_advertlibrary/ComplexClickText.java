// Stand-in for the advert library's agreement link: a clickable span that opens the page and tells the caller.
package com.thl.thl_advertlibrary;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import android.text.style.ClickableSpan;

import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;

public class ComplexClickText extends ClickableSpan {
    private final Context context;
    private final String url;
    private final String title;
    private final OnOpenWeb onOpenWeb;

    public ComplexClickText(Context context, String url, String title, OnOpenWeb onOpenWeb) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.onOpenWeb = onOpenWeb;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (onOpenWeb != null) onOpenWeb.onClick();
        Fhad_WebPageActivity.openActivity(context, url, title);
    }

    public interface OnOpenWeb {
        void onClick();
    }
}
