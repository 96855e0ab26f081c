/*
 * Shows a forum post's media full screen in a swipeable pager, with the post text, like count and
 * comment count, and lets the user like, unlike, comment on and save the page on screen. initData
 * reads the post and a start page from the launching Intent, builds one MediaFragment per media
 * file and fills in the counters. Like, unlike and comment clicks show a loading view and call the
 * presenter; the ActionStateView callbacks then hide that view and update the post's string
 * counters and the matching views. Saving takes the pager's current item and either saves it as an
 * image or downloads it, then registers the result with the media scanner.
 */
package com.xp.xyz.activity.forum

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.xp.lib.baseutil.DataFormatUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.image.ImageRequest
import com.xp.lib.image.ImageUrls
import com.xp.lib.httputil.download.DownLoadUtil
import com.xp.lib.httputil.download.DownloadListener
import com.xp.xyz.R
import com.xp.xyz.adapter.guide.GuideFragmentAdapter
import com.xp.xyz.dialog.ReviewInputDialog
import com.xp.xyz.entity.forum.PostBarList
import com.xp.xyz.entity.forum.PostBarMedia
import com.xp.xyz.fragment.forum.MediaFragment
import com.xp.xyz.mvp.view.ActionStateView
import com.xp.xyz.presenter.NoticePresenter
import java.io.File
import java.util.HashMap

/**
 * Serves both as the view the presenter reports to and as the click listener for the back, like,
 * review and save controls.
 */
class PostBarFullScreenActivity : MVPBaseActivity<ActionStateView, NoticePresenter>(), ActionStateView, View.OnClickListener {

	/**
	 * Holds the live counters that the result callbacks change in place.
	 */
	private var postBarList: PostBarList? = null
	/**
	 * Same list as the post's files; the save handler indexes it by the pager's current item.
	 */
	private var mediaList: List<PostBarMedia>? = null
	private var viewCache: HashMap<Int, View?>? = null
	/**
	 * Type 1 is saved as an image; any other value takes the download branch.
	 */
	private var mediaType = 1

	/**
	 * Counts the praise string up by one, so "9" becomes "10", marks the post as praised and
	 * redraws the counter and both icons. praise must hold a decimal integer, since toInt parses
	 * it.
	 */
	override fun showLikeResult() {
		hideLoadingView()
		this.postBarList!!.praise = (this.postBarList!!.praise.toInt() + 1).toString()
		this.postBarList!!.isPraise = 1
		this.findCachedView<TextView>(R.id.tvPostBarFullScreenLikeTotal)!!.text = DataFormatUtil.formatTotal(this.postBarList!!.praise.toInt())
		// The counter's drawable and the like button choose between the same two drawables on the
		// same isPraise test, so they show the same state.
		UiUtil.setTextViewDrawable(this.findCachedView<TextView>(R.id.tvPostBarFullScreenLikeTotal), 0, if (this.postBarList!!.isPraise == 0) UiUtil.getDrawable(2131689515) else UiUtil.getDrawable(2131689545))
		this.findCachedView<ImageView>(R.id.ivPostBarFullScreenLike)!!.setImageResource(if (this.postBarList!!.isPraise != 0) 2131689545 else 2131689515)
	}

	override fun showUnlikeResult() {
		hideLoadingView()
		// The count is floored at zero: "0" gives -1, which is stored as "0".
		this.postBarList!!.praise = (this.postBarList!!.praise.toInt() - 1).coerceAtLeast(0).toString()
		this.postBarList!!.isPraise = 0
		this.findCachedView<TextView>(R.id.tvPostBarFullScreenLikeTotal)!!.text = DataFormatUtil.formatTotal(this.postBarList!!.praise.toInt())
		UiUtil.setTextViewDrawable(this.findCachedView<TextView>(R.id.tvPostBarFullScreenLikeTotal), 0, if (this.postBarList!!.isPraise == 0) UiUtil.getDrawable(2131689515) else UiUtil.getDrawable(2131689545))
		this.findCachedView<ImageView>(R.id.ivPostBarFullScreenLike)!!.setImageResource(if (this.postBarList!!.isPraise != 0) 2131689545 else 2131689515)
	}

	override fun getLayoutResource(): Int = 2131558506

	override fun isFullScreen(): Boolean = true

	override fun isSetStateBarDarkFont(): Boolean = false

	override fun showCommentResult() {
		hideLoadingView()

		//更新评论个数
		this.postBarList!!.comments = (this.postBarList!!.comments.toInt() + 1).toString()
		this.findCachedView<TextView>(R.id.tvPostBarFullScreenReviewTotal)!!.text = DataFormatUtil.formatTotal(this.postBarList!!.comments.toInt())
	}

	/**
	 * Hides the loading view that was opened before the request, then shows the message.
	 */
	override fun showError(errorMessage: String) {
		hideLoadingView()
		this.toastError(errorMessage)
	}

	override fun initAction() {
		this.findCachedView<ImageView>(R.id.ivPostBarFullScreenBack)!!.setOnClickListener(this)
		this.findCachedView<ImageView>(R.id.ivPostBarFullScreenLike)!!.setOnClickListener(this)
		this.findCachedView<ImageView>(R.id.ivPostBarFullScreenReview)!!.setOnClickListener(this)
		this.findCachedView<TextView>(R.id.tvSavePicture)!!.setOnClickListener(this)
	}

	override fun initData() {
		this.intent?.let {
			// Without the ENTITY extra, postBarList stays null and all setup below is skipped;
			// POSITION defaults to the first page.
			this.postBarList = it.getParcelableExtra("ENTITY")
			val position = it.getIntExtra("POSITION", 0)
			this.postBarList?.let { bean ->
				this.mediaList = bean.files
				this.mediaList?.let { files ->
					if (!files.isEmpty()) {
						val fragmentList = mutableListOf<Fragment>()
						// Each pass overwrites mediaType and the save label, so the last file's
						// type decides the label; saving reads the shown file's type.
						files.forEach { media ->
							this.mediaType = media.type
							if (media.type == 1) {
								this.findCachedView<TextView>(R.id.tvSavePicture)!!.setText(2131886914)
							} else {
								this.findCachedView<TextView>(R.id.tvSavePicture)!!.setText(2131886916)
							}
							// Fragments are added in file order, so pager index i matches
							// mediaList index i, which the save handler relies on.
							val fragment = MediaFragment()
							val bundle = Bundle()
							bundle.putParcelable("MEDIA", media)
							fragment.arguments = bundle
							fragmentList.add(fragment)
						}
						val guideFragmentAdapter = GuideFragmentAdapter(this, fragmentList)
						this.findCachedView<ViewPager2>(R.id.vpPostBarMedia)!!.adapter = guideFragmentAdapter
						// ViewPager2 clamps the start position into the page range, so a POSITION
						// past the end opens the last page.
						this.findCachedView<ViewPager2>(R.id.vpPostBarMedia)!!.setCurrentItem(position)
					}
				}

				//帖子内容
				this.findCachedView<TextView>(R.id.tvPostBarFullScreenContent)!!.text = bean.content
				// The counters are stored as strings and parsed here before formatting.
				this.findCachedView<TextView>(R.id.tvPostBarFullScreenReviewTotal)!!.text = DataFormatUtil.formatTotal(bean.comments.toInt())
				this.findCachedView<TextView>(R.id.tvPostBarFullScreenLikeTotal)!!.text = DataFormatUtil.formatTotal(bean.praise.toInt())
				UiUtil.setTextViewDrawable(this.findCachedView<TextView>(R.id.tvPostBarFullScreenLikeTotal), 0, if (bean.isPraise == 0) UiUtil.getDrawable(2131689515) else UiUtil.getDrawable(2131689545))
				this.findCachedView<ImageView>(R.id.ivPostBarFullScreenLike)!!.setImageResource(if (bean.isPraise != 0) 2131689545 else 2131689515)
			}
		}
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.ivPostBarFullScreenBack -> {
				this.finish()
			}
			R.id.ivPostBarFullScreenLike -> {
				// Only sends the request; the count and icons change later in showLikeResult or
				// showUnlikeResult.
				if (this.postBarList!!.isPraise == 0) {
					this.showLoadingView()
					this.mPresenter!!.likePost(this.postBarList!!.tieId)
				} else {
					this.showLoadingView()
					this.mPresenter!!.unlikePost(this.postBarList!!.tieId)
				}
			}
			R.id.ivPostBarFullScreenReview -> {
				// Only submission sends a request; text changes are ignored.
				ReviewInputDialog(this).setListener(object : ReviewInputDialog.ReviewListener {
					override fun onTextChanged(text: String) {

					}

					override fun onReviewSubmitted(sendText: String) {
						showLoadingView()
						mPresenter!!.submitComment(postBarList!!.tieId, sendText)
					}
				}).showDialog()
			}
			R.id.tvSavePicture -> {
				// Reads the page now on screen, so the branch below follows what the user is
				// viewing rather than the label set in initData.
				val media = this.mediaList!!.get(this.findCachedView<ViewPager2>(R.id.vpPostBarMedia)!!.currentItem)
				val file = media.file
				this.mediaType = media.type
				this.showLoadingView()
				if (this.mediaType == 1) {
					ImageUrls.loadImage(file).saveToFile(object : ImageRequest.SaveCallback {
						override fun onError(errorMessage: String) {
							hideLoadingView()
							toastError(errorMessage)
						}

						override fun onSuccess(path: String) {
							hideLoadingView()
							// Broadcasts a scan for the saved file's URI so that media apps can
							// see the picture.
							val systemUri = Uri.fromFile(File(path))
							val systemIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
							systemIntent.data = systemUri
							sendBroadcast(systemIntent)
							toastSuccess(2131886956)
						}
					})
				} else {
					// The URL is resolved from the stored path. The name keeps the leading slash,
					// so "a/b/clip.mp4" gives "/clip.mp4".
					val url = ImageUrls.resolveUrl(file)
					val videoName = file.substring(file.lastIndexOf("/"))
					DownLoadUtil(url, videoName, object : DownloadListener {
						override fun complete(path: String) {
							hideLoadingView()
							// Registers the downloaded file with the media store as MP4.
							MediaScannerConnection.scanFile(this@PostBarFullScreenActivity, arrayOf(path), arrayOf("video/mp4"), null)
							toastSuccess(2131886956)
						}

						override fun fail(code: Int, message: String) {
							hideLoadingView()
							toastError(message)
						}
					}).startDownload()
				}
			}
		}
	}

	// Looks up a view by id once and caches it for later calls
	@Suppress("UNCHECKED_CAST")
	fun <T : View> findCachedView(id: Int): T? {
		// The map is created on first use.
		if (this.viewCache == null) {
			this.viewCache = HashMap()
		}
		// A hit returns the stored view, and a miss calls findViewById and stores the result. A
		// stored null counts as a miss on the next call, so absent ids are looked up again each
		// time.
		var view = this.viewCache!![id]
		if (view == null) {
			view = findViewById<View>(id)
			this.viewCache!![id] = view
		}
		// The cast is unchecked, so asking for the wrong T fails at the caller, not here.
		return view as T?
	}
}
