// Stand-in for the kluas_update library's download listener (callbacks arrive on the main thread).
package apache.rio.kluas_update.listener;

public interface UpdateListener {
    void onGoMain();

    void inProgress(int progress);

    void onSuccess(String path);

    void onFailed(String err);
}
