// Stand-in for the channel platform SDK's init callback, for tests and local runs.
package cn.ewan.supersdk.openapi;

public interface InitCallback {
    void onInitSuccess(InitData initData);

    void onInitFailed(ErrorInfo errorInfo);
}
