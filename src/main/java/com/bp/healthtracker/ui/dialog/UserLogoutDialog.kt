/*
 * Confirms logout in a bottom sheet that shows the user's avatar, third-party display name and
 * uid, with cancel and logout wired to UserLogoutClickListener kinds 0 and 1.
 */
package com.bp.healthtracker.ui.dialog

import android.view.View
import app.api.UserSession
import app.dialog.UserLogoutClickListener
import app.home.callbacks.MeFragmentSupplier
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogUserLogoutBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import loading.debouncedClick

class UserLogoutDialog(
    val onLogoutClick: MeFragmentSupplier
) : BaseVbBottomSheetDialogFragment<DialogUserLogoutBinding>() {

    override fun initView(view: View) {
        binding?.apply {
            val defaultAvatar = R.mipmap.ic_male
            val avatar = UserSession.getThirdLoginAvatar()
            // A non-empty avatar string loads through Glide with the male icon as placeholder and
            // error image; an empty one sets that icon directly.
            if (avatar.length > 0) {
                com.bumptech.glide.Glide.with(this@UserLogoutDialog)
                    .load(avatar)
                    .placeholder(defaultAvatar)
                    .error(defaultAvatar)
                    .into(ivAvatar)
            } else {
                ivAvatar.setImageResource(defaultAvatar)
            }

            // The name stays blank unless the session is a third-party login that has a display
            // name.
            tvName.text = if (UserSession.isThirdLoggedIn()) {
                UserSession.getUserInfo().thirdLogin?.displayName?: ""
            } else ""
            // The uid is appended straight after the localized label, with no separator added
            // here.
            tvMobile.text = getString(R.string.blood_pressure_uid) + UserSession.getUserId()
            tvCancel.debouncedClick(UserLogoutClickListener(this@UserLogoutDialog, 0))

            // 确认按钮
            tvLogout.debouncedClick(UserLogoutClickListener(this@UserLogoutDialog, 1))

        }
    }

}
