/*
 * Shows the device contacts in a vertical list. initViews sets up the RecyclerView with an adapter
 * that starts empty and has an empty-state view, then asks for the READ_CONTACTS permission. If it
 * is granted, the contacts from ContactManager are loaded into the adapter. If it is denied, the
 * screen closes. initData only sets up the title bar and status bar.
 */
package com.xp.xyz.activity.main;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import lib.contacts.core.phone.ContactInfo;
import lib.contacts.core.phone.ContactManager;
import common.framework.app.launch.ActivityLauncher;
import lib.frame.core.helper.ContactPermissionRequest;

import com.xp.xyz.R;
import com.xp.xyz.adapter.contact.ClassmatesAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.widget.SpaceItemDecoration;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class ClassmatesActivity extends BaseTitleBarActivity {

  @BindView(R.id.rv_contact)
  RecyclerView rvContact;

  private ClassmatesAdapter adapter;

  /**
   * Opens this screen with no extra arguments.
   */
  public static void start(Context context) {
    ActivityLauncher.start(context, ClassmatesActivity.class, null);
  }

  @Override
  public void initViews() {
    // The adapter starts with no data, so the empty view set below shows until the contacts
    // arrive.
    adapter = new ClassmatesAdapter(null);
    rvContact.setLayoutManager(new LinearLayoutManager(this));
    rvContact.setAdapter(adapter);
    rvContact.addItemDecoration(new SpaceItemDecoration());
    adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));
    new ContactPermissionRequest(this).request(new PermissionListener() {
      @Override
      public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
        // Runs only after the permission is granted, which reading the contacts needs.
        List<ContactInfo> contactList = ContactManager.getInstance().getContacts();
        adapter.setList(contactList);
      }

      @Override
      public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        // Without the permission there is nothing to show, so the activity closes instead of
        // staying on the empty view.
        finish();
      }
    }, Manifest.permission.READ_CONTACTS);
  }

  @Override
  public void initViewData() {

  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_classmates;
  }

  @Override
  protected void initData() {
    setTitleBarAction(true, getString(R.string.main_friends));
    setStatusBarColor(R.color.color_ffffff);
  }
}
