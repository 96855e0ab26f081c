/*
 * Wraps the course endpoints of HttpCenter's course tool, adding the session id from XPBaseUtil to
 * each request. Each method passes an anonymous LoadingErrorResultListener whose normal() pulls
 * "msg", the "data" object or array, or a Gson bean out of the reply and hands it to the caller.
 * Every method except httpBuyCourse forwards networkError() to the caller's error(). When the
 * extracted value is null, the caller gets neither success nor error. Only httpGetClassList turns
 * the loading indicator off.
 */
package com.xp.xyz.ui.curriculum.util;

import android.content.Context;

import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.xyz.bean.FileWatchBean;
import com.xp.xyz.bean.MyCourseListBean;
import com.xp.xyz.http.HttpCenter;
import com.xp.xyz.listener.LoadingErrorResultListener;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.utils.xp.XPBaseUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyCourseUtil extends XPBaseUtil {

  public MyCourseUtil(Context context) {
    super(context);
  }

  /**
   * Reports the reply's "msg" text, and optString gives "" when the key is absent, so success can
   * carry an empty string.
   */
  public void httpFileDownload(int fileId, String remoteFile, ResultCallbackListener<String> callbackListener) {
    HttpCenter.getInstance(getContext()).getMyCourseTool().httpFileDownload(fileId, remoteFile, getSessionId(), new LoadingErrorResultListener(getContext()) {
      @Override
      public void normal(int code, JSONObject data, Object[] objects) {
        if (data != null) {
          callbackListener.success(data.optString("msg"));
        }
      }

      @Override
      public void networkError() {
        callbackListener.error();
      }
    });
  }

  /**
   * Fetches one page of the user's classes, and isShowLoading returning false keeps the shared
   * loading dialog hidden for this call.
   */
  public void httpGetClassList(int pageNo, int pageSize, ResultCallbackListener<MyCourseListBean> callbackListener) {
    HttpCenter.getInstance(getContext()).getMyCourseTool().httpGetClassList(pageNo, pageSize, getSessionId(), new LoadingErrorResultListener(getContext()) {
      @Override
      public void normal(int code, JSONObject data, Object[] objects) {
        // A null bean here ends the call silently, with no success or error callback.
        MyCourseListBean myCourseListBean = GsonUtil.gsonToBean(data.optJSONObject("data"), MyCourseListBean.class);
        if (myCourseListBean != null) {
          callbackListener.success(myCourseListBean);
        }
      }


      @Override
      public void networkError() {
        callbackListener.error();
      }

      @Override
      protected boolean isShowLoading() {
        return false;
      }
    });
  }

  /**
   * Passes the raw "data" array through, and if that key is missing or not an array, optJSONArray
   * yields null and no callback fires.
   */
  public void httpGetReciteTypeList(int classId, int kjId, int type, ResultCallbackListener<JSONArray> callbackListener) {
    HttpCenter.getInstance(getContext()).getMyCourseTool().httpGetReciteTypeList(classId, kjId, type, getSessionId(), new LoadingErrorResultListener(getContext()) {
      @Override
      public void normal(int code, JSONObject data, Object[] objects) {
        JSONArray contentArray = data.optJSONArray("data");
        if (contentArray != null) {
          callbackListener.success(contentArray);
        }
      }

      @Override
      public void networkError() {
        callbackListener.error();
      }
    });
  }

  public void httpGetFileWatchData(int id, ResultCallbackListener<FileWatchBean> callbackListener) {
    HttpCenter.getInstance(getContext()).getMyCourseTool().httpGetFileWatchData(id, getSessionId(), new LoadingErrorResultListener(getContext()) {
      @Override
      public void normal(int code, JSONObject data, Object[] objects) {
        // Parses the "data" object into FileWatchBean, the same shape httpGetVideoTransferFile
        // returns.
        FileWatchBean fileWatchBean = GsonUtil.gsonToBean(data.optJSONObject("data"), FileWatchBean.class);
        if (fileWatchBean != null) {
          callbackListener.success(fileWatchBean);
        }
      }

      @Override
      public void networkError() {
        callbackListener.error();
      }
    });
  }

  /**
   * Like httpFileDownload, success receives only the reply's "msg" text.
   */
  public void httpIntegralAdd(int classId, int kjId, ResultCallbackListener<String> callbackListener) {
    HttpCenter.getInstance(getContext()).getMyCourseTool().httpIntegralAdd(classId, kjId, getSessionId(), new LoadingErrorResultListener(getContext()) {
      @Override
      public void normal(int code, JSONObject data, Object[] objects) {
        if (data != null) {
          callbackListener.success(data.optString("msg"));
        }
      }

      @Override
      public void networkError() {
        callbackListener.error();
      }
    });
  }

  /**
   * Sends the purchase through httpClasspRepay, and payType decides how "data" is read. A network
   * failure is not reported to the PayMoneyCallback because networkError is not overridden here.
   */
  public void httpBuyCourse(List<Integer> classId, int payType, double money, int collectionId, int fid, String invitationCode, PayMoneyCallback callbackListener) {
    HttpCenter.getInstance(getContext()).getMyCourseTool().httpClasspRepay(classId, payType, money, collectionId, fid, invitationCode, getSessionId(), new LoadingErrorResultListener(getContext()) {
      @Override
      public void normal(int code, JSONObject data, Object[] objects) {
        // For example, payType 1 passes "data" as a string to zhiFuBao and 2 passes it as an
        // object to weiXin, while any other value, such as 3, calls neither.
        if (payType == 1) {
          callbackListener.zhiFuBao(data.optString("data"));
        } else if (payType == 2) {
          callbackListener.weiXin(data.optJSONObject("data"));
        }
      }
    });
  }

  //获取视频转码地址
  public void httpGetVideoTransferFile(int fileId, int isPlayback, ResultCallbackListener<FileWatchBean> callbackListener) {
    // isPlayback is passed to the server unchanged, and the reply is parsed like
    // httpGetFileWatchData.
    HttpCenter.getInstance(getContext()).getMyCourseTool().httpGetVideoTransferVideo(fileId, isPlayback, getSessionId(), new LoadingErrorResultListener(getContext()) {
      @Override
      public void normal(int code, JSONObject data, Object[] objects) {
        FileWatchBean fileWatchBean = GsonUtil.gsonToBean(data.optJSONObject("data"), FileWatchBean.class);
        if (fileWatchBean != null) {
          callbackListener.success(fileWatchBean);
        }
      }

      @Override
      public void networkError() {
        callbackListener.error();
      }
    });
  }


  /**
   * 课件购买支付回调
   */
  public interface PayMoneyCallback {
    /**
     * Receives the "data" object when payType is 2, and zhiFuBao receives the "data" string when
     * payType is 1.
     */
    void weiXin(JSONObject payWeiXinBean);

    void zhiFuBao(String payString);
  }

}
