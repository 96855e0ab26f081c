/*
 * Runs a screen for publishing a post with a chosen type, text content and up to nine pictures or
 * one video. The publish button in the title bar is enabled only after updateRightEnable finds a
 * picked type, non-empty text and at least one selected media item. On click, the activity builds
 * a CreatePostBar and asks the presenter to upload each selected item. showMessage collects one
 * URL per call and sends the post through createPost once the count matches the selection.
 * showError or showWarning then hides the loading view, and showWarning also closes the screen
 * after a delay.
 */
package com.xp.xyz.activity.forum

import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.dialog.DefaultDialog
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.xyz.R
import com.xp.xyz.adapter.forum.PostBarPublishMediaAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.WheelPickerDialog
import com.xp.xyz.entity.forum.CreatePostBar
import com.xp.xyz.entity.forum.MediaList
import com.xp.xyz.entity.forum.PostBarPublishMedia
import com.xp.xyz.entity.forum.PostBarType
import com.xp.xyz.listener.AdapterItemTouchCallback
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.listener.ViewHolderSelectListener
import com.xp.xyz.presenter.PostBarPresenter2
import com.xp.xyz.mvp.view.MessageView
import com.xp.xyz.util.PictureUtil
import com.xp.xyz.util.third.GsonUtil
import com.xp.xyz.widget.SpacingItemDecoration

/**
 * 发布贴吧
 */
class PublishPostBarActivity : MVPBaseActivity<MessageView, PostBarPresenter2>(),
    ViewHolderSelectListener,
    MessageView {
    private lateinit var postAdapter: PostBarPublishMediaAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Counts showMessage calls for the current publish attempt; compared against
     * selectedMedia.size to decide when to create the post.
     */
    private var uploadedCount = 0
    /**
     * Built on each publish click before any upload starts, then completed and sent by
     * showMessage.
     */
    private lateinit var createPostBar: CreatePostBar
    private var postBarTypes: List<PostBarType>? = null

    /**
     * Holds "1" for images or "2" for video, as set in the publish click handler.
     */
    private var mediaType: String? = null
    /**
     * Replaced wholesale by each picker result; grid positions of media cells match indexes in
     * this list because the add slot is always appended last.
     */
    private var selectedMedia: MutableList<LocalMedia> = ArrayList()
    private val typeNames: MutableList<String> = ArrayList()
    /**
     * Stays at -1 until a type is picked; the index points into both postBarTypes and typeNames.
     */
    private var selectedTypeIndex = -1
    /**
     * URLs gathered from showMessage, in the order the calls arrive.
     */
    private val mediaList: MutableList<MediaList> = ArrayList()

    override fun getLayoutResource() = 2131558512

    override fun initData() {
        setTitleStr(2131886923)
        getTitleBar().showRightView()
        // Stays disabled until updateRightEnable sees a type, text and media.
        setRightEnable(false)
        setRightText(UiUtil.getString(2131886968))
        setRightTextColorList(2131100084)

        postBarTypes = DataBaseUtil.loadAllPostBarList(1)

        // typeNames is filled in the same order as postBarTypes, so the wheel picker's index maps
        // straight back to a type.
        postBarTypes?.forEach {
            typeNames.add(it.name)
        }

        val data: MutableList<PostBarPublishMedia> = ArrayList()
        // Starts the grid with one empty entry, the same kind onActivityResult appends after the
        // picked media.
        data.add(PostBarPublishMedia())

        postAdapter = PostBarPublishMediaAdapter(data, this)

        findViewById<RecyclerView>(R.id.rvPostBarPublishMedia).apply {
            layoutManager = GridLayoutManager(this@PublishPostBarActivity, 3)
            addItemDecoration(SpacingItemDecoration(UiUtil.getDimens(2131166329)))
            isNestedScrollingEnabled = false
            itemTouchHelper = ItemTouchHelper(AdapterItemTouchCallback(postAdapter))
            itemTouchHelper.attachToRecyclerView(this)
            adapter = postAdapter
        }
    }

    override fun initAction() {
        postAdapter.setOnItemClickListener { _, _, position ->
            val item = postAdapter.getItem(position)
            if (item.itemType == PostBarPublishMedia.TYPE_MEDIA_SELECT) {
                PictureUtil.openPicker(this, selectedMedia)
            } else {
                // position can index selectedMedia directly, since media cells precede the add
                // slot.
                PictureUtil.previewMedia(this, selectedMedia, position)
            }
        }

        getTitleBar().setOnRightClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Stays visible until showError or showWarning hides it.
                showLoadingView()
                val etPublishPostBarContent = findViewById<EditText>(R.id.etPublishPostBarContent)
                val content = etPublishPostBarContent.text.toString()
                val lowImages = mutableListOf<MediaList>()

                // Resetting the counter and URL list makes a retry after a failed attempt start
                // from zero; otherwise showMessage would reach the threshold early.
                mediaType = "1"
                uploadedCount = 0
                mediaList.clear()
                selectedMedia.forEach { item ->
                    val isHasVideo = PictureMimeType.isHasVideo(item.mimeType)
                    // Reassigned per item, so after the loop it holds the type of the last item,
                    // and that value goes into CreatePostBar and every MediaList showMessage adds.
                    mediaType = if (isHasVideo) "2" else "1"
                    // From Android Q on, androidQToPath is used for the local path; older versions
                    // use realPath.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        lowImages.add(
                            MediaList(
                                item.androidQToPath,
                                mediaType
                            )
                        )
                    } else {
                        lowImages.add(MediaList(item.realPath, mediaType))
                    }
                }

                // updateRightEnable enables the button only after a type is picked, which keeps
                // this index off -1.
                val typeId = postBarTypes!![selectedTypeIndex].id.toString()
                // files starts as JSON of the local paths; showMessage replaces it with the
                // uploaded URLs before sending.
                createPostBar =
                    CreatePostBar(typeId, content, GsonUtil.toJson(lowImages), mediaType)

                // Each item is uploaded separately; the post itself is sent only from showMessage.
                selectedMedia.forEach { item ->
                    mPresenter.uploadMedia(item)
                }
            }
        })

        val etPublishPostBarContent = findViewById<EditText>(R.id.etPublishPostBarContent)
        etPublishPostBarContent.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateRightEnable()
            }
        })

        postAdapter.setOnItemChildClickListener { _, view, index ->
            if (R.id.iconDelMedia == view.id) {
                DefaultDialogUtil.showDialog(
                    this,
                    2131886918,
                    object : DefaultDialog.OnButtonClickListener() {
                        override fun confirm(view: View) {
                            // Read the item before removing it so the selection stays in sync
                            val item = postAdapter.getItem(index)
                            postAdapter.remove(index)
                            if (item != null) {
                                // item.path holds the LocalMedia the cell was built from, so it is
                                // removed from selectedMedia, which updateRightEnable checks next.
                                selectedMedia.remove(item.path)
                            }
                            updateRightEnable()
                        }
                    })
            }
        }

        findViewById<TextView>(R.id.tvPublishPostBarSelectType).setOnClickListener {
            WheelPickerDialog(
                this@PublishPostBarActivity,
                selectedTypeIndex,
                typeNames,
                object :
                    WheelPickerDialog.WheelPickListener {
                    override fun onPicked(index: Int, value: String?) {
                        // Stored so the next dialog opens on the same entry and so the publish
                        // handler can look up the type id.
                        selectedTypeIndex = index
                        findViewById<TextView>(R.id.tvPublishPostBarSelectType).apply {
                            text = value
                            setTextColor(UiUtil.getColor(2131099679))
                        }
                        updateRightEnable()
                    }
                }).selectValue(UiUtil.getString(2131886922)).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 188: picture selector request code
        if (requestCode == 188) {
            if (resultCode == RESULT_OK) {
                // The result replaces the previous selection rather than adding to it, and the
                // grid is rebuilt from it.
                selectedMedia = PictureSelector.obtainMultipleResult(data)
                val postBarPublishMediaArray: MutableList<PostBarPublishMedia> = ArrayList()
                if (selectedMedia.isNotEmpty()) {
                    selectedMedia.forEach { media ->
                        postBarPublishMediaArray.add(PostBarPublishMedia(media))
                    }
                }
                //最多9个图片和视频，且视频不能和图片同时发布
                if (postBarPublishMediaArray.size < 9 && (postBarPublishMediaArray.isEmpty() || !PictureMimeType.isHasVideo(postBarPublishMediaArray[0].path.mimeType))) {
                    // Example: 3 photos give 3 media cells plus this add slot; 9 give no slot; a
                    // selection whose first item is a video also gets no slot.
                    postBarPublishMediaArray.add(PostBarPublishMedia())
                }
                postAdapter.setList(postBarPublishMediaArray)
                updateRightEnable()
            }
        }
        // Called for every request code, not only the picker result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun updateRightEnable() {
        var enable = false
        if (selectedTypeIndex != -1 && !TextUtils.isEmpty(
                findViewById<EditText>(
                    R.id.etPublishPostBarContent
                ).text
            ) && selectedMedia.isNotEmpty()
        ) {
            enable = true
        }
        setRightEnable(enable)
    }

    override fun showMessage(fileUrl: String) {
        // Example: with 3 selected items, the third call brings the count to 3 and triggers
        // createPost.
        ++uploadedCount
        mediaList.add(MediaList(fileUrl, mediaType))
        if (uploadedCount >= selectedMedia.size) {
            Logs.i(createPostBar.toString())
            // Swaps the local-path JSON for the collected URLs just before sending.
            createPostBar.files = GsonUtil.toJson(mediaList)
            mPresenter.createPost(createPostBar)
        }
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun showWarning(message: String) {
        // Reached after a successful publish; the screen finishes 1000 ms after the toast.
        hideLoadingView()
        toastSuccess(message)
        UiUtil.postDelayed({ finishAfterTransition() }, 1000)
    }

    override fun onViewHolderSelected(viewHolder: RecyclerView.ViewHolder?) {
        // The activity is passed to the adapter as its ViewHolderSelectListener; this starts a
        // manual drag of the given holder through the ItemTouchHelper attached in initData.
        itemTouchHelper.startDrag(viewHolder!!)
    }
}
