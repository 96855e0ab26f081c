/*
 * Shows the contents of a courseware zip whose path comes from the launching intent, from a stored
 * download record, or from a download-complete event after this screen starts a fresh download.
 * Each route ends in unzipCourseware, which unpacks on a background thread into the shared
 * courseware folder. It then fills both adapters on the UI thread and picks a grid by the first
 * file's extension. Clicking a list entry plays it through StarrySky, clicking a GIF restarts it,
 * and the title bar button mails the zip. The loading view is hidden by the unpack path, a
 * failure, or the email-end event, and recycleData stops playback and deletes the extracted
 * folders.
 */
package com.xp.xyz.activity.course

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.arialyy.aria.core.download.DownloadEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.xp.lib.baseutil.FileUtils
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.entity.EventEntity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.adapter.FileNameAdapter
import com.xp.xyz.adapter.GifAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.EmailInputPopup
import com.xp.xyz.entity.course.CourseListData
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.email.MailUtil
import com.xp.xyz.util.third.PermissionTools
import kotlinx.android.synthetic.main.activity_zip_view.*
import org.zeroturnaround.zip.ZipUtil
import pl.droidsonroids.gif.GifDrawable
import java.io.File
import java.nio.charset.Charset
import java.util.regex.Pattern

class ZipViewActivity : BaseActivity() {

    private var courseData: CourseListData? = null
    /**
     * Path of the zip being shown, set from the PATH extra, the stored download record or the
     * completion event, and read by the mail button.
     */
    private var zipPath: String? = null
    /**
     * Starts as the ID extra, or -1 when absent, and is replaced by the course's file id on the
     * course route.
     */
    private var fileId: Long = 0
    private var url: String? = null
    private var title: String? = null
    private var name: String? = null
    val gifAdapter = GifAdapter()
    private val fileAdapter = FileNameAdapter()

    override fun getLayoutResource(): Int {
        return R.layout.activity_zip_view
    }

    override fun initAction() {
        // The click is ignored while zipPath is null or empty; after an address is submitted the
        // loader stays up until onReceiveEvent(String) sees SEND_EMAIL_END.
        titleBar.setOnRightClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!TextUtils.isEmpty(zipPath)) {
                    EmailInputPopup(this@ZipViewActivity).setListener(object : EmailInputPopup.OnEmailSubmitListener {
                        override fun onEmailSubmitted(email: String?) {
                            showLoadingView()
                            MailUtil.sendFile(zipPath, email, name)
                        }
                    }).showAtCenter()
                }
            }
        })
        gifAdapter.setOnGifClickListener(object : GifAdapter.OnGifClickListener {

            override fun onGifClick(gifDrawable: GifDrawable, item: File) {
                // Resetting sends the animation back to its first frame, so each click replays it.
                gifDrawable.reset()
            }

        })
        fileAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                fileAdapter.setSelectedPosition(position)
                // The play list is given only the clicked file, with songId set to its one-based
                // position, so position 0 gives "1".
                fileAdapter.getItem(position)?.let { file ->
                    val songInfo = SongInfo()
                    songInfo.songId = (position + 1).toString()
                    val path = file.absolutePath
                    if (!TextUtils.isEmpty(path)) {
                        songInfo.songUrl = path
                        StarrySky.with().setRepeatMode(200, false)
                        StarrySky.with().updatePlayList(listOf(songInfo) as MutableList<SongInfo>)
                        StarrySky.with().playMusicByInfo(songInfo)
                    }
                }

            }
        })
    }

    override fun initData() {
        titleBar.showRightIcon().setRightIcon(R.drawable.ic_send_email)
        val intent: Intent? = intent
        if (intent != null) {
            showLoadingView()
            // Extras are read only after storage write permission is granted; cancelling hides the
            // loader and closes the screen.
            PermissionTools(this).requestPermission(object : PermissionTools.PermissionCallBack {
                override fun onCancel() {
                    hideLoadingView()
                    finishAfterTransition()
                }

                override fun onSuccess() {
                    courseData = getIntent().getParcelableExtra<CourseListData>("ENTITY")
                    zipPath = getIntent().getStringExtra("PATH")
                    fileId = getIntent().getLongExtra("ID", -1)
                    url = getIntent().getStringExtra("URL")
                    title = getIntent().getStringExtra("TITLE")
                    name = getIntent().getStringExtra("NAME")
                    // A PATH extra takes priority and the TITLE extra names the screen; otherwise
                    // the ENTITY course supplies the file id and title.
                    if (zipPath != null) {
                        setTitleStr(title)
                        unzipCourseware(zipPath)
                    } else if (courseData != null) {
                        fileId = courseData!!.fileId.toLong()
                        setTitleStr(courseData!!.fileName)
                        val downloadData: FileDownloadEntity? = DataBaseUtil.loadDownloadData(fileId)
                        // A stored record with a local path counts as downloaded, but the zip
                        // location is rebuilt from the file id, not taken from localPath.
                        if (downloadData != null && !TextUtils.isEmpty(downloadData.localPath)) {
                            zipPath = FileUtils.getDownloadCoursewareFilePath("" + downloadData.fileId)
                            unzipCourseware(zipPath)
                        } else {
                            // No local copy: a download starts and the loader stays up until the
                            // DOWNLOAD_COMPLETE event reaches onReceiveEvent; the display name
                            // falls back to the course file name when NAME is empty.
                            val fileDownloadEntity = FileDownloadEntity(
                                courseData!!.fileId.toLong(),
                                ImageUrls.resolveUrl(courseData!!.file),
                                3,
                                courseData!!.fileName,
                                if (!TextUtils.isEmpty(name)) name else courseData!!.fileName
                            )
                            fileDownloadEntity.mimeType = ".zip"
                            AriaDownloadUtils.getUtils().startDownload(fileDownloadEntity)
                        }
                    }
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * The event's DownloadEntity.str is parsed as a FileDownloadEntity and the zip path is rebuilt
     * from its fileId; no file id is compared, so any completion event starts an unpack. A failed
     * cast or parse only hides the loader.
     */
    override fun onReceiveEvent(entity: EventEntity<*>) {
        if ("DOWNLOAD_COMPLETE" == entity.key) {
            try {
                val downloadEntity: DownloadEntity = entity.value as DownloadEntity
                val gson = Gson()
                val fileBaseUrl =
                    gson.fromJson(downloadEntity.str.replace("%2B", "\\"), FileDownloadEntity::class.java)
                zipPath = FileUtils.getDownloadCoursewareFilePath("" + fileBaseUrl.fileId)
                zipPath?.let { unzipCourseware(it) }
            } catch (e: Exception) {
                hideLoadingView()
                e.printStackTrace()
            }
        }
    }

    /**
     * Called on teardown: playback stops and every subfolder of the courseware folder is deleted,
     * while files lying directly in that folder are kept.
     */
    override fun recycleData() {
        StarrySky.with().stopMusic()
        val fileArray = File(FileUtils.getDownloadFolder("courseware")).listFiles()
        if (fileArray != null) {
            for (file in fileArray) {
                if (file.isDirectory) {
                    FileUtils.deleteFolderFile(file.absolutePath, true)
                }
            }
        }
    }

    /**
     * Pairs with the mail button: the loader shown before sending is hidden when SEND_EMAIL_END
     * arrives.
     */
    override fun onReceiveEvent(key: String?) {
        if ("SEND_EMAIL_END" == key) {
            this.hideLoadingView()
        }
    }

    /**
     * A null path does nothing. The target is the shared courseware folder, so folders from
     * earlier archives remain until recycleData removes them.
     */
    fun unzipCourseware(path: String?) {
        if (path != null) {
            UiUtil.postThread {
                val zipPath = File(path)
                val unzipFile = File(FileUtils.getDownloadFolder("courseware"))
                try {
                    // Entry names inside the archive are decoded as GBK; on failure the loader is
                    // hidden on the UI thread and the listing is skipped.
                    ZipUtil.unpack(zipPath, unzipFile, Charset.forName("gbk"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    this@ZipViewActivity.runOnUiThread(Runnable {
                        this@ZipViewActivity.hideLoadingView()
                    })
                    return@postThread
                }

                // The listing is handed to the UI thread because the adapters and RecyclerView
                // must be changed there.
                val fileArray = unzipFile.listFiles()
                if (fileArray != null) {
                    this@ZipViewActivity.runOnUiThread {
                        // Each subfolder overwrites both adapters in turn, so with several folders
                        // the last one in listFiles order, which is unspecified, is what shows.
                        for (index in fileArray.indices) {
                            val file = fileArray[index]
                            if (file.isDirectory) {
                                val list = file.listFiles()
                                if (list != null) {
                                    // Files are ordered by the first run of digits in their name,
                                    // so "2.mp3" comes before "10.mp3", unlike plain string order.
                                    // A name without digits counts as -1 and sorts first. Digit
                                    // runs of any length are compared by value.
                                    val sortedFiles = list.sortedWith(object : Comparator<File> {
                                        override fun compare(o1: File, o2: File): Int {
                                            val num1 = let {
                                                // 使用正则表达式提取数字
                                                val numberPattern = Pattern.compile("\\d+")
                                                Logs.i("name  == " + o1.name)
                                                val matcher = numberPattern.matcher(o1.name)
                                                // Only the first digit run counts: "lesson2_10.mp3"
                                                // is read as 2 and "lesson3_1.mp3" as 3, so they
                                                // sort in that order.
                                                if (matcher.find()) {
                                                    val numberStr = matcher.group()
                                                    numberStr.toBigInteger()
                                                } else {
                                                    (-1).toBigInteger()
                                                }
                                            }

                                            val num2 = let {
                                                // 使用正则表达式提取数字
                                                val numberPattern = Pattern.compile("\\d+")
                                                Logs.i("name  == " + o2.name)
                                                val matcher = numberPattern.matcher(o2.name)
                                                if (matcher.find()) {
                                                    val numberStr = matcher.group()
                                                    numberStr.toBigInteger()
                                                } else {
                                                    (-1).toBigInteger()
                                                }
                                            }

                                            // 按提取的数字进行升序排序
                                            return num1.compareTo(num2)
                                        }
                                    })
                                    // Both adapters get the same sorted list; which one is
                                    // attached depends on the extension check below.
                                    gifAdapter.setList(sortedFiles)
                                    fileAdapter.setList(sortedFiles)
                                    // The check reads the first entry of the unsorted listing:
                                    // GIFs get three columns, MP3s get five, and any other first
                                    // file leaves the previous layout and adapter in place.
                                    if (list.isNotEmpty() && list[0].name.endsWith(".gif")) {
                                        rvZipList.layoutManager = GridLayoutManager(this, 3)
                                        rvZipList.adapter = gifAdapter
                                    } else if (list.isNotEmpty() && list[0].name.endsWith(".mp3")) {
                                        rvZipList.layoutManager = GridLayoutManager(this, 5)
                                        rvZipList.adapter = fileAdapter
                                    }
                                }
                                // Hidden after each subfolder, including one whose listing was
                                // null.
                                this@ZipViewActivity.hideLoadingView()
                            }
                        }
                    }
                }
                // This runs after every unpack that completes, including when the folder listing
                // is null, so the loading view is always dismissed.
                this@ZipViewActivity.runOnUiThread(Runnable {
                    this@ZipViewActivity.hideLoadingView()
                })
            }
        }
    }
}
