/*
 * Displays a local PDF with a page counter, remembers the last page read for each fileId, and lets
 * the user email the file. initData waits for storage permission, then reads the extras and
 * chooses a source. An explicit path loads at once. Otherwise a course entity or a plain URL is
 * looked up in the download records: a stored local path is opened, or a download is started and
 * its DOWNLOAD_COMPLETE event later loads the file. filePath is the shared state, and once any of
 * these paths sets it the email action works. The loading view opened in initData is closed by
 * loadPdf, by a cancelled permission request, or by the download event handler.
 */
package com.xp.xyz.activity.course

import android.Manifest
import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import com.arialyy.aria.core.download.DownloadEntity
import com.github.barteksc.pdfviewer.PDFView
import com.google.gson.Gson
import com.xp.lib.baseutil.FileUtils
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.entity.EventEntity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.EmailInputPopup
import com.xp.xyz.entity.course.CourseListData
import com.xp.xyz.entity.course.PdfReadProgress
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.util.download.AriaDownloadUtils
import com.xp.xyz.util.email.MailUtil
import com.xp.xyz.util.third.PermissionTools
import java.io.File

class PdfViewActivity : BaseActivity() {

    private var name: String?=null
    private var title: String? = null
    private var url: String? = null

    private var courseData: CourseListData?=null
    private var filePath: String?=null
    private var fileId: Long=0

    override fun getLayoutResource(): Int {
        return 2131558499
    }

    @SuppressLint("SetTextI18n")
    private fun loadPdf(filePath: String) {
        // Clears any document already in the view, so a later call, such as the one after a
        // download completes, starts from an empty view.
        findViewById<PDFView>(R.id.pdfView).recycle()
        // Each page change updates the counter, shown one-based (page 0 of 12 reads "1 / 12"), and
        // writes the page and count for fileId to the database, so the store keeps only the latest
        // page.
        findViewById<PDFView>(R.id.pdfView).fromFile(File(filePath))
            .enableSwipe(true)
            .enableDoubletap(true)
            .enableAnnotationRendering(false)
            .onPageChange { page, pageCount ->
                findViewById<TextView>(R.id.tvPDFPage).text = "${page + 1} / $pageCount"
                //保存阅读进度
                DataBaseUtil.cachePdfReadProgress(PdfReadProgress(fileId, page, pageCount))
            }
            .apply {
                // Reopens at the saved page, or at page 0 when nothing is stored; the lookup takes
                // fileId narrowed to Int, while saving passes the Long.
                DataBaseUtil.loadPdfReadProgress(fileId.toInt())?.let { defaultPage(it.progress) } ?: run { defaultPage(0) }
            }
            .load()
        // Called right after load(), so the loading view from initData or the download path is
        // dismissed on every call.
        hideLoadingView()
    }

    override fun initAction() {
        // Until a PDF path is known, for example while a download is still running, the tap does
        // nothing; after that it asks for an address and mails the file under name.
        getTitleBar().setOnRightClickListener {
            if (!TextUtils.isEmpty(filePath)){
                EmailInputPopup(this)
                    .setListener(object : EmailInputPopup.OnEmailSubmitListener {
                        override fun onEmailSubmitted(email: String?) {
                            // Stays visible until the SEND_EMAIL_END event reaches
                            // onReceiveEvent(key).
                            showLoadingView()
                            MailUtil.sendFile(filePath, email, name)
                        }
                    }).showAtCenter()
            }
        }
    }

    override fun initData() {
        getTitleBar().showRightIcon().setRightIcon(2131231142)
        // With no intent, nothing is shown or loaded.
        if (intent != null) {
            showLoadingView()
            // Extras are read only after the permission is granted; cancelling closes the screen.
            PermissionTools(this).requestPermission(object :
                PermissionTools.PermissionCallBack {
                override fun onCancel() {
                    hideLoadingView()
                    finishAfterTransition()
                }

                override fun onSuccess() {
                    courseData = intent.getParcelableExtra("ENTITY")
                    filePath = intent.getStringExtra("PATH")
                    // Falls back to -1 when the extra is absent; the URL branch uses this id for
                    // progress and record lookups.
                    fileId = intent.getLongExtra("ID",-1L)
                    url = intent.getStringExtra("URL")
                    title = intent.getStringExtra("TITLE")
                    name = intent.getStringExtra("NAME")

                    // Source priority: the PATH extra, then the ENTITY course data, then URL
                    // together with the ID extra.
                    filePath?.let {
                        setTitleStr(title)
                        loadPdf(it)
                    }?: run {
                        courseData?.let {
                            // The entity's id replaces the ID extra, so progress, record lookups
                            // and the completion check all use it.
                            fileId = it.fileId.toLong()
                            setTitleStr(it.fileName)
                            // A missing record and a record with an empty localPath both start a
                            // download, and the loading view then stays up until
                            // DOWNLOAD_COMPLETE.
                            DataBaseUtil.loadDownloadData(fileId)?.let { f ->
                                if (!TextUtils.isEmpty(f.localPath)) {
                                    filePath = f.localPath
                                    loadPdf(f.localPath)
                                } else {
                                    // Course downloads pass 3 and set mimeType; the URL branch
                                    // passes 5 and sets none. The display name falls back to the
                                    // entity's fileName when NAME is empty.
                                    AriaDownloadUtils.getUtils().startDownload(
                                        FileDownloadEntity(
                                            it.fileId.toLong(),
                                            ImageUrls.resolveUrl(it.file),
                                            3,
                                            it.fileName,
                                            if (TextUtils.isEmpty(name)) courseData?.fileName else name
                                        ).apply {
                                            mimeType = ".pdf"
                                        }
                                    )
                                }
                            } ?: run {
                                AriaDownloadUtils.getUtils().startDownload(
                                    FileDownloadEntity(
                                        it.fileId.toLong(),
                                        ImageUrls.resolveUrl(it.file),
                                        3,
                                        it.fileName,
                                        if (TextUtils.isEmpty(name)) courseData?.fileName else name
                                    ).apply {
                                        mimeType = ".pdf"
                                    }
                                )
                            }
                        }?: run {
                            setTitleStr(title)
                            // Same lookup as the course branch, keyed by the ID extra; url is
                            // passed both resolved and as given, and title stands in for an empty
                            // NAME.
                            DataBaseUtil.loadDownloadData(fileId)?.let { f ->
                                if (!TextUtils.isEmpty(f.localPath)) {
                                    filePath = f.localPath
                                    loadPdf(f.localPath)
                                } else {
                                    AriaDownloadUtils.getUtils().startDownload(
                                        FileDownloadEntity(
                                            fileId,
                                            ImageUrls.resolveUrl(url),
                                            5,
                                            url,
                                            if (TextUtils.isEmpty(name)) title else name
                                        )
                                    )
                                }
                            } ?: run {
                                AriaDownloadUtils.getUtils().startDownload(
                                    FileDownloadEntity(
                                        fileId,
                                        ImageUrls.resolveUrl(url),
                                        5,
                                        url,
                                        if (TextUtils.isEmpty(name)) title else name
                                    )
                                )
                            }
                        }
                    }
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun recycleData() {
        // Releases what the PDF view holds when the screen is torn down.
        findViewById<PDFView>(R.id.pdfView).recycle()
    }

    override fun onReceiveEvent(key: String?) {
        if ("SEND_EMAIL_END" == key) {
            // Only ends the loading state started by the email action; no result is shown.
            hideLoadingView()
        }
    }

    override fun onReceiveEvent(entity: EventEntity<*>) {
        when (entity.key) {
            "DOWNLOAD_COMPLETE" -> {
                //下载完成，加载PDF
                try {
                    hideLoadingView()
                    // A value of any other type throws here and ends in the catch below.
                    val downLoadEntity = entity.value as DownloadEntity
                    // The entity's str carries the FileDownloadEntity as JSON and is parsed after
                    // the %2B replacement.
                    val fileDownloadEntity =
                        Gson().fromJson(downLoadEntity.str.replace("%2B", "\\"), FileDownloadEntity::class.java)
                    // The path is rebuilt from the event's fileId. Only a download for this
                    // screen's fileId is opened.
                    if (fileDownloadEntity.fileId.toString() != fileId.toString()) return
                    // Setting filePath here also enables the email action.
                    filePath = FileUtils.getDownloadCoursewareFilePath(fileDownloadEntity.fileId.toString() + "")
                    filePath?.let { loadPdf(it) }
                } catch (e: Exception) {
                    // Any failure in the cast, the JSON parsing or loadPdf only ends the loading
                    // state and logs it, leaving the screen without a PDF.
                    hideLoadingView()
                    e.printStackTrace()
                }
            }
        }
    }
}
