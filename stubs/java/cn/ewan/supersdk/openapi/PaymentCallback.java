// Stand-in for the channel platform SDK's payment callback, for tests and local runs.
package cn.ewan.supersdk.openapi;

public interface PaymentCallback {
    void onPaymentCompleted();

    void onPaymentFailed(ErrorInfo errorInfo);

    void onPaymentCanceled();
}
