/*
 * Lists a course's courseware files, loading them page by page through the presenter, and lets the
 * user open, download or email a chosen file. initData reads the id and name from the arguments
 * and asks for page 1. showVideoList fills the list and keeps asking for the next page until an
 * empty page arrives. Tapping a row opens a zip or pdf viewer, and the row's buttons start a
 * download or an email. When emailing a file that is not yet on disk, the address, name and url
 * are stored in fields that the DOWNLOAD_COMPLETE event reads later.
 */
package com.xp.xyz.fragment.course

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.aria.core.download.DownloadEntity
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.lib.entity.EventEntity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.activity.course.PdfViewActivity
import com.xp.xyz.activity.course.ZipViewActivity
import com.xp.xyz.adapter.CourseDownloadAdapter
import com.xp.xyz.compilation.view.CourseVideoListView
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.EmailInputPopup
import com.xp.xyz.entity.course.CourseDetailVideoListResult
import com.xp.xyz.entity.course.CourseListData
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.entity.httprequest.CourseDetailList
import com.xp.xyz.presenter2.CourseVideoPagePresenter
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.email.MailUtil
import com.xp.xyz.widget.PlaceholderViews
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_courseware.*
import java.util.Locale

class CoursewareFragment : MVPBaseFragment<CourseVideoListView, CourseVideoPagePresenter>(), CourseVideoListView {

    /**
     * Created in initData and used everywhere else with !!, so initData has to run before
     * initAction and before any presenter callback.
     */
    private var adapter: CourseDownloadAdapter? = null
    /**
     * Read from the "ID" argument and passed through Integer.parseInt for every page request, so
     * it must be a numeric string.
     */
    private var coursewareId: String? = null
    private var courseName: String? = null

    override fun getLayoutResource(): Int {
        return R.layout.fragment_courseware
    }

    override fun initData() {
        adapter = CourseDownloadAdapter(3)
        rvCourseware.layoutManager = LinearLayoutManager(context)
        rvCourseware.addItemDecoration(SpaceItemDecoration())
        rvCourseware.adapter = adapter
        adapter!!.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_courseware))
        val bundle = arguments
        if (bundle != null) {
            coursewareId = bundle.getString("ID")
            courseName = bundle.getString("NAME")
        }
        // With no id, no request is made and the empty-courseware view set above stays visible.
        if (!TextUtils.isEmpty(coursewareId)) {
            showInnerLoading()
            mPresenter.loadVideoPage(CourseDetailList.getCoursewareWord(Integer.parseInt(coursewareId!!), 1))
        }
    }

    @SuppressLint("IntentReset")
    override fun initAction() {
        // Pull to refresh starts again at page 1, which replaces the list in showVideoList and
        // restarts the page chain.
        srlCourseware.setOnRefreshListener { mPresenter.loadVideoPage(CourseDetailList.getCoursewareWord(Integer.parseInt(coursewareId!!), 1)) }
        adapter!!.setOnItemClickListener { _, _, position: Int ->
            val entity: CourseListData = adapter!!.getItem(position) ?: return@setOnItemClickListener
            // The extension check ignores case, and a file ending in neither .zip nor .pdf does
            // nothing when tapped.
            if (entity.file.lowercase(Locale.getDefault()).endsWith(".zip")) {
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", entity)
                bundle.putString("NAME", courseName)
                switchToActivity(ZipViewActivity::class.java, bundle)
            } else if (entity.file.lowercase(Locale.getDefault()).endsWith(".pdf")) {
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", entity)
                bundle.putString("NAME", courseName)
                switchToActivity(PdfViewActivity::class.java, bundle)
            }
        }
        adapter!!.setOnItemChildClickListener { _, view, position ->
            val entity = adapter!!.getItem(position) ?: return@setOnItemChildClickListener
            // mImgEdit sends the file by email, while mImgDownloadStatus only downloads it.
            if (view.id == R.id.mImgEdit) {
                EmailInputPopup(baseActivity)
                        .setListener { email: String? ->
                            showInnerLoading()
                            this.email = email
                            fileName = entity.fileName
                            // If a cached download record already has a local path, the mail is
                            // sent at once, and the download branch is skipped.
                            val fileEntity: FileDownloadEntity? = DataBaseUtil.loadDownloadData(entity.fileId.toLong())
                            if (fileEntity != null && !TextUtils.isEmpty(fileEntity.localPath)) {
                                MailUtil.sendFile(fileEntity.localPath, this.email, fileName)
                            } else {
                                // The mail is sent once the download completes
                                sendEmailPending = true
                                // This is the same resolved url handed to the download below,
                                // because onReceiveEvent matches the finished download by
                                // comparing urls.
                                pendingUrl = ImageUrls.resolveUrl(entity.file)
                                val bean = FileDownloadEntity(entity.fileId.toLong(), ImageUrls.resolveUrl(entity.file), 3, entity.file, courseName)
                                // Any name not ending in ".zip", in any case, is tagged ".pdf".
                                bean.mimeType = if (entity.file.lowercase(Locale.getDefault()).endsWith(".zip")) ".zip" else ".pdf"
                                AriaDownloadUtils.getUtils().startDownload(bean)
                            }
                        }
                        .showAtCenter()
            } else if (view.id == R.id.mImgDownloadStatus) {
                val fileEntity: FileDownloadEntity? = DataBaseUtil.loadDownloadData(entity.fileId.toLong())
                // A download starts only when no record exists for this fileId, so tapping again
                // after that does nothing. The record is then cached and the list redrawn so the
                // row can show its new state.
                if (fileEntity == null) {
                    val bean = FileDownloadEntity(entity.fileId.toLong(), ImageUrls.resolveUrl(entity.file), 3, entity.file, courseName)
                    bean.mimeType = if (entity.file.lowercase(Locale.getDefault()).endsWith(".zip")) ".zip" else ".pdf"
                    AriaDownloadUtils.getUtils().startDownload(bean)
                    bean.downloadState = 3
                    DataBaseUtil.cacheDownloadData(bean)
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * These fields hold one pending email request, shared by the email listener and
     * onReceiveEvent. A second request made before the download ends overwrites them, so only the
     * latest request is mailed.
     */
    private var email: String? = null
    private var fileName: String? = null
    private var sendEmailPending = false
    private var pendingUrl: String? = null

    override fun onReceiveEvent(entity: EventEntity<*>) {
        if ("DOWNLOAD_COMPLETE" == entity.key) {
            // The cast assumes this event always carries an Aria DownloadEntity.
            val download = entity.value as DownloadEntity
            val path: String? = download.filePath
            // Only the completed download whose url matches the requested file sends the stored
            // email and fileName, and clearing the flag limits this to one mail per request.
            if (path != null && sendEmailPending && download.url == pendingUrl) {
                sendEmailPending = false
                MailUtil.sendFile(path, email, fileName)
            }
        }
    }

    override fun onReceiveEvent(key: String?) {
        if ("SEND_EMAIL_END" == key) {
            // Hides the loading view that was shown when the email address was entered.
            hideStateView()
        }
    }

    override fun showVideoList(courseDetailList: CourseDetailList, result: CourseDetailVideoListResult) {
        hideStateView()
        srlCourseware.isRefreshing = false
        adapter!!.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_courseware))
        // The page number comes from the request that produced this result, and !! requires that
        // request to carry one.
        val page = courseDetailList.page!!.toInt()
        // Keep requesting the following page until an empty one arrives
        if (page <= 1) {
            // Page 1 always replaces the list, even when it is empty, and then asks for page 2.
            // For example, a 5-item page 2 is appended and page 3 is requested; if page 3 is
            // empty, loading stops.
            adapter!!.setList(result.list)
            mPresenter.loadVideoPage(CourseDetailList.getCoursewareWord(Integer.parseInt(coursewareId!!), page + 1))
        } else {
            val list = result.list
            if (!list.isNullOrEmpty()) {
                adapter!!.addData(list)
                mPresenter.loadVideoPage(CourseDetailList.getCoursewareWord(Integer.parseInt(coursewareId!!), page + 1))
            }
        }
    }

    override fun showError(errorMessage: String) {
        hideStateView()
        srlCourseware.isRefreshing = false
        toastError(errorMessage)
        // The retry view starts again at page 1, which replaces whatever the list held before.
        adapter!!.setEmptyView(PlaceholderViews.createRetryView(baseActivity) {
            showInnerLoading()
            mPresenter.loadVideoPage(CourseDetailList.getCoursewareWord(Integer.parseInt(coursewareId!!), 1))
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Gives the adapter's current rows; it is null before initData has created the adapter.
     */
    val courseList: MutableList<CourseListData>?
        get() = adapter?.data
}
