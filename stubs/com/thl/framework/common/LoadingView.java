// Stand-in for the thl framework's loading indicator interface.
package com.thl.framework.common;

public interface LoadingView {
    void showLoading(String message);

    void hideLoading();
}
