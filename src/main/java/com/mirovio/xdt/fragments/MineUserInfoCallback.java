/*
 * Parses the user info reply and, for code 1000, first starts MineFragment's wallet load, then
 * caches phone number and open id in preferences and shows the avatar and nickname. Each value is
 * applied only when non-empty, so a blank field leaves the current picture, text or stored value
 * unchanged. Any other code, errors and cancellation are ignored.
 */
package com.mirovio.xdt.fragments;

import android.text.TextUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.modle.UserInfoBean;
import com.mirovio.xdt.utils.ImageLoaderHelper;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class MineUserInfoCallback implements Callback.CommonCallback<String> {
  final MineFragment fragment;

  MineUserInfoCallback(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancelled(Callback.CancelledException exception) {
  }

  @Override
  public void onError(Throwable throwable, boolean isOnCallback) {
  }

  @Override
  public void onFinished() {
  }

  @Override
  public void onSuccess(String result) {
    UserInfoBean bean = TemplateParser.fromJson(result, UserInfoBean.class);
    if (bean.getCode() == 1000) {
      // loadWallet is called before any field is read, so the wallet request goes out even when
      // every profile field turns out to be empty.
      fragment.loadWallet();
      UserInfoBean.UserData data = bean.getData();
      String str1 = data.getIcon_url();
      String str2 = data.getNick_name();
      String phoneNum = data.getPhone_num();
      if (!TextUtils.isEmpty(phoneNum)) {
        // openId is written only together with a non-empty phone number, even when the open id
        // itself is empty; with no phone number neither key changes.
        PrefsUtils.putValue(fragment.context, "phoneNum", phoneNum);
        PrefsUtils.putValue(fragment.context, "openId", data.getOpen_id());
      }
      if (!TextUtils.isEmpty(str1))
        ImageLoader.getInstance().displayImage(str1, fragment.avatar, ImageLoaderHelper.defaultOptions());
      if (!TextUtils.isEmpty(str2))
        fragment.nickName.setText(str2);
    }
  }
}
