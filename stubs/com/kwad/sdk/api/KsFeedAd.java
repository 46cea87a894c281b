// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): no ad is ever filled.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {
    void setAdInteractionListener(AdInteractionListener listener);

    View getFeedView(Context context);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
