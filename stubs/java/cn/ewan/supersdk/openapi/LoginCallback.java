// Stand-in for the channel platform SDK's login callback, for tests and local runs
// (onLoinFailed is spelled as its caller spells it).
package cn.ewan.supersdk.openapi;

public interface LoginCallback {
    void onLoginSuccess(UserData userData);

    void onLoginCancel();

    void onLoinFailed(ErrorInfo errorInfo);

    void onLogout();

    void onSwitchAccountSuccess(UserData userData);
}
