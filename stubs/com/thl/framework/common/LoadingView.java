// Stand-in for the thl framework library: a loading indicator with a message.
package com.thl.framework.common;

public interface LoadingView {

    void showLoading(String message);

    void hideLoading();
}
