/*
 * Fetches the signed-in user's receipt address list with a POST to the GoodsApi address endpoint
 * that carries the stored token, then either caches the parsed list in the database or hands the
 * result to a caller's callback.
 */
package com.xp.xyz.util.data;

import com.google.gson.reflect.TypeToken;
import com.xp.lib.entity.HttpResult;
import com.xp.lib.httputil.HTTPCaller;
import com.xp.lib.httputil.NameValuePair;
import com.xp.lib.httputil.RequestDataCallback;
import com.xp.xyz.api.GoodsApi;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.order.ReceiptData;

import java.util.ArrayList;
import java.util.List;

public class InitiateHttpDataUtil {
    /**
     * 加载并缓存所有的地址信息
     */
    public static void loadAllReceiptData(){
        List<NameValuePair> list = new ArrayList<>();
        String token = DataBaseUtil.loadUserToken();
        // With no stored token no request is sent and nothing is cached; the overload below does
        // the same and never calls its callback in that case.
        if(token != null){
            list.add(new NameValuePair("token", token));
            HTTPCaller.getInstance().post(new TypeToken<List<ReceiptData>>(){}.getType(),
                    GoodsApi.getAddress(), list, new RequestDataCallback<List<ReceiptData>>() {
                        @Override
                        public void onSuccess(HttpResult<List<ReceiptData>> result) {
                            // Only a result code of 0 is cached; any other code is dropped without
                            // notice and the cache is left untouched by this call.
                            if(result.getCode() == 0){
                                DataBaseUtil.cacheReceiptData(result.getData());
                            }
                        }
                    });
        }
    }

    /**
     * 只加载并不缓存所有的地址信息
     * @param callback      回调
     */
    public static void loadAllReceiptData(final RequestDataCallback<List<ReceiptData>> callback){
        List<NameValuePair> list = new ArrayList<>();
        String token = DataBaseUtil.loadUserToken();
        if(token != null){
            list.add(new NameValuePair("token", token));
            HTTPCaller.getInstance().post(new TypeToken<List<ReceiptData>>(){}.getType(),
                    GoodsApi.getAddress(), list, callback);
        }
    }

}
