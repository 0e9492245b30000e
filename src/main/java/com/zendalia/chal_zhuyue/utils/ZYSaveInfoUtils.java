package com.zendalia.chal_zhuyue.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zendalia.chal_zhuyue.ZYGameCenter;
import com.zendalia.chal_zhuyue.login.ZYRealnameActivity;
import com.zendalia.chal_zhuyue.login.entity.ZyUserEntity;

/**
 * 保存登录信息: stores the tokens of a sign-in reply, makes its user the current one and tells the
 * game through ZYGameCenter.setLoginSuccess.
 */
public class ZYSaveInfoUtils {

    /**
     * With saveNumber the user name is kept as the number for the next auto-login. An account
     * without a real name is sent to ZYRealnameActivity.
     */
    public static void saveUserInfo(String userName, String response, Context context, boolean saveNumber) {
        JSONObject data = JSONObject.parseObject(response).getJSONObject("data");
        String idToken = data.getString("id_token");
        ZYSPUtils.putString(context, ZYSPUtils.IDTOKEN, idToken);
        ZYSPUtils.putString(context, ZYSPUtils.REFRESHTOKEN, data.getString("refresh_token"));
        ZYSPUtils.putString(context, ZYSPUtils.PAYTOKEN, data.getString("pay_token"));
        if (saveNumber) {
            ZYSPUtils.putString(context, ZYSPUtils.USERNUMBER, userName);
            ZYSPUtils.putString(context, ZYSPUtils.USERNUMBERREAL, userName);
        }
        ZyUserEntity.DataBean userInfo = new ZyUserEntity.DataBean();
        userInfo.setSid(data.getString("sid"));
        ZyUserEntity user = new ZyUserEntity();
        user.setUserInfo(userInfo);
        ZYGameCenter.getInstance().setmUser(user);
        ZYGameCenter.getInstance().setLoginSuccess(userName, data.getString("userid"), idToken);
        if (data.getIntValue("realname") == 0) {
            context.startActivity(new Intent(context, ZYRealnameActivity.class));
        }
    }
}
