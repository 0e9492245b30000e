/*
 * initView reads the game's PayParams and the price from the intent, posts CREATEORDER with the
 * saved pay token, and loads the WX_PAY page for the returned order id. The close button does not
 * finish directly: it posts QUERYH5_ORDER. Either reply to that query goes through payResult,
 * which sends the JSON result to ZhuyueSDK.payCallBack and then finishes. mOrderId links the two
 * requests and is set only when order creation succeeds.
 */
package com.zendalia.chal_zhuyue.pay;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendalia.chal_zhuyue.base.ZYBaseActivity;
import com.zendalia.chal_zhuyue.constants.ZYHttpConstants;
import com.zendalia.chal_zhuyue.linstener.ZYHttpCallback;
import com.zendalia.chal_zhuyue.utils.ZYHttpKit;
import com.zendalia.chal_zhuyue.utils.ZYSPUtils;
import com.zendalia.sdk.ZhuyueSDK;
import com.zendalia.service.entity.PayParams;
import com.zendalia.utils.ZYToastUtils;

import java.util.HashMap;
import java.util.Map;

import peltetix.gamesdk.R;

/**
 * H5 支付: creates the order, shows its pay page and, when closed, reports the order's state to
 * the game through ZhuyueSDK.payCallBack (status 1 paid, 0 not paid).
 */
public class ZYH5PayAct extends ZYBaseActivity {

    private PayParams mPayParams;
    private String mOrderId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_zy_pay);
    }

    @Override
    protected void initView() {
        // The PayParams extra must be present, because payResult reads the game's order id from
        // it.
        mPayParams = (PayParams) getIntent().getSerializableExtra("PayParams");
        // price is in fen, shown in yuan.
        String price = getIntent().getStringExtra("price");
        ((TextView) findViewById(R.id.tv_pay_value)).setText(String.format("%.2f", Integer.parseInt(price) / 100.0));
        WebView webView = findViewById(R.id.web_View);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.iv_close).setOnClickListener(v -> queryOrder());

        Map<String, String> map = new HashMap<>();
        map.put("paytoken", ZYSPUtils.getString(this, ZYSPUtils.PAYTOKEN, ""));
        // The whole PayParams object goes to the server as one JSON string under "params".
        map.put("params", JSON.toJSONString(mPayParams));
        ZYHttpKit.jsonPost(this, ZYHttpConstants.CREATEORDER, map, new ZYHttpCallback() {
            @Override
            public void successFul(String response) {
                // The order sits under "data"; it is read as text and parsed again, so Orderid is
                // taken from that nested object.
                String data = JSONObject.parseObject(response).getString("data");
                mOrderId = JSONObject.parseObject(data).getString("Orderid");
                webView.loadUrl(ZYHttpConstants.WX_PAY + "?orderid=" + mOrderId);
            }

            @Override
            public void failFul(int errorCode, String msg) {
                ZYToastUtils.showToast(ZYH5PayAct.this, msg);
            }
        });
    }

    private void queryOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("orderid", mOrderId);
        ZYHttpKit.jsonPost(this, ZYHttpConstants.QUERYH5_ORDER, map, new ZYHttpCallback() {
            @Override
            public void successFul(String response) {
                int paid = JSONObject.parseObject(response).getJSONObject("data").getIntValue("paid");
                // Only paid == 1 counts as paid; 0, a missing field or any other value reports
                // status 0 with "支付未完成".
                payResult(paid == 1 ? 1 : 0, paid == 1 ? "购买成功" : "支付未完成");
            }

            @Override
            public void failFul(int errorCode, String msg) {
                // A failed query is reported as not paid, so the game still hears back when the
                // query itself fails.
                payResult(0, "支付未完成");
            }
        });
    }

    /**
     * Builds, e.g., {"status":1,"zyOrderId":<server order
     * id>,"cpOrderId":"cp_...","resultMsg":"购买成功"}, where cpOrderId is the game's own order id
     * from PayParams.
     */
    private void payResult(int status, String msg) {
        JSONObject object = new JSONObject();
        object.put("status", status);
        object.put("zyOrderId", mOrderId);
        object.put("cpOrderId", mPayParams.getOrderId());
        object.put("resultMsg", msg);
        ZhuyueSDK.getInstance().payCallBack(object.toJSONString());
        finish();
    }
}
