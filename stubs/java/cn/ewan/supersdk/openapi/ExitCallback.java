// Stand-in for the channel platform SDK's exit callback, for tests and local runs.
package cn.ewan.supersdk.openapi;

public interface ExitCallback {
    void onShowExitDialog();

    void onExitGame();
}
