/*
 * Shows the user's profile as four setting rows (name, gender, birthplace and introduction) plus a
 * head image, all read from the locally stored profile. Name and introduction rows open their own
 * editing screens. Gender and birthplace use in-place pickers whose choice is sent through
 * ApiRequester; on success the rows are rebuilt from that request and the stored profile is
 * updated. A picked head image is first uploaded as a file, and the returned URL is then sent as
 * the new head image. The adapter is created in initData and force-unwrapped everywhere else, so
 * initData must have run before any other method here.
 */
package com.xp.xyz.activity.user

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.PictureSelector
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.adapter4.SettingAdapter
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.AddressPickerDialog
import com.xp.xyz.dialog.WheelPickerDialog
import com.xp.xyz.entity.forum.UploadResult
import com.xp.xyz.entity.httprequest.UploadUserInfo
import com.xp.xyz.entity.mine.Setting
import com.xp.xyz.util.PictureUtil
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_user_info.*

class UserInfoSettingActivity : BaseActivity() {

    // Null until initData creates it; every later use unwraps it with !!.
    private var adapter: SettingAdapter? = null

    // Starting index handed to the gender wheel; 0 selects the first genderList entry.
    private var mGender = 0

    // Filled in initData in the order unknown, male, female, so a picked wheel index of 0, 1 or 2
    // equals the sex code that the rows decode (1 male, 2 female, anything else unknown).
    private val genderList = ArrayList<String>()

    override fun getLayoutResource(): Int {
        return R.layout.activity_user_info
    }

    // Null and "" both give the "not set" label; the !! cannot throw because TextUtils.isEmpty
    // returns true for null.
    private fun getValueIfNotEmpty(value: String?): String {
        return if (TextUtils.isEmpty(value)) {
            UiUtil.getString(R.string.not_set)
        } else {
            value!!
        }
    }

    // Rebuilds the rows from the stored profile; with no stored profile, the list and head image
    // are left as they were.
    private fun refreshSettings() {
        val userInfo = DataBaseUtil.loadUserInfo()
        if (null != userInfo) {
            // The placeholder shows while the image loads or when headImg gives nothing to load.
            ImageUrls.loadImage(userInfo.headImg).placeholder(R.drawable.photo_head_circle)
                .into(ivUserInfoHead)

            // Row titles are the string ids that initAction's click handler switches on.
            // Birthplace joins the three parts with no separator, so "A", "B", "C" shows as "ABC"
            // and is "not set" only when all three are empty. The introduction row shows only an
            // "edited" marker, never the text itself.
            adapter!!.setList(
                listOf(
                    Setting(
                        R.string.user_name,
                        getValueIfNotEmpty(userInfo.nickname)
                    ),
                    Setting(
                        R.string.sex,
                        getValueIfNotEmpty(
                            UiUtil.getString(
                                if (1 == userInfo.sex) {
                                    // Sex code 1 is male and 2 is female; 0 or any other value
                                    // shows as unknown.
                                    R.string.male
                                } else if (2 == userInfo.sex) {
                                    R.string.female
                                } else {
                                    R.string.unkown
                                }
                            )
                        )
                    ),
                    Setting(
                        R.string.birthplace,
                        getValueIfNotEmpty(
                            userInfo.province + userInfo.city + userInfo.country
                        )
                    ),
                    Setting(
                        R.string.introduction,
                        getValueIfNotEmpty(
                            if (!TextUtils.isEmpty(
                                    userInfo.introduction
                                )
                            ) UiUtil.getString(R.string.edited) else null
                        )
                    )
                )
            )
        }
    }

    /**
     * 上传头像
     */
    fun uploadHeadImg(url: String) {
        // Sends only the head image URL. On success HeadImgUploadCallback stores it locally; the
        // rows are not rebuilt.
        val apiRequester = ApiRequester(this)
        val userInfo = UploadUserInfo.headImg(url)
        apiRequester.updateUserInfo(userInfo, HeadImgUploadCallback(url))
    }

    // Rows are built from the request object just sent. The stored profile takes the sent gender
    // and birthplace too, as the name and introduction screens do, since UploadUserInfo copies
    // the stored profile into the next edit (else a gender change sends the old birthplace).
    fun showUpdatedSettings(userInfo: UploadUserInfo) {
        toastSuccess(R.string.update_success)
        DataBaseUtil.loadUserInfo()?.let {
            // sex is held as a string in the request, so toInt throws if it is not numeric; the
            // gender picker always sends an index such as "2".
            it.sex = userInfo.sex.toInt(); it.province = userInfo.province; it.city = userInfo.city
            it.country = userInfo.country; DataBaseUtil.cacheUserInfo(it, false)
        }
        // The name and introduction rows come from the request's nickname and signature fields
        // rather than from the stored profile.
        adapter!!.setList(
            listOf(
                Setting(
                    R.string.user_name,
                    getValueIfNotEmpty(userInfo.nickname)
                ),
                Setting(
                    R.string.sex,
                    getValueIfNotEmpty(
                        UiUtil.getString(
                            when (userInfo.sex.toInt()) {
                                // Same decoding as refreshSettings, so both paths label a given
                                // code the same way.
                                1 -> R.string.male
                                2 -> R.string.female
                                else -> R.string.unkown
                            }
                        )
                    )
                ),
                Setting(
                    R.string.birthplace,
                    getValueIfNotEmpty(
                        userInfo.province + userInfo.city + userInfo.country
                    )
                ),
                Setting(
                    R.string.introduction,
                    getValueIfNotEmpty(
                        (if (!TextUtils.isEmpty(
                                userInfo.signature
                            )
                        ) UiUtil.getString(R.string.edited) else null)
                    )
                )
            )
        )
    }

    override fun initAction() {
        //添加菜单监听
        adapter!!.setOnItemClickListener { _, _, position ->
            val data = this@UserInfoSettingActivity.adapter!!.getItem(position) as Setting
            // The rows are matched by their title string id, so each title must match one of these
            // branches exactly; a row with any other title ignores clicks.
            when (data.title) {
                R.string.user_name -> {
                    switchToActivity(UserNameSettingActivity::class.java)
                }

                R.string.birthplace -> {
                    // The picker opens preselected on the stored province, city and country; with
                    // no stored profile, tapping does nothing.
                    val userInfo = DataBaseUtil.loadUserInfo()
                    if (null != userInfo) {
                        AddressPickerDialog(this)
                            .selectAddress(
                                userInfo.province, userInfo.city,
                                userInfo.country
                            )
                            .setListener(object : AddressPickerDialog.AddressSelectListener {
                                override fun onAddressSelected(
                                    province: String?,
                                    city: String?,
                                    area: String?
                                ) {
                                    // The three picked parts form the request, and the success
                                    // callback rebuilds the rows from this same object.
                                    val addressInfo = UploadUserInfo.address(province, city, area)
                                    val apiRequester = ApiRequester(this@UserInfoSettingActivity)
                                    apiRequester.updateUserInfo(
                                        addressInfo,
                                        object : ApiRequester.ResultCallback<List<*>> {
                                            override fun onResult(result: List<*>) {
                                                showUpdatedSettings(addressInfo)
                                            }
                                        })
                                }
                            })
                            .showFromBottom()
                    }
                }

                R.string.introduction -> {
                    switchToActivity(UserIntroductionSettingActivity::class.java)
                }

                R.string.sex -> {
                    // The picked wheel index becomes the sex code. For example, choosing the third
                    // entry (female, index 2) sends "2", which showUpdatedSettings then labels as
                    // female.
                    WheelPickerDialog(
                        this@UserInfoSettingActivity,
                        mGender, genderList,
                        object : WheelPickerDialog.WheelPickListener {
                            override fun onPicked(index: Int, content: String?) {
                                val userInfo = UploadUserInfo.gender(index.toString())
                                val apiRequester = ApiRequester(this@UserInfoSettingActivity)
                                apiRequester.updateUserInfo(
                                    userInfo,
                                    object : ApiRequester.ResultCallback<List<*>> {
                                        override fun onResult(result: List<*>) {
                                            showUpdatedSettings(userInfo)
                                        }
                                    })
                            }
                        }).showFromBottom()
                }
            }
        }

        //添加头像监听
        rlUserInfoHead.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The picker's result comes back through onActivityResult.
                PictureUtil.pickerPicture(this@UserInfoSettingActivity)
            }
        })
    }

    override fun initData() {
        // The title, list layout and adapter are set up here, before any rows exist.
        setTitleStr(R.string.user_info)
        rvUserInfoMenu.layoutManager = LinearLayoutManager(this)
        rvUserInfoMenu.addItemDecoration(SpaceItemDecoration())

        adapter = SettingAdapter()
        rvUserInfoMenu.adapter = adapter

        // This order fixes the index-to-code mapping that the gender wheel relies on.
        genderList.add(UiUtil.getString(R.string.unkown))
        genderList.add(UiUtil.getString(R.string.male))
        genderList.add(UiUtil.getString(R.string.female))

        // First fill of the rows, which comes only after the adapter and gender labels exist.
        refreshSettings()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code with RESULT_OK is handled; a cancelled pick or any other result
        // does nothing here.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // Only the first selected picture is used, and its local path is shown as a preview
            // before the upload starts.
            val selectedPictures = PictureSelector.obtainMultipleResult(data)
            if (null != selectedPictures && !selectedPictures.isEmpty()) {
                val picturePath = selectedPictures[0].realPath
                ImageUrls.loadImage(picturePath).into(ivUserInfoHead)
                // These lines only log details of the picked file; nothing after them depends on
                // them.
                Logs.i(TAG, "${picturePath}图片地址")
                Logs.i(
                    TAG,
                    "是否压缩:" + selectedPictures[0].isCompressed()
                )
                Logs.i(
                    TAG,
                    "压缩:" + selectedPictures[0].getCompressPath()
                )
                Logs.i(TAG, "原图:" + selectedPictures[0].getPath())
                Logs.i(
                    TAG,
                    "绝对路径:" + selectedPictures[0].getRealPath()
                )
                Logs.i(TAG, "是否裁剪:" + selectedPictures[0].isCut())
                Logs.i(TAG, "裁剪:" + selectedPictures[0].getCutPath())
                Logs.i(
                    TAG,
                    "是否开启原图:" + selectedPictures[0].isOriginal()
                )
                Logs.i(TAG, "原图路径:" + selectedPictures[0].getOriginalPath())
                Logs.i(
                    TAG,
                    "Android Q 特有Path:" + selectedPictures[0].getAndroidQToPath()
                )
                Logs.i(
                    TAG,
                    "宽高: " + selectedPictures[0].width + "x" + selectedPictures[0].height
                )
                Logs.i(
                    TAG,
                    "Size: " + selectedPictures[0].size
                )
                // There are two network steps: uploadFile returns a URL, then uploadHeadImg sends
                // that URL as the profile's head image. Nothing is sent when the path is empty.
                if (!TextUtils.isEmpty(picturePath)) {
                    val apiRequester = ApiRequester(this)
                    apiRequester.uploadFile(picturePath,
                        object : ApiRequester.ResultCallback<UploadResult> {
                            override fun onResult(entity: UploadResult) {
                                uploadHeadImg(entity.url)
                            }
                        })
                }
            }
        }
    }

    override fun onReceiveEvent(key: String?) {
        // The name and introduction screens post this key after caching their change, so reloading
        // from storage picks up the new value.
        if ("UPDATE_USERINFO" == key) {
            refreshSettings()
        }
    }

    // Despite its name, filePath holds whatever was given to uploadHeadImg, which is the server
    // URL. The response list is ignored; on success the URL is written into the stored profile,
    // and nothing is written when no profile is stored.
    class HeadImgUploadCallback(filePath: String) :
        ApiRequester.ResultCallback<List<*>> {
        val filePath: String

        init {
            this.filePath = filePath
        }

        override fun onResult(data: List<*>) {
            val userInfo = DataBaseUtil.loadUserInfo()
            if (null != userInfo) {
                userInfo.headImg = filePath
                DataBaseUtil.cacheUserInfo(userInfo)
            }
        }
    }

}
