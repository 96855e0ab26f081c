/*
 * Covers three course requests: course details, the customer list for a class, and a record that a
 * class file was watched. Each is posted as form pairs through the shared HTTPCaller. The details
 * and watch-record requests attach the stored token, while the customer list sends none.
 * getCourseDetail picks one of two endpoints by type, and uploadWatchRecord sends nothing and
 * never calls its callback when no token is stored.
 */
package com.xp.xyz.network.request

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.ClassApi
import com.xp.xyz.config.TypeValues
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.CourseDetail
import com.xp.xyz.entity.course.CustomerData

class CourseApi {
    class CustomerListType : TypeToken<List<CustomerData>>()

    fun getCourseDetail(type: Int, courseId: String?, callback: RequestDataCallback<CourseDetail>?) {
        val pairs = ArrayList<NameValuePair>()
        pairs.add(NameValuePair("id", courseId))
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        val url: String
        /**
         * Both branches send the same id and token pairs and expect a CourseDetail; only the URL
         * differs. Any type other than COMPILATION, including unknown values, goes to
         * introduceClass.
         */
        if (type == TypeValues.CourseDetailType.COMPILATION) {
            //合集
            url = ClassApi.introduceCollection()
            HTTPCaller.getInstance().post(CourseDetail::class.java, url, pairs, callback)
        } else {
            //精讲
            url = ClassApi.introduceClass()
            HTTPCaller.getInstance().post(CourseDetail::class.java, url, pairs, callback)
        }
    }

    fun getClassCustomers(classId: Int, type: Int, callback: RequestDataCallback<MutableList<CustomerData>>?) {
        val pairs = java.util.ArrayList<NameValuePair>()
        pairs.add(NameValuePair("classId", classId.toString() + ""))
        pairs.add(NameValuePair("type", type.toString() + ""))
        // Taking the type from the CustomerListType subclass keeps the CustomerData element type
        // available for parsing.
        val listType = CustomerListType().type
        HTTPCaller.getInstance().post(listType, ClassApi.getClassCustomer(), pairs, callback)
    }

    fun uploadWatchRecord(classId: Int, fileId: Int, fileName: String, callback: RequestDataCallback<String>) {
        val token = DataBaseUtil.loadUserToken()
        // The guard reads loadUserToken, while the token pair below is filled from
        // loadUserTokenOrZero.
        if (!TextUtils.isEmpty(token)) {
            //有token的时候，上传看课记录，如果没token直接就不记录了。
            val pairs = ArrayList<NameValuePair>()
            pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
            pairs.add(NameValuePair("class_id", classId.toString() + ""))
            pairs.add(NameValuePair("class_file_id", fileId.toString() + ""))
            pairs.add(NameValuePair("class_file_name", fileName))
            HTTPCaller.getInstance().post(String::class.java, ClassApi.addClassWatch(), pairs, callback)
        }
    }
}
