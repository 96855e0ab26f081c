/*
 * Creates forum posts and uploads their media through TieApi endpoints. createPost copies the
 * fields of a CreatePostBar, including its own token, into form pairs and expects a String reply.
 * uploadPostMedia sends one local file through postFile, using the stored token from DataBaseUtil,
 * and returns an UploadResult.
 */
package com.xp.xyz.network.request

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.xp.lib.baseutil.Logs
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.TieApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.forum.CreatePostBar
import com.xp.xyz.entity.forum.UploadResult

class PostApi {
    /**
     * 创建post
     */
    fun createPost(createPostBar: CreatePostBar, callback: RequestDataCallback<String>) {
        val pairs = java.util.ArrayList<NameValuePair>()
        pairs.add(NameValuePair("typeId", createPostBar.typeId))
        pairs.add(NameValuePair("content", createPostBar.content))
        pairs.add(NameValuePair("isDraft", createPostBar.isDraft))
        pairs.add(NameValuePair("token", createPostBar.token))
        pairs.add(NameValuePair("files", createPostBar.files))
        pairs.add(NameValuePair("type", createPostBar.type))
        HTTPCaller.getInstance().post(String::class.java, TieApi.createTie(), pairs, callback)
    }

    /**
     * 上传图片/视频素材
     */
    fun uploadPostMedia(media: LocalMedia, callback: RequestDataCallback<UploadResult>?) {
        val pairs = ArrayList<NameValuePair>()
        // Any mime type that PictureMimeType reports as video is sent as type "2"; all others,
        // images included, are sent as "1".
        pairs.add(NameValuePair("type", if (PictureMimeType.isHasVideo(media.mimeType)) "2" else "1"))
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        // The real local path is passed with the extra true flag, and the whole list goes to
        // postFile rather than to post.
        pairs.add(NameValuePair("file", media.realPath, true))
        Logs.i("params", pairs.toString())
        HTTPCaller.getInstance().postFile(UploadResult::class.java, TieApi.uploadTie(), pairs, callback)
    }
}
