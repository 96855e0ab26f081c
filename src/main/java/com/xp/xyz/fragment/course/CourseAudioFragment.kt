/*
 * Shows a course's audio items in two sections, one under the CourseAudioFragment1 label and one
 * under the CourseAudioFragment2 label, and lets the user play, download or collapse them.
 * initData builds the adapter with both sections, reads the course ID and name from the arguments
 * and asks the presenter for page 1 of each section. Each response comes back through
 * showCourseDetail, which stores or appends the page and requests the next one until a page
 * arrives empty. The click listeners set in initAction read the same two section objects, so they
 * act on whatever pages have loaded so far.
 */
package com.xp.xyz.fragment.course

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.activity.course.AudioPlayActivity
import com.xp.xyz.adapter.CourseDetailAdapter
import com.xp.xyz.compilation.view.CourseDetailView
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.CourseDetailListData
import com.xp.xyz.entity.course.CourseDetailVideoListResult
import com.xp.xyz.entity.course.CourseListData
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.entity.httprequest.CourseDetailList
import com.xp.xyz.presenter2.CourseVideoListPresenter
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.third.GsonUtil
import com.xp.xyz.util.third.PermissionTools
import com.xp.xyz.widget.PlaceholderViews
import kotlinx.android.synthetic.main.fragment_course_detail_audio.*

class CourseAudioFragment :
    MVPBaseFragment<CourseDetailView, CourseVideoListPresenter>(), CourseDetailView {

    // Both come from the "ID" and "NAME" arguments; courseId is parsed as an integer for every
    // page request, and courseName prefixes each download's title.
    private var courseId: String? = null
    private var courseName: String? = null

    override fun getLayoutResource(): Int {
        return R.layout.fragment_course_detail_audio
    }

    // These two objects are the adapter's rows for the whole life of the view; showCourseDetail
    // fills them by courseType "1" (audioSection) and "2" (videoSection).
    private val audioSection = CourseDetailListData()
    private val videoSection = CourseDetailListData()

    private var adapter: CourseDetailAdapter? = null

    // The adapter is created in initData and dereferenced here with !!, so this must run after
    // initData.
    override fun initAction() {
        adapter!!.setItemClickListener(object : CourseDetailAdapter.ChapterClickListener {
            override fun onItemClick(type: Int, position: Int, data: CourseListData?) {
                val params = Bundle()

                // Only non-empty lists are cached, so a section with no items leaves whatever was
                // stored under its key before.
                if (audioSection.listData != null && audioSection.listData.isNotEmpty()) {
                    DataBaseUtil.cacheCacheParams(
                        "DOWNLOAD_AUDIO_BASIC_LIST",
                        GsonUtil.toJson(
                            audioSection.listData
                        )
                    )
                }
                if (videoSection.listData != null && videoSection.listData.isNotEmpty()) {
                    DataBaseUtil.cacheCacheParams(
                        "DOWNLOAD_AUDIO_HIGH_LIST",
                        GsonUtil.toJson(
                            videoSection.listData
                        )
                    )
                }

                params.putInt("POSITION", position)

                // TYPE is 1 only when the clicked type is 0 and the audio section has items; for
                // example, type 0 with an empty audio section gives 2.
                params.putInt(
                    "TYPE",
                    if (type == 0 && audioSection.listData != null && audioSection.listData.isNotEmpty()) 1 else 2
                )

                switchToActivity(AudioPlayActivity::class.java, params)
            }
        })

        adapter!!.setChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.ivCourseDownload -> {
                        val data = adapter.getItem(position) as CourseListData
                        // A null result means this fileId has no download record yet, which starts
                        // a new download; an existing record is only restarted.
                        val entity = DataBaseUtil.loadDownloadData(data.fileId.toLong())

                        if (entity == null) {
                            // download
                            val permissionTools: PermissionTools = PermissionTools(context)
                            permissionTools.requestPermission(object : PermissionTools.PermissionCallBack {
                                override fun onSuccess() {
                                    // The title is courseName plus the CourseAudioFragment1 label
                                    // when courseType is 1, otherwise the CourseAudioFragment2
                                    // label.
                                    val download: FileDownloadEntity = FileDownloadEntity(
                                        data.fileId.toLong(),
                                        ImageUrls.resolveUrl(data.file),
                                        2,
                                        data.fileName,
                                        courseName + UiUtil.getString(if (data.courseType == 1) R.string.CourseAudioFragment1 else R.string.CourseAudioFragment2),
                                        data.content
                                    )

                                    AriaDownloadUtils.getUtils().startDownload(download)

                                    // The state is saved after the download starts so that the row
                                    // redrawn by notifyDataSetChanged reads the new record.
                                    download.downloadState = 3
                                    DataBaseUtil.cacheDownloadData(download)

                                    adapter.notifyDataSetChanged()
                                }

                                override fun onCancel() {

                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        } else if (entity.downloadState == 7 || entity.downloadState == 0 || entity.downloadState == -1) {
                            // 重试
                            AriaDownloadUtils.getUtils().startDownload(entity)

                            // Only records in state 7, 0 or -1 reach this branch; a record in any
                            // other state is left as it is.
                            entity.downloadState = 4
                            DataBaseUtil.cacheDownloadData(entity)
                            this@CourseAudioFragment.adapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }
        })

        adapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.tvCollapse -> {
                        // This listener uses the fragment's adapter field instead of the callback
                        // parameter, and a null item is skipped.
                        val data = this@CourseAudioFragment.adapter!!.getItem(position)
                        data?.run {
                            if (!this.isCollapse) {
                                this.isCollapse = true
                                // The payload lets the adapter rebind only the collapse state of
                                // this row instead of the whole row.
                                this@CourseAudioFragment.adapter!!.notifyItemChanged(position, "COLLAPSE")
                            } else {
                                this.isCollapse = false
                                this@CourseAudioFragment.adapter!!.notifyItemChanged(position, "EXPAND")
                            }
                        }
                    }
                }
            }
        })
    }

    override fun initData() {
        adapter = CourseDetailAdapter()
        // Mode 1 is passed to the adapter before it is attached to the list.
        adapter!!.setMode(1)

        rvCourseAudio.layoutManager = LinearLayoutManager(context)
        rvCourseAudio.adapter = adapter
        // 禁止view滑动
        rvCourseAudio.isNestedScrollingEnabled = false

        val emptyView = PlaceholderViews.createMessageView(baseActivity, R.string.empty_course_audio)
        adapter!!.setEmptyView(emptyView)

        val params = arguments
        if (null != params) {
            courseId = params.getString("ID")
            courseName = params.getString("NAME")
        }

        audioSection.title = UiUtil.getString(R.string.CourseAudioFragment1)
        videoSection.title = UiUtil.getString(R.string.CourseAudioFragment2)

        // Both sections are added before any data arrives, so the audio section always comes
        // before the video section until one of them is removed.
        adapter!!.setList(arrayListOf(audioSection, videoSection))

        // Without an ID no request is made, and both sections stay empty under their titles.
        if (null != courseId) {
            mPresenter!!.loadVideoList(
                CourseDetailList.getVideoCourseByVoiceBasic(
                    Integer.parseInt(
                        courseId!!
                    ), 1
                )
            )
            mPresenter!!.loadVideoList(
                CourseDetailList.getVideoCourseByVoiceHigh(
                    Integer.parseInt(
                        courseId!!
                    ), 1
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showError(errorMessage: String) {
        toastError(errorMessage)
    }

    override fun showCourseDetail(
        data: CourseDetailList,
        detailData: CourseDetailVideoListResult
    ) {
        // Each response carries its page number. Page 1 with items stores the list and asks for
        // page 2. Page 2 with items appends and asks for page 3. The first empty page stops the
        // chain for that section.
        val currentPage = Integer.parseInt(data.page)

        if (currentPage <= 1) {
            val nextPage = currentPage + 1

            val images = detailData.list
            if (null != images && images.isNotEmpty()) {
                if (data.courseType == "1") {
                    audioSection.listData = images
                    mPresenter!!.loadVideoList(
                        CourseDetailList.getVideoCourseByVoiceBasic(
                            Integer.parseInt(
                                courseId!!
                            ), nextPage
                        )
                    )
                } else if (data.courseType == "2") {
                    videoSection.listData = images
                    mPresenter!!.loadVideoList(
                        CourseDetailList.getVideoCourseByVoiceHigh(
                            Integer.parseInt(
                                courseId!!
                            ), nextPage
                        )
                    )
                }
            } else {
                // nextPage is 2 only when the page was exactly 1, so a section is removed only
                // when its first page comes back empty.
                if (nextPage == 2) {
                    if (data.courseType == "1") {
                        adapter!!.remove(audioSection)
                    } else if (data.courseType == "2") {
                        adapter!!.remove(videoSection)
                    }
                }
            }
        } else {
            val images = detailData.list
            if (null != images && images.isNotEmpty()) {
                val nextPage = currentPage + 1

                if (data.courseType == "1") {
                    // Appending relies on the list that page 1 stored in the section.
                    audioSection.listData.addAll(images)
                    mPresenter!!.loadVideoList(
                        CourseDetailList.getVideoCourseByVoiceBasic(
                            Integer.parseInt(
                                courseId!!
                            ), nextPage
                        )
                    )
                } else if (data.courseType == "2") {
                    videoSection.listData.addAll(images)
                    mPresenter!!.loadVideoList(
                        CourseDetailList.getVideoCourseByVoiceHigh(
                            Integer.parseInt(
                                courseId!!
                            ), nextPage
                        )
                    )
                }
            }
        }

        // The list is redrawn after every response, including an empty one that ends the chain.
        adapter!!.notifyDataSetChanged()
    }

    // Never returns null: a section with no items yields a new empty list instead of its own list.
    val audioList: List<CourseListData>?
        get() {
            if (audioSection.listData != null && audioSection.listData.isNotEmpty()) {
                return audioSection.listData
            }

            return ArrayList<CourseListData>()
        }

    val videoList: List<CourseListData>?
        get() {
            if (videoSection.listData != null && videoSection.listData.isNotEmpty()) {
                return videoSection.listData
            }

            return ArrayList<CourseListData>()
        }
}
